/*
 * Drives the interstitial and native ad screens under Robolectric, idling the main looper after
 * each step so posted work runs before the asserts. The interstitial test counts dialogs through
 * ShadowDialog: one after start, a second after the first is dismissed, and no third once the
 * activity is destroyed. The native test checks only for a "loaded" entry under the malaga_native
 * log tag.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Test
    public void interstitialShowsOnceLoadedAndLoadsAgainAfterItClosesUntilTheScreenIsGone() {
        ActivityController<InterstitialActivity> controller =
                Robolectric.buildActivity(InterstitialActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An ad that closes after the screen is gone loads and shows nothing more.
        controller.pause().stop().destroy();
        // After destroy, dismissing the last ad must not bring a third dialog, so any reload
        // started from the close event has to stop with the screen.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nativeActivityLoadsItsAdViewAndLogsLoaded() {
        Robolectric.buildActivity(NativeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("malaga_native").stream().anyMatch(log -> log.msg.equals("loaded")));
    }
}
