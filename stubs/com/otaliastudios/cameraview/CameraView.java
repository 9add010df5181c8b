// Stand-in for CameraView 1.x (com.otaliastudios:cameraview). Maven Central serves only 2.x, whose
// API differs (see the notes on libraries), and a camera is a device this machine does not have.
// The view shows nothing. A "recording" writes a small placeholder file to the requested path, and
// stopping it reports that file to the listeners' onVideoTaken, as a real recording would.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private static final String TAG = CameraView.class.getSimpleName();
    private static final byte[] PLACEHOLDER_VIDEO = "no camera: placeholder video\n".getBytes();

    private final List<CameraListener> listeners = new ArrayList<>();
    private File capturingFile;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSessionType(SessionType sessionType) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
    }

    /**
     * No camera, so no gesture has an effect. Reports the mapping as accepted.
     */
    public boolean mapGesture(Gesture gesture, GestureAction action) {
        return true;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /**
     * Writes the placeholder recording to the file. The file is reported when the capture stops.
     */
    public void startCapturingVideo(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PLACEHOLDER_VIDEO);
            capturingFile = file;
        } catch (IOException e) {
            Log.e(TAG, "Could not write video file " + file, e);
            capturingFile = null;
        }
    }

    public void stopCapturingVideo() {
        File file = capturingFile;
        capturingFile = null;
        if (file == null) {
            return;
        }
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.onVideoTaken(file);
        }
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
