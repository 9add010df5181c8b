package com.valvarel.genieplanner.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9: the task screens, reached from the app's start (log in, the project's tile on the
 * dashboard, the Tasks tab, a task), against the back-end stand-in.
 */
public class TaskScreensJobsTest extends AppJobTest {

    @Test
    public void taskDetailsShowFieldsStateButtonsAndAuditTrail() {
        PackageDetailsActivity details = openTask(OWNER, "Steel frame");

        View header = header(details);
        assertEquals("Steel frame", text(header, R.id.name));
        assertEquals("Erect the steel frame", text(header, R.id.description));
        assertEquals("steel, crane", text(header, R.id.tags_text));
        assertEquals("1", text(header, R.id.dependencies_number));
        assertEquals(View.VISIBLE, header.findViewById(R.id.depencencies_container).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.files_container).getVisibility());
        assertEquals("40%", text(header, R.id.progress_percent));
        assertEquals("In progress", text(header, R.id.status_description));
        // the owner may ask the assignee for an update, report, edit; nothing to sign off yet
        assertEquals(View.VISIBLE, header.findViewById(R.id.request_update_button).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.report_in_button).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.signing_off_buttons).getVisibility());
        assertTrue(menu(details).findItem(R.id.edit_button).isVisible());
        assertFalse(menu(details).findItem(R.id.reopen_button).isVisible());
        assertEquals(Arrays.asList("Tags added: steel, crane", "Reported 40%: Columns up on grid A",
                "Assigned to Walter Worker", "Created by Olivia Owner"), trail(details));
    }

    /** Logs in, opens the seed project from the dashboard grid, its Tasks tab and the task named name. */
    private PackageDetailsActivity openTask(String email, String name) {
        DashboardActivity dashboard = logInFromStart(email);
        RecyclerView grid = (RecyclerView) dashboard.findViewById(R.id.dashboard_grid);
        waitUntil(() -> find(grid, "Riverside Offices") != null);
        find(grid, "Riverside Offices").performClick();
        PlannerActivity planner = startNext(dashboard, PlannerActivity.class);
        ((TabLayout) planner.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView tasks = (ListView) planner.findViewById(R.id.tasks_listview);
        waitUntil(() -> row(tasks, name) >= 0);
        pullToRefresh(planner, tasks);
        int row = row(tasks, name);
        tasks.performItemClick(tasks.getAdapter().getView(row, null, tasks), row, row);
        PackageDetailsActivity details = startNext(planner, PackageDetailsActivity.class);
        waitForReload(details, () -> { });
        return details;
    }

    /**
     * Pulls the Tasks list down to refresh it and waits for the refresh to end. The first load
     * fetches the packages and the tags side by side, and a package saved after the tags stores
     * its tags as bare ids; the refresh brings their names back.
     */
    private static void pullToRefresh(PlannerActivity planner, ListView tasks) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tasks.getParent();
        swipe.setRefreshing(true);
        ((SwipeRefreshUtil.RequestDataRefreshCallback) planner.getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1")).requestDataRefresh();
        waitUntil(() -> !swipe.isRefreshing());
    }

    /** Runs action, then waits until the details screen has reloaded (it rebuilds its list then). */
    private static void waitForReload(PackageDetailsActivity details, Runnable action) {
        Object before = list(details).getAdapter();
        action.run();
        waitUntil(() -> list(details).getAdapter() != before);
    }

    private JsonObject pkg(String name) {
        return server.store().rows("packages").stream().filter(p -> name.equals(p.get("name").getAsString())).findFirst().get();
    }

    private static ListView list(PackageDetailsActivity details) {
        return (ListView) details.findViewById(R.id.package_details_list);
    }

    private static View header(PackageDetailsActivity details) {
        return list(details).getAdapter().getView(0, null, list(details));
    }

    /** The audit-trail rows' texts, newest first. */
    private static List<String> trail(PackageDetailsActivity details) {
        ListView list = list(details);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list), R.id.content));
        }
        return rows;
    }

    private static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (has(parent.getChildAt(i), text)) return parent.getChildAt(i);
        }
        return null;
    }

    private static int row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (has(list.getAdapter().getView(i, null, list), text)) return i;
        }
        return -1;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        return view instanceof ViewGroup && find((ViewGroup) view, text) != null;
    }
}
