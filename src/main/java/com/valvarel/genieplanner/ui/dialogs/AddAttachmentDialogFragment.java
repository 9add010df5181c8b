/*
 * Shows a list dialog with four ways to add an attachment: take a photo, record a video, choose
 * from the gallery, or upload a file. Each tapped index is routed to the matching listener
 * callback. The photo and video choices first check the camera and audio runtime permissions. If a
 * permission is missing, they ask the activity for it instead of calling the listener. Gallery and
 * file upload call the listener directly.
 */
package com.valvarel.genieplanner.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.valvarel.genieplanner.R;

public class AddAttachmentDialogFragment extends DialogFragment {
    /**
     * Callback that receives the chosen action. If it is null, tapping an item does nothing beyond
     * closing the dialog.
     */
    private AddAttachmentDialogListener listener;
    /**
     * Activity used for the permission check and request. It is set only through newInstance.
     */
    private Activity activity;
    /**
     * Permission checks run only on Jelly Bean or newer. On older devices, photo and video go
     * straight to the listener.
     */
    private boolean arePermissionsRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    /**
     * The listener and activity are assigned to fields directly instead of being stored in an
     * arguments bundle.
     */
    public static AddAttachmentDialogFragment newInstance(AddAttachmentDialogListener listener, Activity activity) {
        AddAttachmentDialogFragment dialogFragment = new AddAttachmentDialogFragment();
        dialogFragment.listener = listener;
        dialogFragment.activity = activity;
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_add_files);

        // set items list and listener for  dialog
        builder.setItems(
                new String[]{
                        getResources().getString(R.string.take_photo),
                        getResources().getString(R.string.record_video),
                        getResources().getString(R.string.choose_from_gallery),
                        getResources().getString(R.string.upload_a_file)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The value of which is the index into the item array built above, so
                            // the string order must match these cases.
                            switch (which) {
                                case 0: // Take photo
                                    // When the camera permission is not granted, the listener is
                                    // not called. Android delivers the permission result to the
                                    // activity's onRequestPermissionsResult with request code 781.
                                    if (arePermissionsRequired && (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                                        ActivityCompat.requestPermissions(activity,
                                                new String[]{Manifest.permission.CAMERA},
                                                781);
                                    } else {
                                        listener.takePhoto();
                                    }
                                    break;
                                case 1: // Record video - check camera and record audio permissions
                                    // The parentheses make the version flag apply to both checks.
                                    // Both permissions are requested together, under code 782,
                                    // even if only one of them is missing.
                                    if (arePermissionsRequired && (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                            || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                                        ActivityCompat.requestPermissions(activity,
                                                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                                                782);
                                    } else {
                                        listener.recordVideo();
                                    }
                                    break;
                                case 2: //Choose from gallery - no special permissions
                                    listener.chooseFromGallery();
                                    break;
                                case 3: //Upload a file - no special permissions
                                    listener.uploadAFile();
                                    break;
                            }
                        }
                    }
                });

        // set cancel button
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // Empty handler. The AlertDialog closes itself when the Cancel button is pressed.
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        return builder.create();
    }


    /**
     * Implemented by the caller to carry out the four attachment actions. Calls arrive on the UI
     * thread from the item click handler.
     */
    public interface AddAttachmentDialogListener {
        void takePhoto();
        void recordVideo();
        void chooseFromGallery();
        void uploadAFile();
    }
}
