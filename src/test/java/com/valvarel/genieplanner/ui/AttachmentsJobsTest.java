/*
 * Runs end-to-end Robolectric scenarios for attachments: each test logs in from the start screen,
 * walks to a task's details, a worker's progress report, the Files tab or the Drawings tab, and
 * checks both the screens and the rows kept by the test server's store. Rows are seeded or edited
 * through server.store() before logInFromStart, so the app's first loads already see them. A
 * download is checked in two steps: the shadow DownloadManager records the request, then
 * assertDownloads fetches the link over HTTP and compares its length with the attachment row's
 * file_size. Private helpers tap through the add-files dialog, register activities for the camera
 * and file-picker intents, and build list rows straight from the adapters.
 */
package com.valvarel.genieplanner.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.ui.activities.DrawingsListActivity;
import com.valvarel.genieplanner.ui.activities.FileDetailsActivity;
import com.valvarel.genieplanner.ui.activities.FolderContentsActivity;
import com.valvarel.genieplanner.ui.activities.PackageAttachmentsActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.activities.ProgressReportActivity;
import com.valvarel.genieplanner.ui.activities.VideoRecorderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attachments, files and drawings, from the app's start against the back-end stand-in. */
public class AttachmentsJobsTest extends AppJobTest {

    /**
     * Row id in the packages table; taskAttachmentsOpenPictureAndDownloadFile edits this row and
     * then opens the task named "Steel frame", so the two must be the same task.
     */
    private static final long STEEL_FRAME = 3;
    /**
     * Seconds in one day (86400), since the store's dates are epoch seconds.
     */
    private static final long DAY = 24 * 3600;

