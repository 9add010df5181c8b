/*
 * Runs end-to-end Robolectric scenarios for the dashboard: the projects grid with its role icons,
 * unread beats and search; the drilldown tab of the user's tasks with today, week and all filters;
 * creating a project through a dialog, also across activity recreation; and the support chat and
 * Mixpanel events. Each test seeds rows through server.store() before logInFromStart, then waits
 * on the grid or list until the app's loads show them. The helpers read only the rows a
 * RecyclerView has laid out, so a check sees what is on screen rather than the whole adapter.
 * Tracked events are read back from the SQLite database Mixpanel queues them in.
 */
package com.valvarel.genieplanner.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard: the projects grid, the drilldown of the user's tasks, project creation, the
 * support chat and the analytics events.
 */
public class DashboardJobsTest extends AppJobTest {

    @Test
    public void projectsGridShowsRolesAndUnreadBeatsSearchesAndOpensThePlanner() {
        // A second project is inserted, with user 1 added as a manager so it appears in that
        // user's grid.
        JsonObject project = new JsonObject();
        project.addProperty("name", "Harbour Depot");
        // Progress is a fraction; 0.256 shows as "25%", so the tile drops the decimal part rather
        // than rounding.
        project.addProperty("progress", 0.256);
        long projectId = server.store().insert("projects", project).get("id").getAsLong();
        JsonObject member = new JsonObject();
        member.addProperty("project_id", projectId);
        member.addProperty("user_id", 1);
        member.addProperty("role", "manager");
        member.addProperty("user_role", "manager");
        server.store().insert("project_members", member);

        DashboardActivity dashboard = logInFromStart(OWNER);
        RecyclerView grid = loadedProjectsGrid(dashboard);

        assertEquals(Arrays.asList("Harbour Depot", "Riverside Offices"), texts(grid, R.id.tile_project_name));
        assertEquals(Arrays.asList("25%", "48%"), texts(grid, R.id.tile_percentage));
        View depot = row(grid, R.id.tile_project_name, "Harbour Depot");
        View riverside = row(grid, R.id.tile_project_name, "Riverside Offices");
        // The manager role shows the captain's cap icon, while the seeded Riverside project shows
        // the crown.
        assertEquals(R.drawable.ic_captaincap_circle, roleIcon(depot));
        assertEquals(R.drawable.ic_crown_compact_circle, roleIcon(riverside));
        // The beats stripe is hidden on the new project and shown on Riverside, which has two
        // unread beats.
        assertEquals(View.GONE, depot.findViewById(R.id.beats_stripe).getVisibility());
        assertEquals(View.VISIBLE, riverside.findViewById(R.id.beats_stripe).getVisibility());
        assertEquals("2", text(riverside, R.id.unread_beats_count));
        assertEquals("Olivia Owner", ((TextView) dashboard.findViewById(R.id.user_name)).getText().toString());

        // Scrolls to the top so the search view at position 0 is laid out and findable.
        grid.scrollToPosition(0);
        waitUntil(() -> grid.findViewById(R.id.dashboard_search_view) != null);
        SearchView search = (SearchView) grid.findViewById(R.id.dashboard_search_view);
        search.setQuery("river", false);
        // Advances the main looper 1.5 seconds so that filtering, which runs after a delay, takes
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Collections.singletonList("Riverside Offices"), texts(grid, R.id.tile_project_name));

