package com.valvarel.genieplanner.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.valvarel.genieplanner.data.entities.Attachment;

import java.util.Locale;

public class FileUtils {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB"};

    private FileUtils() {}

    /**
     * The attachment's display name, or its file name when it has none.
     */
    public static CharSequence getDisplayedFileName(Context context, Attachment attachment) {
        return !TextUtils.isEmpty(attachment.getDisplayName()) ? attachment.getDisplayName() : attachment.getFileName();
    }

    /**
     * Size in bytes as text with one decimal in the largest fitting unit, e.g. 1536 gives "1.5 KB".
     */
    public static CharSequence getReadableFileSize(int size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " " + SIZE_UNITS[0] : String.format(Locale.getDefault(), "%.1f %s", value, SIZE_UNITS[unit]);
    }

    /**
     * Local file path behind a file or content Uri, or null when the Uri doesn't point at a local
     * file.
     */
    public static String getPath(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (IllegalArgumentException e) {
                Log.e(Log.STATIC_CTX, "No local path for " + uri, e);
            }
        }
        return null;
    }

    public static String getMimeType(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return activity.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    /**
     * True for a path on this device, false for null and for http(s) URLs.
     */
    public static boolean isLocal(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }
}