    @Test
    public void taskAttachmentsOpenPictureAndDownloadFile() throws Exception {
        // The row returned by row() is changed in place and then passed to touch, all before
        // login, so the task's first load reports attachments 1 and 2.
        JsonObject steelFrame = server.store().row("packages", STEEL_FRAME);
        JsonArray ids = new JsonArray();
        ids.add(1);
        ids.add(2);
        steelFrame.add("attachments_ids", ids);
        server.store().touch(steelFrame);

        PackageDetailsActivity details = openTask(openPlanner(logInFromStart(OWNER)), "Steel frame");
        TextView filesNumber = (TextView) details.findViewById(R.id.files_number);
        waitUntil(() -> filesNumber.isShown());
        // The count equals the size of attachments_ids, two here.
        assertEquals("2", filesNumber.getText().toString());
        details.findViewById(R.id.files_container).performClick();
        PackageAttachmentsActivity attachments = startNext(details, PackageAttachmentsActivity.class);

        ListView list = (ListView) attachments.findViewById(R.id.attachments_list);
        // Waits for both the finished refresh and two rows, because the list can fill before the
        // spinner stops.
        waitUntil(() -> loaded(attachments) && list.getCount() == 2);
        View rules = row(list, 0);
        assertEquals("site-rules.txt", text(rules, R.id.file_name));
        // The size shows as the raw byte count plus " B"; a file_size of 120 would read "120 B".
        assertEquals(server.store().row("attachments", 1).get("file_size").getAsInt() + " B", text(rules, R.id.file_size));

        // Position 1 is the picture, which opens a details screen instead of going to the download
        // manager.
        list.performItemClick(row(list, 1), 1, list.getItemIdAtPosition(1));
        FileDetailsActivity picture = startNext(attachments, FileDetailsActivity.class);
        assertEquals("site-photo.png", picture.getSupportActionBar().getTitle().toString());

        // Reuses the row view built for position 0, the text file.
        list.performItemClick(rules, 0, list.getItemIdAtPosition(0));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) attachments.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request also shows that the earlier picture tap queued no download.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(server.store().row("attachments", 1).get("url").getAsString(), shadowOf(request).getUri().toString());
        assertEquals("site-rules.txt", shadowOf(request).getTitle().toString());
        assertDownloads(shadowOf(request).getUri(), 1);
    }

    @Test
    public void addPhotoVideoGalleryAndFileToProgressReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that no permission dialog interrupts any of the four sources.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The device's camera and file picker apps, and its public Pictures and Movies folders.
        installApp("camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        // Without a registered activity for ACTION_GET_CONTENT the gallery and file intents would
        // have nothing to resolve to.
        installFilePicker();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Sets external storage to the parent of Pictures, so the public Pictures and Movies
        // folders lie inside it.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        pictures.mkdirs();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).mkdirs();
        // These mappings let the app derive image/png and application/pdf from the picked files'
        // extensions; the save check expects both types.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");

        ProgressReportActivity report = openProgressReport();
        TextView counter = (TextView) report.findViewById(R.id.files_number);

        // Source indexes, as the asserted intents show: 0 photo, 1 video, 2 gallery, 3 file.
        Intent photo = chooseSource(report, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        Uri photoUri = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes content where the camera would save, named by the last segment of EXTRA_OUTPUT,
        // so the RESULT_OK that follows points at a file that exists.
        Files.write(new File(pictures, photoUri.getLastPathSegment()).toPath(), "photo".getBytes());
        shadowOf(report).receiveResult(photo, Activity.RESULT_OK, null);
        assertEquals("(1)", counter.getText().toString());

        Intent video = chooseSource(report, 1);
        // The recorder is built from the intent the report started, so it sees the same extras.
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, video).setup().get();
        recorder.findViewById(R.id.capture_video_button).performClick();
        // The second click on the same button leaves the recorder finishing; its result code is
        // then fed back to the report.
        recorder.findViewById(R.id.capture_video_button).performClick();
        assertTrue(recorder.isFinishing());
        shadowOf(report).receiveResult(video, shadowOf(recorder).getResultCode(), null);
        assertEquals("(2)", counter.getText().toString());

        Intent gallery = chooseSource(report, 2);
        assertEquals("image/*", gallery.getType());
        // The gallery and the file picker each return a file: URI of a small file in the app's
        // files folder.
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(localFile("plan.png"))));
        Intent file = chooseSource(report, 3);
        assertEquals("*/*", file.getType());
        shadowOf(report).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(localFile("spec.pdf"))));
        // The counter goes from "(2)" to "(4)" after both picks.
        assertEquals("(4)", counter.getText().toString());

        // Saving finishes the screen once the upload is done, so waiting on isFinishing lets the
        // store hold the new report.
        shadowOf(report).clickMenuItem(R.id.save_button);
        waitUntil(report::isFinishing);
        List<JsonObject> reports = server.store().rows("progress_reports");
        Set<String> types = new HashSet<>();
        // The last progress_reports row is the one just saved; its attachments_ids name the four
        // uploads.
        for (JsonElement id : reports.get(reports.size() - 1).getAsJsonArray("attachments_ids")) {
            types.add(server.store().row("attachments", id.getAsLong()).get("file_content_type").getAsString());
        }
        // Compared as a set, so upload order doesn't matter; the photo is stored as image/jpg and
        // the gallery pick as image/png.
        assertEquals(new HashSet<>(Arrays.asList("image/jpg", "video/mp4", "image/png", "application/pdf")), types);
    }

    @Test
    public void addAttachmentRefusalsAndEmptyPicks() throws Exception {
        installFilePicker();
        ProgressReportActivity report = openProgressReport();
        int denied = PackageManager.PERMISSION_DENIED;
        int granted = PackageManager.PERMISSION_GRANTED;

        // No storage permission is granted in this test, so the tap asks for it instead of opening
        // the dialog.
        report.findViewById(R.id.add_files_row).performClick();
        assertEquals(243, shadowOf(report).getLastRequestedPermission().requestCode);
        // Only the result codes are passed, with an empty names array; a denial shows the files
        // toast and no dialog.
        report.onRequestPermissionsResult(243, new String[0], new int[]{denied});
        assertEquals(report.getString(R.string.lacking_files_permission), ShadowToast.getTextOfLatestToast());
        // A grant for the same request code opens the source dialog, which appears after the main
        // looper is idled.
        report.onRequestPermissionsResult(243, new String[0], new int[]{granted});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking source 0, the photo, asks for a further permission under code 781.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(781, shadowOf(report).getLastRequestedPermission().requestCode);
        report.onRequestPermissionsResult(781, new String[0], new int[]{denied});
        assertEquals(report.getString(R.string.lacking_camera_permission), ShadowToast.getTextOfLatestToast());
        // Code 782 with a grant then a denial gives the audio toast, so the second result is the
        // one that counts as audio here.
        report.onRequestPermissionsResult(782, new String[0], new int[]{granted, denied});
        assertEquals(report.getString(R.string.lacking_audio_permission), ShadowToast.getTextOfLatestToast());

        // A cancelled pick and a pick with no file on the device add nothing.
        shadowOf(report).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent gallery = chooseSource(report, 2);
        shadowOf(report).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        Intent file = chooseSource(report, 3);
        // A content: URI that isn't a local file is picked with RESULT_OK, yet like the cancel it
        // adds nothing, so the counter stays empty.
        shadowOf(report).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud/spec.pdf")));
        assertEquals("", ((TextView) report.findViewById(R.id.files_number)).getText().toString());
    }

    @Test
    public void filesFoldersSubFoldersAndDownload() throws Exception {
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        ListView folders = (ListView) openTab(planner, R.string.tab_files).findViewById(R.id.files_listview);
        waitUntil(() -> folders.getCount() == 1);
        View contracts = row(folders, 0);
        assertEquals("Contracts", text(contracts, R.id.primary_text));
        // The seeded "Contracts" folder holds one subfolder and two documents.
        assertEquals("1 folder, 2 documents", text(contracts, R.id.secondary_text));
        ImageView myTeam = (ImageView) contracts.findViewById(R.id.icon);
        // The icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_home_circle_success, shadowOf(myTeam.getDrawable()).getCreatedFromResId());

        folders.performItemClick(contracts, 0, 0);
        FolderContentsActivity folder = startNext(planner, FolderContentsActivity.class);
        assertEquals("Contracts", folder.getSupportActionBar().getTitle().toString());
        ListView contents = (ListView) folder.findViewById(R.id.folder_details_list);
        // Five rows: two section headers plus one folder and two files.
        waitUntil(() -> contents.getCount() == 5);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < contents.getCount(); i++) {
            View row = row(contents, i);
            // Rows 0 and 2 are headers and carry header_name; the rest carry primary_text.
            rows.add(text(row, i == 0 || i == 2 ? R.id.header_name : R.id.primary_text));
        }
        assertEquals(Arrays.asList("Folders", "Signed", "Files", "site-photo.png", "site-rules.txt"), rows);
        // The "Signed" subfolder has no contents, so its summary reads "Empty".
        assertEquals("Empty", text(row(contents, 1), R.id.secondary_text));

        contents.performItemClick(row(contents, 1), 1, 1);
        FolderContentsActivity signed = startNext(folder, FolderContentsActivity.class);
        assertEquals("Signed", signed.getSupportActionBar().getTitle().toString());
        waitUntil(() -> ((ListView) signed.findViewById(R.id.folder_details_list)).getAdapter() != null);
        // Waiting for the adapter ensures the load has finished before checking that the empty
        // view shows.
        assertTrue(signed.findViewById(R.id.empty).isShown());

        // The picture row opens the file details screen, while the text file row goes to the
        // download manager.
        contents.performItemClick(row(contents, 3), 3, 3);
        assertEquals(FileDetailsActivity.class.getName(), nextStarted(folder).getComponent().getClassName());
        contents.performItemClick(row(contents, 4), 4, 4);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) folder.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> downloads.getRequestCount() == 1);
        Uri link = shadowOf(downloads.getRequest(0)).getUri();
        // The download link carries sll=true, and assertDownloads fetches it without a login.
        assertEquals("true", link.getQueryParameter("sll"));
        assertDownloads(link, 1);
    }

    @Test
    public void drawingsByTeamWithLatestRevision() throws IOException {
        // A second issue of A-101: revision B, made before revision A but released after it.
        long today = System.currentTimeMillis() / 1000 / DAY * DAY;
        // Release 2 of team 1, dated five days ago; revision B below joins it with attachment 3
        // and is created 25 days ago.
        server.store().insert("document_releases", json("{project_id: 1, team_id: 1, name: 'Issue 2', hidden: false, release_date: "
                + (today - 5 * DAY) + "}"));
        server.store().insert("document_revisions", json("{project_id: 1, document_id: 1, document_release_id: 2, number: 'B', "
                + "title: 'Ground floor plan, walls moved', hidden: false, attachment_id: 3, created_at: " + (today - 25 * DAY) + "}"));

        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        ListView teams = (ListView) openTab(planner, R.string.tab_drawings).findViewById(R.id.files_listview);
        // Two teams: the one with the drawing and one with nothing.
        waitUntil(() -> teams.getCount() == 2);
        View acme = row(teams, 0);
        assertEquals("Acme Builders", text(acme, R.id.primary_text));
        assertEquals("1 drawing", text(acme, R.id.secondary_text));
        assertEquals("Empty", text(row(teams, 1), R.id.secondary_text));

        teams.performItemClick(acme, 0, 0);
        // The team travels in the intent as a Parcel does between screens.
        Parcel parcel = Parcel.obtain();
        // Writes the started intent to a Parcel and rewinds to position 0 before reading, so the
        // extras must survive being flattened and rebuilt.
        nextStarted(planner).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DrawingsListActivity drawings = Robolectric.buildActivity(DrawingsListActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("Acme Builders", drawings.getSupportActionBar().getTitle().toString());
        ListView list = (ListView) drawings.findViewById(R.id.drawings_list);
        // Two rows, the drawing being at position 1.
        waitUntil(() -> list.getCount() == 2);
        View drawing = row(list, 1);
        assertEquals("A-101", text(drawing, R.id.document_number));
        // Revision B is shown as the latest because its release is later, even though it was
        // created earlier.
        assertEquals("Rev. B", text(drawing, R.id.document_revision));
        assertEquals("Ground floor plan, walls moved", text(drawing, R.id.title));

        // The drawing's file comes with its revision and downloads through a token link.
        list.performItemClick(drawing, 1, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) drawings.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> downloads.getRequestCount() == 1);
        // The revision's attachment, id 3, is what the link serves.
        assertDownloads(shadowOf(downloads.getRequest(0)).getUri(), 3);
    }

    /** The download manager, which sends no login, gets the attachment's file from the link. */
    private void assertDownloads(Uri link, long attachmentId) throws IOException {
        // A plain HttpURLConnection with no credentials, so the link has to work on its own.
        HttpURLConnection download = (HttpURLConnection) new URL(link.toString()).openConnection();
        assertEquals(200, download.getResponseCode());
        // A content length equal to file_size shows the right file was served.
        assertEquals(server.store().row("attachments", attachmentId).get("file_size").getAsInt(), download.getContentLength());
    }

    /** The worker reports in on the task assigned to them. */
    private ProgressReportActivity openProgressReport() {
        // Logs in as WORKER, the user the task is assigned to, who can press report_in_button.
        PackageDetailsActivity details = openTask(openPlanner(logInFromStart(WORKER)), "Steel frame");
        details.findViewById(R.id.report_in_button).performClick();
        return startNext(details, ProgressReportActivity.class);
    }

    /** Taps "add files" and the dialog's source, and returns the intent the app starts for it. */
    private static Intent chooseSource(ProgressReportActivity report, int which) {
        report.findViewById(R.id.add_files_row).performClick();
        // Idling the main looper lets the dialog show, and the second idle lets the chosen source
        // start its intent.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(report);
    }

    private static void installApp(String name, IntentFilter filter) {
        // Made-up package and class names under com.example, one per installed app name.
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // startActivity resolves implicit intents as if they had CATEGORY_DEFAULT, so a filter
        // without it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }

    private static void installFilePicker() throws IntentFilter.MalformedMimeTypeException {
        IntentFilter picker = new IntentFilter(Intent.ACTION_GET_CONTENT);
        picker.addDataType("*/*");
        installApp("files", picker);
    }

    private static File localFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The file's content is its own name, so a non-empty file always exists for the URI.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /** Taps the task's row in the planner's task list. */
    private PackageDetailsActivity openTask(PlannerActivity planner, String name) {
        ListView tasks = (ListView) planner.findViewById(R.id.tasks_listview);
        // Waits for more than one row, as the list holds other items besides tasks.
        waitUntil(() -> tasks.getCount() > 1);
        for (int i = 0; i < tasks.getCount(); i++) {
            Object item = tasks.getItemAtPosition(i);
            // Skips rows whose item isn't a ProjectItem or has no package, then matches by package
            // name.
            if (item instanceof ProjectItem && ((ProjectItem) item).getaPackage() != null
                    && name.equals(((ProjectItem) item).getaPackage().getName())) {
                tasks.performItemClick(row(tasks, i), i, tasks.getItemIdAtPosition(i));
                return startNext(planner, PackageDetailsActivity.class);
            }
        }
        // Fails the test when no row's package has that name.
        throw new AssertionError("no task " + name);
    }

    /** Selects the planner's tab with that title and returns its page. */
    private static View openTab(PlannerActivity planner, int title) {
        TabLayout tabs = (TabLayout) planner.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Compares ignoring case, so a tab title shown in another case still matches.
            if (planner.getString(title).equalsIgnoreCase(tabs.getTabAt(i).getText().toString())) {
                tabs.getTabAt(i).select();
                return planner.getFragmentForTab(i).getView();
            }
        }
        throw new AssertionError("no tab " + planner.getString(title));
    }

    /** True once the screen's pull-to-refresh spinner, which its loads start and end, is off. */
    private static boolean loaded(Activity activity) {
        return !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing();
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static View row(ListView list, int position) {
        // Passing null as convertView builds a fresh row each call; clicks then receive a view
        // that is not a child of the list.
        return list.getAdapter().getView(position, null, list);
    }
}
