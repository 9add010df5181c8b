/*
 * Lets the user attach a photo, a video, gallery images or any local file, and hands the results
 * to a callback as Attachment objects. addAttachment shows AddAttachmentDialogFragment with this
 * object as its listener. The dialog's choice calls one of the four listener methods, and each
 * starts another activity for a result under its own request code. The host activity must forward
 * its onActivityResult here, which routes by request code, builds attachments into a shared list
 * and passes that list to the callback. For photo and video, the file created before launch is
 * kept in fields that onActivityResult reads when the result arrives.
 */
package com.valvarel.genieplanner.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.ui.activities.VideoRecorderActivity;
import com.valvarel.genieplanner.ui.dialogs.AddAttachmentDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AttachmentsDialogUtil implements AddAttachmentDialogFragment.AddAttachmentDialogListener {

    /**
     * Distinct request codes let onActivityResult tell which launcher produced a result. Any other
     * code, and any result other than RESULT_OK, makes it return false so the host can handle the
     * result itself.
     */
    private static final int REQUEST_SELECT_FILES = 101;
    private static final int REQUEST_TAKE_PHOTO = 102;
    private static final int REQUEST_CHOOSE_FROM_GALLERY = 103;
    private static final int REQUEST_RECORD_VIDEO = 104;

    private final Activity activity;
    private final AttachmentsAddedCallback callback;
    /**
     * Content URI of the pending capture file, set in createMediaForIntent; its read and write
     * grants are revoked once the photo or video result arrives.
     */
    private Uri currentMediaFileUri;
    /**
     * File the pending photo or video is written to, set by createMediaFile for both media types;
     * onActivityResult needs it to build the attachment and shows an error if it is null.
     */
    private File currentPhotoFile;
    /**
     * Attachments gathered from one result; emptied after each delivery, and left to grow if the
     * callback is null.
     */
    private ArrayList<Attachment> attachments;

    /**
     * True when SDK_INT is at least LOLLIPOP. Video capture then uses VideoRecorderActivity and
     * passes a plain file path instead of a content URI.
     */
    final boolean isKitkatOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public AttachmentsDialogUtil(Activity activity, AttachmentsAddedCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.attachments = new ArrayList<>();
    }

    public void addAttachment() {
        AddAttachmentDialogFragment addAttachmentDialogFragment = AddAttachmentDialogFragment.newInstance(this, activity);
        addAttachmentDialogFragment.show(activity.getFragmentManager(), "AddAttachmentDialogFragment");
    }

    /**
     * Returns true when the result was consumed here. Photo and video results read the file
     * created before launch, while gallery and file-picker results share handleFileFromGallery.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_RECORD_VIDEO) && resultCode == Activity.RESULT_OK) {
            String mimeType;

            // Without the file set before launch there is nothing to attach, so a generic error
            // toast is shown and the result is not consumed.
            if (currentPhotoFile == null) {
                String errorMessage = activity.getResources().getString(R.string.error_unexpected);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                return false;
            }

            // The MIME type comes from the request code, not from the file; createMediaFile gives
            // photos a .jpg suffix and videos a .mp4 suffix.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                mimeType = "image/jpg";
            } else {
                // Video
                mimeType = "video/mp4";
            }

            handleAttachmentAdded(currentPhotoFile.getAbsolutePath(), mimeType);

            // Undoes the grants made in createMediaForIntent to each package that could handle the
            // capture, now that the file has been written.
            if (currentMediaFileUri != null) {
                activity.revokeUriPermission(currentMediaFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            executeCallback();
            return true;

        } else if (requestCode == REQUEST_CHOOSE_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            handleFileFromGallery(data);
            return true;
        } else if (requestCode == REQUEST_SELECT_FILES && resultCode == Activity.RESULT_OK) {
            handleFileFromGallery(data);
            return true;
        }

        return false;
    }

    private void handleAttachmentAdded(String localPath, String mimeType) {
        Attachment newAttachment = new Attachment();

        newAttachment.setLocalFileUrl(localPath);
        newAttachment.setFileContentType(mimeType);

        attachments.add(newAttachment);
    }

    /**
     * The callback receives the same list instance that is cleared right after it returns, so a
     * receiver that keeps the attachments must copy them first.
     */
    private void executeCallback() {
        if (callback != null) {
            callback.onAttachmentsAdded(attachments);
            attachments.clear();
        }
    }

    /**
     * A single pick arrives as data.getData(), and multiple picks (allowed by chooseFromGallery on
     * API 18 and up) arrive as ClipData. Only paths that FileUtils.isLocal accepts become
     * attachments.
     */
    private void handleFileFromGallery(Intent data) {
        if (data.getData() != null) {
            Uri uri = data.getData();
            String path = FileUtils.getPath(activity, uri);
            String mimeType = FileUtils.getMimeType(activity, uri);

            // A non-local single pick is dropped with no callback and no message.
            if (FileUtils.isLocal(path)) {
                handleAttachmentAdded(path, mimeType);
                executeCallback();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ClipData clipData = data.getClipData();

            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    String path = FileUtils.getPath(activity, uri);
                    String mimeType = FileUtils.getMimeType(activity, uri);

                    if (FileUtils.isLocal(path)) {
                        handleAttachmentAdded(path, mimeType);
                    }
                }

                // The callback fires only if at least one clip item was local; for example, three
                // picks with one local path give a one-item list.
                if (attachments.size() > 0) {
                    executeCallback();
                }
            }
        }
    }

    /**
     * ****************************************************************
     * Add Attachment Dialog Fragment Listener
     * ***************************************************************
     */

    @Override
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        createMediaForIntent(false, intent);
    }

    @Override
    public void recordVideo() {
        Intent intent;

        // When the flag is set, the custom recorder replaces the system video capture intent; both
        // go through the same file and permission setup.
        if (isKitkatOrNewer) {
            intent = new Intent(activity, VideoRecorderActivity.class);
        } else {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        createMediaForIntent(true, intent);
    }

    /**
     * File.createTempFile uses the millisecond timestamp as prefix and adds its own unique part
     * before the suffix, so two captures in the same millisecond still get separate files in the
     * public Movies or Pictures directory.
     */
    private File createMediaFile(boolean video) throws IOException {
        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = timeStamp;

        File directoryForImages = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, video ? ".mp4" : ".jpg", directoryForImages);

        // Stored as a side effect so onActivityResult can find the file after the capture activity
        // returns.
        this.currentPhotoFile = image;
        return image;
    }

    private void createMediaForIntent(boolean video, Intent intent) {
        // If no app handles the intent, nothing is launched and the user sees no message. If the
        // file cannot be created, nothing is launched and an error message is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = this.createMediaFile(video);
            } catch (IOException ex) {
                String errorMessage = activity.getResources().getString(R.string.error_unexpected);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The capturing app writes through this content URI rather than the raw path; the
                // authority string must match a configured FileProvider, or getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(activity, "com.valvarel.genieplanner.provider", photoFile);
                currentMediaFileUri = photoUri;

                // Every activity that can handle the intent gets read and write access, because
                // which one the user picks is not known in advance.
                List<ResolveInfo> resInfoList = activity.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                if (video) {

                    // VideoRecorderActivity receives the path as a String under EXTRA_OUTPUT,
                    // while the system recorder receives the content URI.
                    if (isKitkatOrNewer) {
                        String path = photoFile.getPath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, path);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    }

                    activity.startActivityForResult(intent, REQUEST_RECORD_VIDEO);

                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                }
            }
        }
    }

    @Override
    public void chooseFromGallery() {
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limited to images and to content on the device. EXTRA_ALLOW_MULTIPLE is added only on
        // API 18 and up, which is also where handleFileFromGallery reads ClipData.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // If no app matches, nothing is launched and the user gets no message.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CHOOSE_FROM_GALLERY);
        }
    }

    @Override
    public void uploadAFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any MIME type, one file per pick; results come back through the same handler as
        // gallery picks.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_SELECT_FILES);
        }
    }

    /**
     * Implemented by the owner of this helper to receive the built attachments; executeCallback
     * shows how long the passed list stays filled.
     */
    public interface AttachmentsAddedCallback {
        void onAttachmentsAdded(ArrayList<Attachment> attachment);
    }
}
