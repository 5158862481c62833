/*
 * Shows a countdown in an untitled dialog with a transparent background. The constructor converts
 * the given seconds to milliseconds. onCreate binds the circular progress bar and the time label,
 * sets the bar's maximum and starting value to the whole number of seconds, then starts the
 * countdown. Each one-second tick writes the remaining time as mm:ss and sets the bar to the
 * seconds left. When the countdown ends, the bar drops to zero and the status returns to STOPPED.
 * The dialog consumes every touch made on itself.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtarix.youcamselfcamtimerpro.R;

import java.util.concurrent.TimeUnit;

public class CustomProgressDialog extends Dialog implements View.OnClickListener {

    private EditText editTextMinute;
    private TextView textViewTime;
    private ImageView imageViewReset;
    private ImageView imageViewStartStop;
    private CountDownTimer countDownTimer;
    /**
     * Defaults to one minute, but the constructor always overwrites it.
     */
    private long timerdown;
    private long timeCountInMilliSeconds = 1 * 60000;

    private enum TimerStatus {
        STARTED,
        STOPPED
    }

    private ProgressBar progressBarCircle;


    private TimerStatus timerStatus = TimerStatus.STOPPED;

    public CustomProgressDialog(Context context, long timerdown) {
        super(context);

        // Seconds become milliseconds, so 30 becomes 30000.
        timeCountInMilliSeconds = timerdown * 1000;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Views must be bound before setProgressBarValues and the timer touch them.
        initViews();

        initListeners();
        startCountDownTimer();
    }

    private void initViews() {
        progressBarCircle = findViewById(R.id.progressBarCircle);
        textViewTime = findViewById(R.id.textViewTime);
    }

    private void initListeners() {
        setProgressBarValues();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    private void reset() {
        stopCountDownTimer();
        startCountDownTimer();
    }

    private void startCountDownTimer() {
        countDownTimer = new CountDownTimer(timeCountInMilliSeconds, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                textViewTime.setText(hmsTimeFormatter(millisUntilFinished));

                // Progress is in whole seconds, matching the maximum, so 12000 ms left sets it to
                // 12.
                progressBarCircle.setProgress((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                progressBarCircle.setProgress(0);
                timerStatus = TimerStatus.STOPPED;
            }
        }.start();
        countDownTimer.start();
    }

    private void stopCountDownTimer() {
        countDownTimer.cancel();
    }

    private void setProgressBarValues() {
        progressBarCircle.setMax((int) timeCountInMilliSeconds / 1000);
        progressBarCircle.setProgress((int) timeCountInMilliSeconds / 1000);
    }

    private String hmsTimeFormatter(long milliSeconds) {

        // Takes minutes modulo 60 and seconds modulo 60, so whole hours are dropped: 3725000 ms
        // gives 62-60 minutes and 3725-3720 seconds, which prints "02:05".
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch event.
        return true;
    }

}
