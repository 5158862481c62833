/*
 * Tests MainActivity3 under Robolectric: camera switching, the setting dialogs, burst capture with
 * and without ads, restarting a burst, leaving during the countdown, and the countdown itself. It
 * reads the activity's package-visible fields (cameraSelector, timingSelectedmilis,
 * durationSelected, wait, mp) directly. Each saved photo shows up as one insert recorded by the
 * shadow content resolver, and the end of a run shows up as the "finish" toast. The burst tests
 * therefore poll with runUntil, which sleeps in real time and drains the main looper between
 * checks. Ads follow the static mySettings.showAds, which the @After method puts back.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.core.content.ContextCompat;

import com.evtarix.youcamselfcamtimerpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {
    private ActivityController<MainActivity3> controller;
    private MainActivity3 activity;

    @Before
    public void openTimerScreen() {
        // The shutter sound is described to the host's media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // setup() takes the activity through create, start and resume, so the permission request
        // and the front lens checked below are in place when it returns.
        controller = Robolectric.buildActivity(MainActivity3.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void resetSettings() {
        // Puts back the field's starting "NO"; as a static it would otherwise carry one test's
        // "YES" into later tests.
        mySettings.showAds = "NO";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the burst's real timer run, handing its ticks to the main looper, until done holds. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Fails the test after 15 s of wall time; between checks it sleeps 20 ms, then runs
        // whatever was posted.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Opens the dialog of a setting, picks an option, and opens the dialog again. */
    private Dialog choose(int containerId, int optionId) {
        activity.findViewById(containerId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(optionId).performClick();
        // The pick itself must close the dialog and tint the setting's row with settingbackground.
        // Only then is the dialog opened again for the highlight checks.
        assertFalse(dialog.isShowing());
        assertEquals(ColorStateList.valueOf(color(R.color.settingbackground)),
                activity.findViewById(containerId).getBackgroundTintList());
        activity.findViewById(containerId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    private boolean highlighted(Dialog dialog, int optionId) {
        Drawable background = dialog.findViewById(optionId).getBackground();
        // A background that is not a plain ColorDrawable, or that has another colour, counts as
        // not highlighted.
        return background instanceof ColorDrawable
                && ((ColorDrawable) background).getColor() == color(R.color.settingbackground);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int savedPhotos() {
        // Each photo saved to MediaStore is one insert, and the list is never cleared during a
        // test, so the count adds up across runs.
        return shadowOf(activity.getContentResolver()).getInsertStatements().size();
    }

    @Test
    public void opensOnFrontCameraAsksForCameraAndSwitchToggles() {
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // getLensFacing returns an Integer; the cast to int keeps assertEquals(long, long) from
        // being ambiguous with assertEquals(Object, Object).
        assertEquals(CameraSelector.LENS_FACING_FRONT, (int) activity.cameraSelector.getLensFacing());

        activity.findViewById(R.id.switchCamera).performClick();
        assertEquals(CameraSelector.LENS_FACING_BACK, (int) activity.cameraSelector.getLensFacing());
        activity.findViewById(R.id.switchCamera).performClick();
        assertEquals(CameraSelector.LENS_FACING_FRONT, (int) activity.cameraSelector.getLensFacing());
    }

    @Test
    public void dialogsSetShowAndHighlightTheChosenOption() {
        // The interval starts at 1 s, so its dialog highlights "1s" before anything is picked.
        activity.findViewById(R.id.interval_container).performClick();
        assertTrue(highlighted(ShadowDialog.getLatestDialog(), R.id.button2));
        ShadowDialog.getLatestDialog().dismiss();

        // button1 sets the interval to 0.5 s: 500 ms in the field and "0.5s" on the label, and the
        // highlight moves off button2.
        Dialog interval = choose(R.id.interval_container, R.id.button1);
        assertEquals(500, activity.timingSelectedmilis);
        assertEquals("0.5s", text(R.id.interval_value));
        assertTrue(highlighted(interval, R.id.button1));
        assertFalse(highlighted(interval, R.id.button2));

        Dialog duration = choose(R.id.duation_container, R.id.btn4);
        // A delta of 0 makes this a floating-point compare that must hit 25 exactly.
        assertEquals(25, activity.durationSelected, 0);
        assertEquals("25", text(R.id.duration_value));
        assertTrue(highlighted(duration, R.id.btn4));

        Dialog wait = choose(R.id.wait_container, R.id.wait6);
        assertEquals(30, activity.wait);
        assertTrue(highlighted(wait, R.id.wait6));
    }

    @Test
    public void burstSavesEachShotAndShowsAnAdOnlyWhenAdsAreOn() throws Exception {
        // With 0.5 s between shots, five shots take about 2.5 s, well inside runUntil's 15 s
        // limit.
        choose(R.id.interval_container, R.id.button1).dismiss();

        // One shot with ads off: no ad.
        choose(R.id.duation_container, R.id.btn1).dismiss();
        // Dialog count before the run; an equal count afterwards means no ad dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.startCapture).performClick();
        runUntil(() -> "finish".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals(1, savedPhotos());
        assertTrue("shutter sound plays", activity.mp.isPlaying());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Five shots with ads on: the badge counts this run's five, and an ad shows at the end.
        mySettings.showAds = "YES";
        choose(R.id.duation_container, R.id.btn2).dismiss();
        // Clears the first run's "finish" toast; otherwise runUntil below would return at once.
        ShadowToast.reset();
        activity.findViewById(R.id.startCapture).performClick();
        runUntil(() -> "finish".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // 6 is the first run's 1 photo plus this run's 5, so insert index 5 is the last shot,
        // saved as a JPEG row.
        assertEquals(6, savedPhotos());
        assertEquals("image/jpeg", shadowOf(activity.getContentResolver()).getInsertStatements().get(5)
                .getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("5", text(R.id.galleryCounter));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingCaptureAgainRestartsTheRunAndTheOldOneStops() throws Exception {
        choose(R.id.interval_container, R.id.button1).dismiss();
        choose(R.id.duation_container, R.id.btn2).dismiss();

        activity.findViewById(R.id.startCapture).performClick();
        // Waits only for the first shot, so the second tap lands while the run is still going.
        runUntil(() -> savedPhotos() > 0);
        int firstRun = savedPhotos();
        activity.findViewById(R.id.startCapture).performClick();
        // No toast has been reset here, so this relies on the interrupted first run never showing
        // "finish"; the first such toast comes from the restarted run.
        runUntil(() -> "finish".equals(ShadowToast.getTextOfLatestToast()));
        // 1.2 s is more than two 0.5 s intervals, which leaves room for a first run that is still
        // ticking to add shots before the count.
        Thread.sleep(1200);
        idle();
        // The first run's shots, then a full run of five, and nothing after.
        assertEquals(firstRun + 5, savedPhotos());
    }

    @Test
    public void leavingDuringTheCountdownTakesNoPhoto() throws Exception {
        // wait1 is the 5 s delay, as "00:05" in the last test shows; the screen is then destroyed
        // before the delay ends.
        choose(R.id.wait_container, R.id.wait1).dismiss();
        activity.findViewById(R.id.startCapture).performClick();
        controller.pause().stop().destroy();

        // Waits past the 5 s delay before counting, so a shot still due from the destroyed screen
        // would show up here.
        Thread.sleep(5500);
        idle();
        assertEquals(0, savedPhotos());
    }

    @Test
    public void delayedBurstCountsDownThenStarts() throws Exception {
        choose(R.id.duation_container, R.id.btn1).dismiss();
        choose(R.id.wait_container, R.id.wait1).dismiss();

        activity.findViewById(R.id.startCapture).performClick();
        idle();
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(countdown instanceof CustomProgressDialog);
        TextView time = countdown.findViewById(R.id.textViewTime);
        // Whole seconds left, truncated: the first tick, a moment after the start, shows 5 or 4.
        String first = time.getText().toString();
        assertTrue(first, first.equals("00:05") || first.equals("00:04"));
        // idleFor moves the looper's clock 2 s ahead without real waiting, so the label must drop,
        // for example from "00:05" to "00:03". Comparing the strings works because both are
        // fixed-width mm:ss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(time.getText().toString().compareTo(first) < 0);
        assertEquals(0, savedPhotos());

        runUntil(() -> "finish".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, savedPhotos());
        assertFalse(countdown.isShowing());
    }
}
