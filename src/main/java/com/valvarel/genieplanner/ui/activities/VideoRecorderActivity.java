/*
 * Runs a full-screen video recorder on CameraView. onCreate sets up a video session capped at 480p
 * with tap-to-focus, takes the output path from the MediaStore.EXTRA_OUTPUT intent extra, and
 * wires a shutter button that toggles recording. Each toggle also starts or stops the chronometer
 * and animates two layers of the shutter drawable in opposite directions. When the camera reports
 * a finished video, the activity sets RESULT_OK and finishes with a scale-down transition. The
 * camera follows the activity lifecycle: it starts on resume, stops on pause and is destroyed on
 * destroy.
 */
package com.valvarel.genieplanner.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.VideoQuality;

import java.io.File;

public class VideoRecorderActivity extends BaseActivity {

    private CameraView cameraView;
    private File videoFile;

    private ImageButton captureVideoButton;
    private LayerDrawable shutterButtonDrawable;
    private ScaleDrawable shutterRing;
    private ScaleDrawable shutterStop;
    private Chronometer chronometer;

    /**
     * True from startCapturingVideo until stopCapturingVideo, and it decides which branch a button
     * tap takes.
     */
    private boolean isCapturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_recording);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        cameraView = (CameraView) findViewById(R.id.camera);
        cameraView.setSessionType(SessionType.VIDEO);
        cameraView.setVideoQuality(VideoQuality.MAX_480P);
        cameraView.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER);

        String outputFile = getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT);
        videoFile = new File(outputFile);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File videoFile) {
                super.onVideoTaken(videoFile);

                if (videoFile != null) {
                    setResult(RESULT_OK);
                    finishWithNiceTransition(R.anim.no_change, R.anim.scale_down);
                }
            }
        });

        captureVideoButton = (ImageButton) findViewById(R.id.capture_video_button);
        shutterButtonDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.btn_shutter);
        captureVideoButton.setImageDrawable(shutterButtonDrawable);
        captureVideoButton.setAdjustViewBounds(true);
        // Layer 2 of the shutter drawable serves as the ring and layer 1 as the stop mark. A
        // ScaleDrawable at level 10000 draws at full size and at level 0 draws nothing.
        shutterRing = (ScaleDrawable) shutterButtonDrawable.getDrawable(2);
        // The button starts with the ring fully shown and the stop mark hidden.
        shutterRing.setLevel(10000);
        shutterStop = (ScaleDrawable) shutterButtonDrawable.getDrawable(1);
        shutterStop.setLevel(0);

        captureVideoButton.setOnClickListener(v -> {
            if (isCapturing) {
                // Stopping the capture leads to onVideoTaken, and that callback is what closes the
                // activity.
                cameraView.stopCapturingVideo();
                isCapturing = false;
                chronometer.stop();
                animateShutter(false);
            } else {
                if (videoFile != null) {
                    cameraView.startCapturingVideo(videoFile);
                    isCapturing = true;
                    // Resetting the base to the current elapsed time makes the display count up
                    // from zero for each recording.
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                    animateShutter(true);
                } else {
                    finishWithError();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    /**
     * Only shows a toast, so the activity stays open and the user can tap again.
     */
    private void finishWithError() {
        Toast.makeText(this, getResources().getString(R.string.error_unexpected), Toast.LENGTH_SHORT).show();
    }

    /**
     * With true, start is 10000 and end is 0. The ring shrinks from 10000 to 0 over 300 ms right
     * away, while the stop mark grows from 0 to 10000 after a 200 ms delay. With false the roles
     * reverse: the stop mark shrinks at once and the ring regrows after 200 ms. In both cases the
     * two animations overlap for 100 ms.
     */
    private void animateShutter(boolean shouldAnimate) {
        int start = shouldAnimate ? 10000 : 0;
        int end = shouldAnimate ? 0 : 10000;
        AnimatorSet animator = new AnimatorSet();
        // ObjectAnimator drives the "level" property by calling setLevel on the drawable at each
        // frame.
        ObjectAnimator shutterRingAnimator = ObjectAnimator.ofInt(shutterRing, "level", start, end);
        shutterRingAnimator.setDuration(300);
        if (!shouldAnimate) {
            shutterRingAnimator.setStartDelay(200);
        }
        shutterRingAnimator.setInterpolator(new AccelerateInterpolator());
        // The reversed range makes the stop mark always move opposite to the ring.
        ObjectAnimator shutterStopAnimator = ObjectAnimator.ofInt(shutterStop, "level", end, start);
        shutterStopAnimator.setDuration(300);
        if (shouldAnimate) {
            shutterStopAnimator.setStartDelay(200);
        }
        shutterStopAnimator.setInterpolator(new DecelerateInterpolator());
        animator.playTogether(shutterRingAnimator, shutterStopAnimator);
        animator.start();
    }

}