        row(grid, R.id.tile_project_name, "Riverside Offices").performClick();
        Intent planner = nextStarted(dashboard);
        assertEquals(PlannerActivity.class.getName(), planner.getComponent().getClassName());
        // The planner is told the project by id through the "projectId" extra, 1 for Riverside.
        assertEquals(1L, planner.getLongExtra("projectId", 0));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void drilldownShowsMyTasksForTodayTheWeekAndAll() {
        // A task of the worker's on the last day of this week (Monday to Sunday, UTC)
        LocalDate sunday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        JsonObject task = new JsonObject();
        task.addProperty("project_id", 1);
        task.addProperty("name", "Cladding");
        task.addProperty("assigned_user_id", 2);
        task.addProperty("work_state", "not_started");
        task.addProperty("progress", 0.0);
        // The start and end dates are epoch seconds at that Sunday's UTC midnight, day number
        // times 86400.
        task.addProperty("start_date", sunday.toEpochDay() * 24 * 3600);
        task.addProperty("end_date", sunday.toEpochDay() * 24 * 3600);
        server.store().insert("packages", task);

        DashboardActivity dashboard = logInFromStart(WORKER);
        ((TabLayout) dashboard.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 is the drilldown, whose page holds its own dashboard_grid list.
        RecyclerView list = (RecyclerView) page(dashboard, 1).findViewById(R.id.dashboard_grid);
        waitUntil(() -> !texts(list, R.id.name).isEmpty());

        // The default filter is today's tasks, so Cladding is there only when today is Sunday.
        boolean todayIsSunday = sunday.equals(LocalDate.now(ZoneOffset.UTC));
        assertEquals(todayIsSunday ? Arrays.asList("Steel frame", "Cladding") : Collections.singletonList("Steel frame"),
                texts(list, R.id.name));
        assertEquals(Collections.singletonList("Riverside Offices"), texts(list, R.id.project_name));

        list.findViewById(R.id.this_week_filter).performClick();
        waitUntil(() -> texts(list, R.id.name).size() == 2);
        assertEquals(Arrays.asList("Steel frame", "Cladding"), texts(list, R.id.name));
        // Both of the week's tasks belong to Riverside, so its count of visible tasks is "2".
        assertEquals(Collections.singletonList("2"), texts(list, R.id.project_visible_tasks_count));

        list.findViewById(R.id.all_filter).performClick();
        waitUntil(() -> texts(list, R.id.name).size() == 4);
        // The all filter lists all four of the worker's tasks in that project.
        assertEquals(Arrays.asList("Site clearance", "Foundations", "Steel frame", "Cladding"), texts(list, R.id.name));

        row(list, R.id.name, "Steel frame").performClick();
        Intent details = nextStarted(dashboard);
        assertEquals(PackageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // PACKAGE and PROJECT carry the package id 3 and project id 1.
        assertEquals(3L, details.getLongExtra(PackageDetailsActivity.PACKAGE, 0));
        assertEquals(1L, details.getLongExtra(PackageDetailsActivity.PROJECT, 0));
    }

    @Test
    public void createProjectUnderTheUsersCompany() {
        DashboardActivity dashboard = logInFromStart(OWNER);
        AlertDialog dialog = openCreateProjectDialog(dashboard);
        ListView companies = (ListView) dialog.findViewById(R.id.companies_list);
        // getChildAt reads the laid-out child, which exists because the helper waited for one row.
        assertEquals("Acme Builders", ((TextView) companies.getChildAt(0).findViewById(R.id.primary_text)).getText().toString());
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        ((EditText) dialog.findViewById(R.id.project_name)).setText("Canal Warehouse");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecyclerView grid = (RecyclerView) page(dashboard, 0).findViewById(R.id.dashboard_grid);
        waitUntil(() -> texts(grid, R.id.tile_project_name).contains("Canal Warehouse"));
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.ic_crown_compact_circle, roleIcon(row(grid, R.id.tile_project_name, "Canal Warehouse")));
        // Index 1 is the project just created, after the one seeded Riverside row.
        JsonObject created = server.store().rows("projects").get(1);
        assertEquals("Canal Warehouse", created.get("name").getAsString());
        // company_id comes from the company tapped in the list, Acme Builders with id 1.
        assertEquals(1L, created.get("company_id").getAsLong());
    }

    @Test
    public void createProjectNeedsANameAndACompany() {
        DashboardActivity dashboard = logInFromStart(OWNER);
        AlertDialog dialog = openCreateProjectDialog(dashboard);
        EditText name = (EditText) dialog.findViewById(R.id.project_name);
        // A name of only spaces counts as empty.
        name.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(dashboard.getString(R.string.validation_create_project_name),
                String.valueOf(((TextInputLayout) name.getParent().getParent()).getError()));
        assertNull(ShadowToast.getLatestToast());

        name.setText("Canal Warehouse");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once the name is valid its error clears, and the missing company is reported by a toast
        // instead.
        assertNull(((TextInputLayout) name.getParent().getParent()).getError());
        assertEquals(dashboard.getString(R.string.select_company_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Advances a second so any request would have reached the store, which still holds only
        // the seeded project.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, server.store().rows("projects").size());
    }

    @Test
    public void createProjectFromTheDialogRecreatedWithTheDashboard() {
        DashboardActivity dashboard = logInFromStart(OWNER);
        AlertDialog first = openCreateProjectDialog(dashboard);
        // Recreating the activity shows the dialog again as a new instance, found by waiting until
        // the latest dialog differs from the first.
        dashboard.recreate();
        waitUntil(() -> ShadowDialog.getLatestDialog() != first);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView companies = (ListView) dialog.findViewById(R.id.companies_list);
        // The new dialog loads its companies again, so the test waits for the one row before
        // tapping it.
        waitUntil(() -> companies.getChildCount() == 1);
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        ((EditText) dialog.findViewById(R.id.project_name)).setText("Canal Warehouse");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertFalse(dialog.isShowing());
        waitUntil(() -> server.store().rows("projects").size() == 2);
        assertEquals("Canal Warehouse", server.store().rows("projects").get(1).get("name").getAsString());
    }

    /** Once the grid has loaded, opens the dialog from the menu and waits for its one company. */
    private static AlertDialog openCreateProjectDialog(DashboardActivity dashboard) {
        RecyclerView grid = (RecyclerView) page(dashboard, 0).findViewById(R.id.dashboard_grid);
        // Waits for the grid first, so the menu action runs on a loaded dashboard.
        waitUntil(() -> !texts(grid, R.id.tile_project_name).isEmpty());
        Menu menu = ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.create_project_button, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's company list loads after it shows, and one company is expected.
        waitUntil(() -> ((ListView) dialog.findViewById(R.id.companies_list)).getChildCount() == 1);
        return dialog;
    }

    @Test
    public void supportChatOpensFromTheMenuAndEventsReachMixpanel() throws Exception {
        DashboardActivity dashboard = logInFromStart(OWNER);
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.open_intercom_button, 0);
        // The chat can't open in this environment, so the app shows this toast instead.
        assertEquals("The support chat isn't available on this machine.", ShadowToast.getTextOfLatestToast());

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(dashboard, dashboard.getString(R.string.mixpanel_token));
        // The distinct id is the logged-in user's id as text, "1" for OWNER.
        assertEquals("1", mixpanel.getDistinctId());
        waitUntil(() -> trackedEvents(dashboard).containsKey("dashboard_view"));
        Map<String, JSONObject> events = trackedEvents(dashboard);
        assertEquals("1", events.get("Log In").getString("distinct_id"));
        assertEquals(1L, events.get("dashboard_view").getLong("user_id"));
    }

    /** The properties of the events Mixpanel has queued to send, by name (the last of each). */
    private static Map<String, JSONObject> trackedEvents(Context context) throws JSONException {
        Map<String, JSONObject> events = new HashMap<>();
        // Returns an empty map until the database file exists, so waitUntil can poll it safely.
        File file = context.getDatabasePath("mixpanel");
        if (file.exists()) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = db.query("events", new String[]{"data"}, null, null, null, null, "_id")) {
                while (rows.moveToNext()) {
                    JSONObject event = new JSONObject(rows.getString(0));
                    events.put(event.getString("event"), event.getJSONObject("properties"));
                }
            }
        }
        return events;
    }

    private static View page(DashboardActivity dashboard, int position) {
        // Finds the page's fragment by the tag FragmentPagerAdapter gives it, "android:switcher:"
        // plus the pager id and position.
        return dashboard.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /** The texts of the views with the given id in the list's shown rows. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            // Rows without a view of that id, such as headers, are skipped.
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The shown row of the list whose view with the given id has the given text. */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no shown row has that text.
        throw new AssertionError("no row " + text);
    }

    private static int roleIcon(View tile) {
        ImageView icon = (ImageView) tile.findViewById(R.id.user_role_icon);
        // Returns 0 when the icon isn't visible, so a hidden icon never equals a drawable id.
        return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }
}
