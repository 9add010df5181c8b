// Stand-in for CameraView 1.x (com.otaliastudios:cameraview). Maven Central serves only 2.x, whose
// API differs (see the notes on libraries), and a camera is a device this machine does not have.
// Only the constant the app uses.
package com.otaliastudios.cameraview;

public enum GestureAction {
    FOCUS_WITH_MARKER
}
