/*
 * Runs a timed burst camera. CameraX shows a preview, and after an optional countdown it takes a
 * set number of photos at a chosen interval into the shared image store. Three dialogs set the
 * shared fields that drive a run: the interval in milliseconds, the shot count and the countdown
 * in seconds. onCreate wires the views, asks for camera access and binds the camera once the
 * provider future completes; after that the switch button can rebind to the other lens. A
 * java.util.Timer ticks on its own thread and posts each tick to the main-thread handler, where
 * counting, the capture sound and the capture itself happen. The gallery button opens an image
 * picker, asking for storage access first below Android 13.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.evtarix.youcamselfcamtimerpro.AdsManager;
import com.evtarix.youcamselfcamtimerpro.R;
import com.evtarix.youcamselfcamtimerpro.polish.PolishPickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Implements ImageAnalysis.Analyzer so the activity can pass itself as the analyzer when
 * startCameraX and SwitchCameraX build their analysis use case.
 */
public class MainActivity3 extends AppCompatActivity implements  ImageAnalysis.Analyzer {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    /**
     * Matched in onRequestPermissionsResult to open the picker after the user grants storage
     * access.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 123;
    /**
     * Replaced on every bind. Capture ticks read this field each time, so after a lens switch the
     * next shot of a running burst uses the new camera.
     */
    private ImageCapture imageCapture;
    private VideoCapture videoCapture;
    private Button bCapture;

    private Button bRecord;
    Spinner mySpinner,mySpinner2;
    PreviewView previewView;
    ImageView capture,switchcam;
    CameraSelector cameraSelector;
    /**
     * Counts ticks of the current run. It goes back to 0 when a run ends or when a new tap on the
     * capture button cancels a run.
     */
    double duration = 0;
    /**
     * Number of shots per run in capturePhoto. onCreate overwrites it from the duration label, and
     * the duration dialog sets it later.
     */
    double durationSelected = 15;
    Timer timer;

    int timing = 0;

    /**
     * Interval in seconds. It is only read to derive timingSelectedmilis in onCreate, in a log
     * line and by capturePhoto2.
     */
    double timingSelected = 1;
    /**
     * Timer period in milliseconds for each run. It must stay above zero because Timer.schedule
     * rejects a non-positive period; every value set in this file is 500 or more.
     */
    int timingSelectedmilis = 0;
    /**
     * Countdown in seconds before a run starts; 0 means the run starts on the tap itself.
     */
    long wait = 0;
    /**
     * Built while the activity is constructed on the main thread, so anything posted to it runs on
     * the main looper, where views and capture calls are touched.
     */
    private Handler handler = new Handler();
    MediaPlayer mp;
    /**
     * Kept as a field so the listener added in onCreate can read the provider once the future has
     * completed.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    ImageView gallery;
    TextView galleryCounter;
    /**
     * Photos saved in the current run. It is reset when a run starts and raised only in
     * onImageSaved.
     */
    int gCounter = 0;
    /**
     * The three setting containers below are tinted once a value is picked in their dialog, and
     * the interval and duration labels show the pick.
     */
    LinearLayout waitContainer;
    RelativeLayout intervalContainer;
    RelativeLayout durationContainer;
    TextView intervalValue;
    TextView durationValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        waitContainer = findViewById(R.id.wait_container);
        intervalContainer  = findViewById(R.id.interval_container);
        durationContainer  = findViewById(R.id.duation_container);
        intervalValue = findViewById(R.id.interval_value);
        durationValue  = findViewById(R.id.duration_value);

        capture = findViewById(R.id.startCapture);
        switchcam = findViewById(R.id.switchCamera);
        galleryCounter = findViewById(R.id.galleryCounter);
        gallery = findViewById(R.id.gallery);

