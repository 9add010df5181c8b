// Stand-in for CameraView 1.x (com.otaliastudios:cameraview). Maven Central serves only 2.x, whose
// API differs (see the notes on libraries), and a camera is a device this machine does not have.
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    public void onVideoTaken(File video) {
    }
}
