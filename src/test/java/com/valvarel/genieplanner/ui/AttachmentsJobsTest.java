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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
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