        // Opens the countdown dialog. The chosen wait is read on the next tap of the capture
        // button.
        waitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogwait();
            }
        });
        // Chooses how to open a picker by platform level, because READ_EXTERNAL_STORAGE only gates
        // reading images below Android 13.
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the device is running Android 13 or higher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // For Android 13+, we don't need to check for READ_EXTERNAL_STORAGE permission
                    Intent intent = new Intent(MainActivity3.this, PickImage.class);
                    // On Android 13 and up, the app's PickImage screen opens with no permission
                    // check.
                    startActivity(intent);
                } else {
                    // For Android versions below 13
                    if (ContextCompat.checkSelfPermission(MainActivity3.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // When the user grants access, onRequestPermissionsResult opens the
                        // picker; a denial leaves the tap with no effect.
                        ActivityCompat.requestPermissions(MainActivity3.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                STORAGE_PERMISSION_REQUEST_CODE);
                    } else {
                        // Permission already granted
                        PolishPickerView.builder()
                                .setPhotoCount(1)
                                .setPreviewEnabled(false)
                                .setShowCamera(false)
                                .start(MainActivity3.this);
                    }
                }
            }
        });
        // The duration label from the layout must hold a number such as 15. Any other text throws
        // NumberFormatException here and onCreate fails.
        durationSelected = Double.parseDouble(durationValue.getText().toString());
        Log.d("bara",getFilesDir().getAbsolutePath());
        // At this point timingSelected still holds its field value 1, so the period becomes 1000
        // ms. A value of 0.5 would give 500 through either branch, since (int)(0.5*1000) is also
        // 500.
        if (timingSelected == .5)
        {
            timingSelectedmilis = 500;
        }else
        {
            timingSelectedmilis = (int) (timingSelected*1000);
        }
        intervalContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialoginterval();
            }
        });
        durationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogduration();
            }
        });

        // The camera starts on the front lens. SwitchCameraX reads getLensFacing from this
        // selector to decide which lens to flip to.
        cameraSelector = new CameraSelector
                .Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();

        // Only asks for camera access. The provider setup below runs whether or not access has
        // been granted yet.
        if (ContextCompat.
                checkSelfPermission(this, Manifest.permission.CAMERA)
                !=PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
        previewView=findViewById(R.id.previewView);
        // Each tap either starts a run at once or first shows a countdown. For example, wait 10
        // runs capturePhoto after 10 × 1000 = 10000 ms.
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new tap ends the run or countdown still going, and the count starts over.
                if (timer != null) {
                    timer.cancel();
                    duration = 0;
                }
                // wait is in seconds, and 0 skips the countdown dialog.
                if (wait != 0)
                {
                    CustomProgressDialog dialog = new CustomProgressDialog(MainActivity3.this,wait);
                    dialog.show();
                    // Kept in the field, so onDestroy and the next tap cancel it.
                    timer = new Timer();
                    // This one-shot task runs on the Timer's thread. capturePhoto, called from it,
                    // then puts the repeating run timer in the same field.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dialog.cancel();
                            capturePhoto();
                        }
                    }, wait*1000);
                }else
                {
                    capturePhoto();
                }
            }
        });


        // The listener runs on the main executor once the provider is ready. The switch button is
        // wired only at that point, so taps on it before binding do nothing.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(()->{
            try{
                ProcessCameraProvider cameraProvider=cameraProviderFuture.get();
                startCameraX(cameraProvider);

                switchcam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SwitchCameraX(cameraProvider);
                    }
                });

            }catch (ExecutionException | InterruptedException e){
                // If getting the provider fails, the trace is printed and neither the camera
                // binding nor the switch listener is set up.
                e.printStackTrace();
            }
        },getExecutor());
    }

    /**
     * The main executor is used for the provider listener, the capture callbacks and the analyzer,
     * so all of them run on the UI thread.
     */
    Executor getExecutor(){
        return ContextCompat.getMainExecutor(this);
    }

    /**
     * Drops any earlier binding, then binds a preview on previewView and a low-latency capture use
     * case to this activity's lifecycle, using the current selector. CameraX then opens and closes
     * the camera along with the lifecycle.
     */
    private void startCameraX(ProcessCameraProvider cameraProvider) {

        cameraProvider.unbindAll();
        //Preview use case
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        //image capture use case
        imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();


        //image analysis use case
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(getExecutor(),this);

        //bind to lifecycle:
        cameraProvider.bindToLifecycle(this, cameraSelector,preview, imageCapture);
    }

    /**
     * Logs each frame's timestamp and closes the frame. CameraX hands an analyzer no further
     * frames until the current ImageProxy is closed.
     */
    @Override
    public void analyze(@NonNull ImageProxy image) {
        Log.d("TAG", "analyze: got the frame at: "+image.getImageInfo().getTimestamp());
        image.close();
    }

    /**
     * Cancels whichever timer the field holds, the countdown or the run, so no tick posts work
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Starts a run. The timer fires at once and then every timingSelectedmilis ms, and tick n sets
     * duration to n. Ticks 1 to durationSelected each take a photo, and tick durationSelected+1
     * ends the run. With 1000 ms and 15 shots, photos are taken at 0 to 14 s and the run ends at
     * 15 s.
     */
    private void capturePhoto() {


        // Resets the on-screen count for this run; the label itself only changes when a photo is
        // saved.
        gCounter =0;

           timer = new Timer();
        // schedule with an initial delay and a period is fixed-delay, so each tick is timed from
        // when the previous one actually ran.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer threads must not touch views, so the tick is moved to the main thread. As
                // a result, duration and gCounter are only changed there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("maro", "duration:" + duration + " ---- timingSelected:" + timingSelected + "-------durationSelected:" + durationSelected);
                        // The count goes up before the check, so the tick that first exceeds
                        // durationSelected takes no photo.
                        duration+=1;
                        // durationSelected is read on every tick, so picking a new shot count
                        // during a run changes when that run stops.
                        if (duration > durationSelected) {
                            // mySettings.showAds must equal "YES" exactly for the interstitial to
                            // be shown at the end of a run.
                            if (mySettings.showAds.equals("YES")){
                                AdsManager.showYodoInter(MainActivity3.this);
                            }

                            duration = 0;
                           handler.removeCallbacks(this);
                           // Stops further ticks. duration was reset just above, so the next run
                           // counts from 0.
                           timer.cancel();
                           Toast.makeText(MainActivity3.this, "finish", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // A new player is created for each shot, and its completion listener
                            // releases it once the sound ends.
                            mp = MediaPlayer.create(MainActivity3.this, R.raw.capture);
                            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {

                                    player.start();
                                }
                            });
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            // The epoch milliseconds at this tick become the photo's display name
                            // in the image store.
                            long timeStamp = System.currentTimeMillis();

                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg");
                            // Saves through the content resolver into the shared external images
                            // collection as JPEG, not to a file path.
                            ImageCapture.OutputFileOptions outputFileOptions =
                                    new ImageCapture.OutputFileOptions.Builder(getContentResolver(),
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues)
                                            .build();

                            // The result callback runs on the main executor, so the counter label
                            // can be set directly.
                            imageCapture.takePicture(outputFileOptions, getExecutor(), new ImageCapture.OnImageSavedCallback() {
                                @Override
                                public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {

                                    // Only saved photos are counted. A failed shot shows a toast
                                    // with the exception message and leaves the count as it is.
                                    gCounter = gCounter+1;
                                    galleryCounter.setText(String.valueOf(gCounter));
                                }

                                @Override
                                public void onError(@NonNull ImageCaptureException exception) {
                                    Toast.makeText(MainActivity3.this, "Photo not saved: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }
                });
            }
        }, 0, timingSelectedmilis);
    }
    /**
     * Handles only the storage request code. On a grant it opens the same one-photo picker, with
     * preview and camera off, as the gallery button does when access is already granted; an empty
     * or denied result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage permission granted, open the picker.
                PolishPickerView.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setShowCamera(false)
                        .start(MainActivity3.this);
            }
        }
    }

    /**
     * Flips the selector between back and front, then rebuilds and rebinds the preview and capture
     * use cases the same way startCameraX does. If the facing matches neither, the selector is
     * kept and simply rebound.
     */
    private void SwitchCameraX(ProcessCameraProvider cameraProvider) {
        // Unbinding comes first because the old use cases are still attached to the previous
        // camera.
        cameraProvider.unbindAll();
        if (cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_BACK){
            cameraSelector= new CameraSelector
                    .Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                    .build();

        }
        else if (cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_FRONT){
            cameraSelector = new CameraSelector
                    .Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();

        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        //image capture use case
        imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();


        //image analysis use case
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(getExecutor(),this);

        //bind to lifecycle:
        cameraProvider.bindToLifecycle(this, cameraSelector,preview, imageCapture);

    }

    /**
     * Shows six interval choices of 0.5, 1, 2, 3, 5 and 10 seconds and highlights the one equal to
     * the current timingSelectedmilis. A choice sets the period, tints the interval container and
     * updates its label. A run already going keeps the period it was scheduled with.
     */
    private void showDialoginterval() {
        // Create a new Dialog instance
        Dialog dialog = new Dialog(this);

        // Set the custom layout for the dialog
        dialog.setContentView(R.layout.dialog_interval_layout);


        Button option1 = dialog.findViewById(R.id.button1);
        Button option2 = dialog.findViewById(R.id.button2);
        Button option3 = dialog.findViewById(R.id.button3);
        Button option4 = dialog.findViewById(R.id.button4);
        Button option5 = dialog.findViewById(R.id.button5);
        Button option6 = dialog.findViewById(R.id.button6);

        // Only exact matches are highlighted, so a period outside these six values leaves every
        // button plain.
        if (timingSelectedmilis == 500 ){
            option1.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option1.setTextColor(getResources().getColor(R.color.black));
        }
        if (timingSelectedmilis == 1000 ){
            option2.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option2.setTextColor(getResources().getColor(R.color.black));
        } if (timingSelectedmilis == 2000 ){
            option3.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option3.setTextColor(getResources().getColor(R.color.black));
        }
        if (timingSelectedmilis == 3000 ){
            option4.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option4.setTextColor(getResources().getColor(R.color.black));
        }
        if (timingSelectedmilis == 5000 ){
            option5.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option5.setTextColor(getResources().getColor(R.color.black));
        } if (timingSelectedmilis == 10000 ){
            option6.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option6.setTextColor(getResources().getColor(R.color.black));
        }



        // Set onClick listeners for each option
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the period in milliseconds directly; timingSelected is left unchanged.
                timingSelectedmilis = 500;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                intervalContainer.setBackgroundTintList(colorStateList);
                intervalValue.setText("0.5s");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timingSelectedmilis = 1000;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                intervalContainer.setBackgroundTintList(colorStateList);
                intervalValue.setText("1s");

                dialog.dismiss();
            }
        });


        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timingSelectedmilis = 2000;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                intervalContainer.setBackgroundTintList(colorStateList);
                intervalValue.setText("2s");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timingSelectedmilis = 3000;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                intervalContainer.setBackgroundTintList(colorStateList);
                intervalValue.setText("3s");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timingSelectedmilis = 5000;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                intervalContainer.setBackgroundTintList(colorStateList);
                intervalValue.setText("5s");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timingSelectedmilis = 10000;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                intervalContainer.setBackgroundTintList(colorStateList);
                intervalValue.setText("10s");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });



        // Set the layout parameters for the dialog window

        Window window = dialog.getWindow();
        // Sizes the dialog to 90% of the screen width with its height fitted to content. For
        // example, 1080 px gives (int)(1080 × 0.9) = 972 px.
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // 90% of screen width
            int width = (int) (displayMetrics.widthPixels * 0.9f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Show the dialog
        dialog.show();
    }


    /**
     * Offers shot counts of 1, 5, 10, 25, 50 and 100. The pick goes into durationSelected and the
     * duration label, after which capturePhoto compares against it on each tick.
     */
    private void showDialogduration() {
        // Create a new Dialog instance
        Dialog dialog = new Dialog(this);

        // Set the custom layout for the dialog
        dialog.setContentView(R.layout.dialog_duration_layout);


          Button option1 = dialog.findViewById(R.id.btn1);
        Button option2 = dialog.findViewById(R.id.btn2);
        Button option3 = dialog.findViewById(R.id.btn3);
        Button option4 = dialog.findViewById(R.id.btn4);
        Button option5 = dialog.findViewById(R.id.btn5);
        Button option6 = dialog.findViewById(R.id.btn6);


        // Comparing these whole numbers with the double is exact, because the dialog only stores
        // whole numbers and onCreate parses a whole-number label such as 15 to exactly 15.0.
        if (durationSelected == 1  ){
            option1.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option1.setTextColor(getResources().getColor(R.color.black));
        }
        if (durationSelected == 5  ){
            option2.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option2.setTextColor(getResources().getColor(R.color.black));
        } if (durationSelected == 10  ){
            option3.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option3.setTextColor(getResources().getColor(R.color.black));
        }
        if (durationSelected == 25  ){
            option4.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option4.setTextColor(getResources().getColor(R.color.black));
        }
        if (durationSelected == 50  ){
            option5.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option5.setTextColor(getResources().getColor(R.color.black));
        } if (durationSelected == 100   ){
            option6.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option6.setTextColor(getResources().getColor(R.color.black));
        }


        // Set onClick listeners for each option
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A shot count of 1 means one photo at the first tick, with the run ending at the
                // second tick.
                durationSelected = 1;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                durationContainer.setBackgroundTintList(colorStateList);
                durationValue.setText("1");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationSelected = 5;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                durationContainer.setBackgroundTintList(colorStateList);
                durationValue.setText("5");

                dialog.dismiss();
            }
        });


        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationSelected = 10;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                durationContainer.setBackgroundTintList(colorStateList);
                durationValue.setText("10");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationSelected = 25;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                durationContainer.setBackgroundTintList(colorStateList);
                durationValue.setText("25");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationSelected = 50;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                durationContainer.setBackgroundTintList(colorStateList);
                durationValue.setText("50");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option6.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                durationSelected = 100;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                durationContainer.setBackgroundTintList(colorStateList);
                durationValue.setText("100");
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });



        // Set the layout parameters for the dialog window

        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // 90% of screen width
            int width = (int) (displayMetrics.widthPixels * 0.9f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Show the dialog
        dialog.show();
    }


    /**
     * Offers countdowns of 5 to 30 seconds in steps of 5 and stores the pick in wait. Only the
     * container's tint changes, because no label text is set here.
     */
    private void showDialogwait() {
        // Create a new Dialog instance
        Dialog dialog = new Dialog(this);

        // Set the custom layout for the dialog
        dialog.setContentView(R.layout.dialog_wait_layout);


        Button option1 = dialog.findViewById(R.id.wait1);
        Button option2 = dialog.findViewById(R.id.wait2);
        Button option3 = dialog.findViewById(R.id.wait3);
        Button option4 = dialog.findViewById(R.id.wait4);
        Button option5 = dialog.findViewById(R.id.wait5);
        Button option6 = dialog.findViewById(R.id.wait6);


        // With the starting wait of 0, no option is highlighted, and none of the options sets wait
        // back to 0.
        if (wait == 5  ){
            option1.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option1.setTextColor(getResources().getColor(R.color.black));
        }
        if (wait == 10  ){
            option2.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option2.setTextColor(getResources().getColor(R.color.black));
        } if (wait == 15  ){
            option3.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option3.setTextColor(getResources().getColor(R.color.black));
        }
        if (wait == 20  ){
            option4.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option4.setTextColor(getResources().getColor(R.color.black));
        }
        if (wait == 25  ){
            option5.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option5.setTextColor(getResources().getColor(R.color.black));
        } if (wait == 30  ){
            option6.setBackgroundColor(getResources().getColor(R.color.settingbackground));
            option6.setTextColor(getResources().getColor(R.color.black));
        }


        // Set onClick listeners for each option
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // wait is in seconds. The capture tap multiplies it by 1000, so 5 becomes a 5000
                // ms delay before the run.
                wait = 5;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                waitContainer.setBackgroundTintList(colorStateList);
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wait = 10;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                waitContainer.setBackgroundTintList(colorStateList);

                dialog.dismiss();
            }
        });


        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wait = 15;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                waitContainer.setBackgroundTintList(colorStateList);
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wait = 20;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                waitContainer.setBackgroundTintList(colorStateList);
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wait = 25;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                waitContainer.setBackgroundTintList(colorStateList);
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });

        option6.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                wait = 30;
                int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.settingbackground);
                ColorStateList colorStateList = ColorStateList.valueOf(backgroundColor);
                waitContainer.setBackgroundTintList(colorStateList);
                // Dismiss the dialog after an option is selected
                dialog.dismiss();
            }
        });



        // Set the layout parameters for the dialog window

        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // 90% of screen width
            int width = (int) (displayMetrics.widthPixels * 0.9f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Show the dialog
        dialog.show();
    }




    /**
     * A run variant that adds timingSelected seconds to duration per tick instead of one, and
     * writes each shot as a JPEG file in app-private storage instead of the shared image store.
     */
    private void capturePhoto2() {
        gCounter = 0;

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The check comes before the increment. With timingSelected 1 and
                        // durationSelected 15, ticks 1 to 16 capture and tick 17 ends the run.
                        if (duration > durationSelected) {
                            duration = 0;
                            timer.cancel();
                            handler.removeCallbacks(this);
                            runOnUiThread(() -> Toast.makeText(MainActivity3.this, "Finished capturing.", Toast.LENGTH_SHORT).show());
                        } else {
                            // Adds elapsed seconds per tick. With 0.5 s and 15, duration reaches
                            // 15.5 after tick 31, so tick 32 ends the run after 31 photos.
                            duration += timingSelected;

                            // Play capture sound
                            mp = MediaPlayer.create(MainActivity3.this, R.raw.capture);
                            mp.setOnPreparedListener(MediaPlayer::start);
                            mp.setOnCompletionListener(player -> player.release());

                            // Generate the directory name based on the current time
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                            // The folder name comes from the current second in yyyyMMdd_HHmmss
                            // form under getFilesDir, so ticks in different seconds land in
                            // different folders; mkdirs creates the folder when it is missing.
                            File directory = new File(getFilesDir(), "photos_" + timeStamp);
                            if (!directory.exists()) {
                                directory.mkdirs(); // Create the directory if it doesn't exist
                            }

                            long currentMillis = System.currentTimeMillis();
                            // The file name is the epoch milliseconds, so shots within one folder
                            // differ as long as they fall in different milliseconds.
                            File photoFile = new File(directory, currentMillis + ".jpg");

                            // Capture photo and save it to internal storage
                            imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                                    getExecutor(), new ImageCapture.OnImageSavedCallback() {
                                        @Override
                                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                            // This callback already runs on the main executor, so
                                            // runOnUiThread performs the label update at once.
                                            gCounter++;
                                            runOnUiThread(() -> galleryCounter.setText(String.valueOf(gCounter)));
                                            Toast.makeText(MainActivity3.this, "Photo saved", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(@NonNull ImageCaptureException exception) {
                                            Toast.makeText(MainActivity3.this, "Error saving photo: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    }
                });
            }
        }, 0, timingSelectedmilis);
    }

    /**
     * Runs the default back handling, then opens PolishHomeActivity and finishes this activity so
     * it leaves the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MainActivity3.this, PolishHomeActivity.class));
        finish();
    }
}
