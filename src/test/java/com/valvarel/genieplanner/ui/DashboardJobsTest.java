package com.valvarel.genieplanner.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard: the projects grid, the drilldown of the user's tasks, project creation, the
 * support chat and the analytics events.
 */
public class DashboardJobsTest extends AppJobTest {

    @Test
    public void projectsGridShowsRolesAndUnreadBeatsSearchesAndOpensThePlanner() {
        JsonObject project = new JsonObject();
        project.addProperty("name", "Harbour Depot");
        project.addProperty("progress", 0.256);
        long projectId = server.store().insert("projects", project).get("id").getAsLong();
        JsonObject member = new JsonObject();
        member.addProperty("project_id", projectId);
        member.addProperty("user_id", 1);
        member.addProperty("role", "manager");
        member.addProperty("user_role", "manager");
        server.store().insert("project_members", member);

        DashboardActivity dashboard = logInFromStart(OWNER);
        RecyclerView grid = (RecyclerView) page(dashboard, 0).findViewById(R.id.dashboard_grid);
        waitUntil(() -> texts(grid, R.id.tile_project_name).size() == 2);

        assertEquals(Arrays.asList("Harbour Depot", "Riverside Offices"), texts(grid, R.id.tile_project_name));
        assertEquals(Arrays.asList("25%", "48%"), texts(grid, R.id.tile_percentage));
        View depot = tile(grid, "Harbour Depot");
        View riverside = tile(grid, "Riverside Offices");
        assertEquals(R.drawable.ic_captaincap_circle, roleIcon(depot));
        assertEquals(R.drawable.ic_crown_compact_circle, roleIcon(riverside));
        assertEquals(View.GONE, depot.findViewById(R.id.beats_stripe).getVisibility());
        assertEquals(View.VISIBLE, riverside.findViewById(R.id.beats_stripe).getVisibility());
        assertEquals("2", ((TextView) riverside.findViewById(R.id.unread_beats_count)).getText().toString());
        assertEquals("Olivia Owner", ((TextView) dashboard.findViewById(R.id.user_name)).getText().toString());

        grid.scrollToPosition(0);
        waitUntil(() -> grid.findViewById(R.id.dashboard_search_view) != null);
        SearchView search = (SearchView) grid.findViewById(R.id.dashboard_search_view);
        search.setQuery("river", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Collections.singletonList("Riverside Offices"), texts(grid, R.id.tile_project_name));

        tile(grid, "Riverside Offices").performClick();
        Intent planner = nextStarted(dashboard);
        assertEquals(PlannerActivity.class.getName(), planner.getComponent().getClassName());
        assertEquals(1L, planner.getLongExtra("projectId", 0));
    }

    private static View page(DashboardActivity dashboard, int position) {
        return dashboard.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /** The texts of the views with the given id in the list's shown rows. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static View tile(RecyclerView grid, String projectName) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = (TextView) grid.getChildAt(i).findViewById(R.id.tile_project_name);
            if (name != null && name.getText().toString().equals(projectName)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + projectName);
    }

    private static int roleIcon(View tile) {
        ImageView icon = (ImageView) tile.findViewById(R.id.user_role_icon);
        return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }
}
