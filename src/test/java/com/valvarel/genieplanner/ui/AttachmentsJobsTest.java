package com.valvarel.genieplanner.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.FileDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PackageAttachmentsActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonElement;
import com.valvarel.genieplanner.ui.activities.ProgressReportActivity;
import com.valvarel.genieplanner.ui.activities.VideoRecorderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Attachments, files and drawings, from the app's start against the back-end stand-in. */
public class AttachmentsJobsTest extends AppJobTest {

    private static final long STEEL_FRAME = 3;

    @Test
    public void taskAttachmentsOpenPictureAndDownloadFile() {
        JsonObject steelFrame = server.store().row("packages", STEEL_FRAME);
        JsonArray ids = new JsonArray();
        ids.add(1);
        ids.add(2);
        steelFrame.add("attachments_ids", ids);
        server.store().touch(steelFrame);

        PackageDetailsActivity details = openTask(openSeedProject(logInFromStart(OWNER)), "Steel frame");
        TextView filesNumber = (TextView) details.findViewById(R.id.files_number);
        settle(() -> filesNumber.isShown());
        assertEquals("2", filesNumber.getText().toString());
        details.findViewById(R.id.files_container).performClick();
        PackageAttachmentsActivity attachments = startNext(details, PackageAttachmentsActivity.class);

        ListView list = (ListView) attachments.findViewById(R.id.attachments_list);
        settle(() -> list.getCount() == 2);
        View text = row(list, 0);
        assertEquals("site-rules.txt", ((TextView) text.findViewById(R.id.file_name)).getText().toString());
        assertEquals(server.store().row("attachments", 1).get("file_size").getAsInt() + " B", ((TextView) text.findViewById(R.id.file_size)).getText().toString());

        list.performItemClick(row(list, 1), 1, list.getItemIdAtPosition(1));
        FileDetailsActivity picture = startNext(attachments, FileDetailsActivity.class);
        assertEquals("site-photo.png", picture.getSupportActionBar().getTitle().toString());

        list.performItemClick(text, 0, list.getItemIdAtPosition(0));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) attachments.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(server.store().row("attachments", 1).get("url").getAsString(), shadowOf(request).getUri().toString());
        assertEquals("site-rules.txt", shadowOf(request).getTitle().toString());
    }

    @Test
    public void addPhotoVideoGalleryAndFileToProgressReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The device's camera and file picker apps, and its public Pictures and Movies folders.
        installApp("camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        IntentFilter picker = new IntentFilter(Intent.ACTION_GET_CONTENT);
        picker.addDataType("*/*");
        installApp("files", picker);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        pictures.mkdirs();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).mkdirs();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");

        PackageDetailsActivity details = openTask(openSeedProject(logInFromStart(WORKER)), "Steel frame");
        details.findViewById(R.id.report_in_button).performClick();
        ProgressReportActivity report = startNext(details, ProgressReportActivity.class);
        TextView counter = (TextView) report.findViewById(R.id.files_number);

        Intent photo = chooseSource(report, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        Uri photoUri = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(pictures, photoUri.getLastPathSegment()).toPath(), "photo".getBytes());
        shadowOf(report).receiveResult(photo, Activity.RESULT_OK, null);
        assertEquals("(1)", counter.getText().toString());

        Intent video = chooseSource(report, 1);
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, video).setup().get();
        recorder.findViewById(R.id.capture_video_button).performClick();
        recorder.findViewById(R.id.capture_video_button).performClick();
        assertTrue(recorder.isFinishing());
        shadowOf(report).receiveResult(video, shadowOf(recorder).getResultCode(), null);
        assertEquals("(2)", counter.getText().toString());

        Intent gallery = chooseSource(report, 2);
        assertEquals("image/*", gallery.getType());
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(localFile("plan.png"))));
        Intent file = chooseSource(report, 3);
        assertEquals("*/*", file.getType());
        shadowOf(report).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(localFile("spec.pdf"))));
        assertEquals("(4)", counter.getText().toString());

        shadowOf(report).clickMenuItem(R.id.save_button);
        settle(report::isFinishing);
        List<JsonObject> reports = server.store().rows("progress_reports");
        Set<String> types = new HashSet<>();
        for (JsonElement id : reports.get(reports.size() - 1).getAsJsonArray("attachments_ids")) {
            types.add(server.store().row("attachments", id.getAsLong()).get("file_content_type").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList("image/jpg", "video/mp4", "image/png", "application/pdf")), types);
    }

    /** Taps "add files" and the dialog's source, and returns the intent the app starts for it. */
    private static Intent chooseSource(ProgressReportActivity report, int which) {
        report.findViewById(R.id.add_files_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(report);
    }

    private static void installApp(String name, IntentFilter filter) {
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }

    private static File localFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private PlannerActivity openSeedProject(DashboardActivity dashboard) {
        RecyclerView grid = (RecyclerView) dashboard.findViewById(R.id.dashboard_grid);
        settle(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        return startNext(dashboard, PlannerActivity.class);
    }

    /** Taps the task's row in the planner's task list. */
    private PackageDetailsActivity openTask(PlannerActivity planner, String name) {
        ListView tasks = (ListView) planner.findViewById(R.id.tasks_listview);
        settle(() -> tasks.getCount() > 1);
        for (int i = 0; i < tasks.getCount(); i++) {
            Object item = tasks.getItemAtPosition(i);
            if (item instanceof ProjectItem && ((ProjectItem) item).getaPackage() != null
                    && name.equals(((ProjectItem) item).getaPackage().getName())) {
                tasks.performItemClick(row(tasks, i), i, tasks.getItemIdAtPosition(i));
                return startNext(planner, PackageDetailsActivity.class);
            }
        }
        throw new AssertionError("no task " + name);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Like waitUntil, with the main looper's clock moving on too, so delayed posts run. */
    private static void settle(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
