/*
 * Robolectric tests that log in, open the seeded project's PlannerActivity and drive its tabs,
 * reading results from adapters and started intents and checking writes in server.store(). Several
 * tests edit store rows before logging in, so the app loads the changed data. loadedList selects a
 * tab, advances the main looper and waits for rows; rows and text turn each adapter row into the
 * text of its first known TextView; tap and checked find a row by that text through position.
 * Idling the main looper after each click or tap lets posted work finish before the assertions
 * run.
 */
package com.valvarel.genieplanner.ui;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.CreateCompanyActivity;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.EditPackageActivity;
import com.valvarel.genieplanner.ui.activities.InviteUserActivity;
import com.valvarel.genieplanner.ui.activities.LoginActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PeopleDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Planner jobs: tabs, tasks list and filters, beats feed, people, invitations. */
public class PlannerJobsTest extends AppJobTest {

    /**
     * Tab positions with the subscription's full module set (BEATS, TASKS, FILES, DRAWINGS,
     * PEOPLE); without modules PEOPLE moves to index 2, so these fit only the seeded subscription.
     */
    private static final int BEATS = 0, TASKS = 1, PEOPLE = 4;

    @Test
    public void plannerShowsProjectAndTabsOfItsSubscription() {
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        TabLayout tabs = (TabLayout) planner.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // Reads every tab's label in tab order, so the whole order is compared at once.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("BEATS", "TASKS", "FILES", "DRAWINGS", "PEOPLE"), titles);
        // The planner opens on TASKS, not on the first tab.
        assertEquals(TASKS, tabs.getSelectedTabPosition());
        assertEquals("Riverside Offices", planner.getSupportActionBar().getTitle());
    }

    @Test
    public void projectWithoutModulesHasNoFilesOrDrawingsTabs() {
        // Subscription row 1 has its modules emptied and written back before login, so the planner
        // is built from the edited subscription.
        JsonObject subscription = server.store().row("project_subscriptions", 1);
        subscription.add("modules", new JsonArray());
        server.store().touch(subscription);
        TabLayout tabs = (TabLayout) openPlanner(logInFromStart(OWNER)).findViewById(R.id.tab_layout);
        // BEATS, TASKS and PEOPLE stay; FILES and DRAWINGS depend on the modules.
        assertEquals(3, tabs.getTabCount());
        assertEquals("PEOPLE", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void tasksListShowsGroupsAndTasksInOrderAndOpensThem() {
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        ListView tasks = loadedList(planner, TASKS, R.id.tasks_listview);
        // Relevant, the default: completed and in-progress tasks under their groups; signed-off and future ones left out.
        assertEquals(Arrays.asList("Groundworks", "Foundations", "Structure", "Steel frame"), rows(tasks));

        // Tapping a task row starts PackageDetailsActivity for that task, package 3 for Steel
        // frame.
        tap(tasks, "Steel frame");
        Intent opened = nextStarted(planner);
        assertEquals(PackageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3L, opened.getLongExtra(PackageDetailsActivity.PACKAGE, 0));

        // The page's floating button creates a task: the intent carries project 1 and no
        // package_id.
        planner.getFragmentForTab(TASKS).getView().findViewById(R.id.btn_fab).performClick();
        Intent newTask = nextStarted(planner);
        assertEquals(EditPackageActivity.class.getName(), newTask.getComponent().getClassName());
        assertEquals(1L, newTask.getLongExtra("project_id", 0));
        assertFalse(newTask.hasExtra("package_id"));
    }

    @Test
    public void taskFiltersRelevantProblemsCustomAndSearch() {
        // Flagging the roof as a problem also brings Roof into the default list, giving five rows.
        reportProblemOnRoof();
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        ListView tasks = loadedList(planner, TASKS, R.id.tasks_listview);
        View page = planner.getFragmentForTab(TASKS).getView();
        Toolbar toolbar = (Toolbar) planner.findViewById(R.id.toolbar);
        assertEquals(Arrays.asList("Groundworks", "Foundations", "Structure", "Steel frame", "Roof"), rows(tasks));

        click(page.findViewById(R.id.problems_filter));
        // Roof stays with its group Structure; Steel frame drops out.
        assertEquals(Arrays.asList("Structure", "Roof"), rows(tasks));
        // The customize menu item stays hidden until the custom filter is on.
        assertFalse(toolbar.getMenu().findItem(R.id.customize_filter).isVisible());

        // Custom starts with every state and nobody picked: all items.
        click(page.findViewById(R.id.custom_filter));
        // Seven rows, against five under the relevant filter.
        assertEquals(7, rows(tasks).size());
        assertTrue(toolbar.getMenu().findItem(R.id.customize_filter).isVisible());
        // The menu item opens the dialog fragment; idling commits its transaction, so the tag
        // lookup finds it.
        toolbar.getMenu().performIdentifierAction(R.id.customize_filter, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) planner.getFragmentManager().findFragmentByTag("CustomTasksFilterDialogFragment")).getView();
        ListView filters = (ListView) dialog.findViewById(R.id.filters_list);
        // Two headings, each followed by its options: five states, then Unassigned and the teams
        // with their members in the People tab's order.
        assertEquals(Arrays.asList("Status", "Problem", "Delayed", "In progress", "Completed", "Signed off", "Not started",
                "Assignee", "Unassigned", "Bricks & Co", "Walter Worker", "Acme Builders", "Mary Manager", "Olivia Owner"), rows(filters));
        // Each tap toggles one option: In progress turns off and Walter Worker turns on.
        tap(filters, "In progress");
        tap(filters, "Walter Worker");
        // Reset returns to the starting choice, every state on and nobody picked, as the two
        // checks show.
        click(dialog.findViewById(R.id.btn_reset));
        assertTrue(checked(filters, "In progress"));
        assertFalse(checked(filters, "Walter Worker"));
        // The same two toggles again, this time kept with OK.
        tap(filters, "In progress");
        tap(filters, "Walter Worker");
        click(dialog.findViewById(R.id.btn_ok));
        // The confirmed choice replaces the list with three rows, Site clearance among them,
        // although the relevant filter hides it.
        assertEquals(Arrays.asList("Groundworks", "Site clearance", "Foundations"), rows(tasks));

        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("clear", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Search narrows the custom result by name and keeps the matching task's group row.
        assertEquals(Arrays.asList("Groundworks", "Site clearance"), rows(tasks));
    }

    @Test
    public void customFilterDialogRecreatedWithThePlannerClosesAndTheTasksStay() {
        DashboardActivity dashboard = logInFromStart(OWNER);
        // Clicking the card at grid position 1 starts the planner; building it from that intent
        // keeps its controller for recreate.
        loadedProjectsGrid(dashboard).findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<PlannerActivity> controller = Robolectric.buildActivity(PlannerActivity.class, nextStarted(dashboard)).setup();
        loadedList(controller.get(), TASKS, R.id.tasks_listview);
        // The custom filter is switched on and its dialog opened through the menu, so a dialog is
        // up when the activity is recreated.
        click(controller.get().getFragmentForTab(TASKS).getView().findViewById(R.id.custom_filter));
        ((Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.customize_filter, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate rebuilds the activity as on a configuration change; the new instance is used
        // from here.
        PlannerActivity planner = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment does not come back.
        assertNull(planner.getFragmentManager().findFragmentByTag("CustomTasksFilterDialogFragment"));
        // The list shows the default relevant rows rather than the seven custom ones, so the
        // custom filter is not kept either.
        assertEquals(Arrays.asList("Groundworks", "Foundations", "Structure", "Steel frame"), rows(loadedList(planner, TASKS, R.id.tasks_listview)));
    }

    @Test
    public void subcontractorSeesOnlyOwnProblemsAndCannotCreateCompanies() {
        // The roof problem exists, yet the worker's problems filter shows no rows.
        reportProblemOnRoof();
        PlannerActivity planner = openPlanner(logInFromStart(WORKER));
        ListView tasks = loadedList(planner, TASKS, R.id.tasks_listview);
        click(planner.getFragmentForTab(TASKS).getView().findViewById(R.id.problems_filter));
        assertEquals(Collections.emptyList(), rows(tasks));

        // Loading People first makes sure its page and button exist before the click.
        loadedList(planner, PEOPLE, R.id.people_listview);
        click(planner.getFragmentForTab(PEOPLE).getView().findViewById(R.id.btn_fab));
        CreateCompanyActivity company = Robolectric.buildActivity(CreateCompanyActivity.class, nextStarted(planner)).setup().get();
        // The worker reaches the company screen, but its create-company section is hidden.
        assertEquals(View.GONE, company.findViewById(R.id.create_company_layout).getVisibility());
    }

    @Test
    public void beatsFeedLiveAndAllPagesMarksReadAndOpensTask() {
        // Eight more beats in the project's feed: twelve, two pages.
        for (int i = 0; i < 8; i++) {
            JsonObject content = new JsonObject();
            content.addProperty("name", "Roof");
            content.addProperty("actor_full_name", "Mary Manager");
            JsonObject beat = new JsonObject();
            beat.addProperty("user_id", 3);
            beat.addProperty("item_type", "Package");
            beat.addProperty("item_id", 4);
            beat.addProperty("action", "new_comment");
            beat.addProperty("project_id", 1);
            beat.add("content", content);
            JsonObject projectBeat = new JsonObject();
            // insert returns the stored row; its generated id links the beat to project 1 through
            // project_beats.
            projectBeat.addProperty("beat_id", server.store().insert("beats", beat).get("id").getAsLong());
            projectBeat.addProperty("project_id", 1);
            server.store().insert("project_beats", projectBeat);
        }
        // logIn rather than logInFromStart keeps the dashboard's controller, so it can be paused
        // and resumed around the planner.
        ActivityController<DashboardActivity> dashboard = logIn(OWNER);
        RecyclerView grid = (RecyclerView) dashboard.get().findViewById(R.id.dashboard_grid);
        PlannerActivity planner = openPlanner(dashboard.get());
        // Before the feed is opened, the project card at grid position 1 shows an unread count of
        // 2.
        assertEquals("2", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unread_beats_count)).getText().toString());
        // Pausing the dashboard matches it going to the background under the planner; it is
        // resumed at the end.
        dashboard.pause();

        ListView beats = loadedList(planner, BEATS, R.id.beats_listview);
        // The default filter shows two beats.
        assertEquals(Arrays.asList("Tags were added to Steel frame", "Progress update: Steel frame is at 40%"), rows(beats));
        // Opening the feed marks it read on the back end: the beats status of the owner, user 1,
        // reaches zero unread.
        waitUntil(() -> server.store().rows("beats_statuses").stream()
                .anyMatch(status -> status.get("user_id").getAsLong() == 1 && status.get("total_unread").getAsInt() == 0));

        // The All filter loads the first page of ten rows.
        click(planner.getFragmentForTab(BEATS).getView().findViewById(R.id.all_filter));
        waitUntil(() -> rows(beats).size() == 10);
        // Selecting the last row scrolls to the end, which loads the second page, for twelve rows.
        beats.setSelection(beats.getAdapter().getCount() - 1);
        waitUntil(() -> rows(beats).size() == 12);
        // Index 11 is the last of the twelve.
        assertEquals("New task: Steel frame", rows(beats).get(11));

        // The header row above the feed opens nothing.
        beats.performItemClick(beats.getAdapter().getView(0, null, beats), 0, 0);
        // Nothing was started from the heading row.
        assertEquals(null, shadowOf(planner).peekNextStartedActivity());
        // A beat about a task opens that task's details, package 3.
        tap(beats, "Steel frame was assigned to Walter Worker");
        Intent opened = nextStarted(planner);
        assertEquals(PackageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3L, opened.getLongExtra(PackageDetailsActivity.PACKAGE, 0));

        // Back on the dashboard the project's unread stripe is gone.
        dashboard.resume();
        // Waits until the card at position 1 is bound again with its stripe GONE.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null
                && grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.beats_stripe).getVisibility() == View.GONE);
    }

    @Test
    public void peopleShowsTeamsWithMembersAndPersonDetailsCallsAndMails() {
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        ListView people = loadedList(planner, PEOPLE, R.id.people_listview);
        // Each team comes first, followed by its members.
        assertEquals(Arrays.asList("Bricks & Co", "Walter Worker", "Acme Builders", "Mary Manager", "Olivia Owner"), rows(people));

        tap(people, "Walter Worker");
        // Tapping a person starts PeopleDetailsActivity for that person.
        PeopleDetailsActivity details = startNext(planner, PeopleDetailsActivity.class);
        assertEquals("Walter Worker", ((TextView) details.findViewById(R.id.person_name)).getText().toString());
        assertEquals("Subcontractor", ((TextView) details.findViewById(R.id.role_name)).getText().toString());
        ListView list = (ListView) details.findViewById(R.id.people_details_list);
        // The details list holds company, phone and email, in that order.
        assertEquals(Arrays.asList("Bricks & Co", "+44 7700 900002", "worker@example.com"), rows(list));

        // A dialer and a mail app on the device.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+447700900002"));
        Intent mail = new Intent(Intent.ACTION_SEND).setType("*/*");
        // Registering a handler for each intent makes both resolvable through this package
        // manager.
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(dial, app("dialer"));
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(mail, app("mail"));
        tap(list, "+44 7700 900002");
        // Only the data is compared: tapping the phone row dials tel:+447700900002.
        assertEquals(dial.getData(), nextStarted(details).getData());
        tap(list, "worker@example.com");
        Intent sent = nextStarted(details);
        // Tapping the email row sends ACTION_SEND with the address in EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertArrayEquals(new String[]{"worker@example.com"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void inviteFromPeopleThroughTeamReachesBackEndAndMemberShows() {
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        ListView people = loadedList(planner, PEOPLE, R.id.people_listview);
        click(planner.getFragmentForTab(PEOPLE).getView().findViewById(R.id.btn_fab));
        // The intent is kept as the request that the invite's result is later matched to.
        Intent toCompany = nextStarted(planner);
        CreateCompanyActivity company = Robolectric.buildActivity(CreateCompanyActivity.class, toCompany).setup().get();
        ListView teams = (ListView) company.findViewById(R.id.listview);
        // The teams adapter is set once the teams have loaded.
        waitUntil(() -> teams.getAdapter() != null);
        assertEquals(Arrays.asList("Acme Builders", "Bricks & Co"), rows(teams));

        tap(teams, "Bricks & Co");
        // Choosing an existing team goes straight to the invite screen for it.
        InviteUserActivity invite = startNext(company, InviteUserActivity.class);
        assertEquals("Bricks & Co", ((TextView) invite.findViewById(R.id.company_name)).getText().toString());
        EditText address = (EditText) invite.findViewById(R.id.user_name);
        Toolbar toolbar = (Toolbar) invite.findViewById(R.id.toolbar);
        // Empty: nothing to send. Blank: the code's error, nothing sent.
        assertFalse(toolbar.getMenu().findItem(R.id.create_button).isVisible());
        address.setText(" ");
        assertTrue(toolbar.getMenu().findItem(R.id.create_button).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.create_button, 0);
        assertEquals(invite.getString(R.string.validation_sign_up_email),
                ((TextInputLayout) address.getParent().getParent()).getError().toString());
        // Still three members, so the blank address was not sent.
        assertEquals(3, server.store().rows("project_members").size());

        address.setText("new.builder@example.com");
        toolbar.getMenu().performIdentifierAction(R.id.create_button, 0);
        // A valid address is sent, and the screen finishes once the back end answers.
        waitUntil(invite::isFinishing);
        // The new member is row 4, in team 2 (the picked Bricks & Co), linked to a user with the
        // typed email.
        JsonObject member = server.store().row("project_members", 4);
        assertEquals(2L, member.get("team_id").getAsLong());
        assertEquals("new.builder@example.com", server.store().row("users", member.get("user_id").getAsLong()).get("email").getAsString());

        // The result travels past the finished company screen (FLAG_ACTIVITY_FORWARD_RESULT) to People.
        assertEquals(102, shadowOf(invite).getResultCode());
        // Delivers the result code and data to the planner as the answer to toCompany's request.
        shadowOf(planner).receiveResult(toCompany, 102, shadowOf(invite).getResultIntent());
        // The planner answers with a dialog naming the address and the project.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("new.builder@example.com was invited to Riverside Offices.", message.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The People list reloads to six rows, and the invitee, shown by email, heads Bricks &
        // Co's members.
        waitUntil(() -> rows(people).size() == 6);
        assertEquals(Arrays.asList("Bricks & Co", "new.builder@example.com", "Walter Worker", "Acme Builders", "Mary Manager", "Olivia Owner"), rows(people));
    }

    @Test
    public void inviteIntoNewCompanyCreatesItsTeam() {
        PlannerActivity planner = openPlanner(logInFromStart(OWNER));
        loadedList(planner, PEOPLE, R.id.people_listview);
        click(planner.getFragmentForTab(PEOPLE).getView().findViewById(R.id.btn_fab));
        CreateCompanyActivity company = Robolectric.buildActivity(CreateCompanyActivity.class, nextStarted(planner)).setup().get();
        ((EditText) company.findViewById(R.id.company_name)).setText("Stone Ltd");
        ((Toolbar) company.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.create_button, 0);
        InviteUserActivity invite = startNext(company, InviteUserActivity.class);
        ((EditText) invite.findViewById(R.id.user_name)).setText("mason@example.com");
        ((Toolbar) invite.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.create_button, 0);
        waitUntil(invite::isFinishing);
        // Member row 4's team, found through its team_id, is the newly created one named Stone
        // Ltd.
        JsonObject team = server.store().row("teams", server.store().row("project_members", 4).get("team_id").getAsLong());
        assertEquals("Stone Ltd", team.get("name").getAsString());
    }

    /** Logs in like logInFromStart, keeping the dashboard's controller to bring it back later. */
    private ActivityController<DashboardActivity> logIn(String email) {
        // A fresh DashboardActivity with no session starts LoginActivity, which is then launched.
        LoginActivity login = startNext(Robolectric.buildActivity(DashboardActivity.class).setup().get(), LoginActivity.class);
        submitLogin(login, email, PASSWORD);
        // The dashboard that the login starts is built from its intent, and its controller is
        // returned.
        return Robolectric.buildActivity(DashboardActivity.class, nextStarted(login)).setup();
    }

    private void reportProblemOnRoof() {
        // Package 4 is Roof; foresee_issues set to true marks it as a problem and is written back
        // before login, so the app loads it.
        JsonObject roof = server.store().row("packages", 4);
        roof.addProperty("foresee_issues", true);
        server.store().touch(roof);
    }

    /** Selects the tab and returns its list once the page's (delayed) load has set it. */
    private static ListView loadedList(PlannerActivity planner, int tab, int listId) {
        ((TabLayout) planner.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        ListView list = (ListView) planner.getFragmentForTab(tab).getView().findViewById(listId);
        // Advancing the clock one second runs the page's delayed load; waitUntil then covers work
        // still in flight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // At least one data row is needed, so this waits on any page that loads empty.
        waitUntil(() -> list.getAdapter() != null && !rows(list).isEmpty());
        return list;
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows' texts, header and footer rows left out. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Skips header rows at the start and footer rows at the end, and a null adapter yields an
        // empty list; for example, one header, four data rows and no footer give getCount 5 and
        // indexes 1 to 4.
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // Each row is a fresh view from the adapter, not the one on screen.
            texts.add(text(adapter.getView(i, null, list)));
        }
        return texts;
    }

    private static String text(View row) {
        // Ids are tried in this order and the first that is a TextView wins, so a row with both
        // name and title reports name.
        for (int id : new int[]{R.id.name, R.id.group_name, R.id.title, R.id.primary_text, R.id.header_name,
                R.id.person_name, R.id.company_name, R.id.team_name}) {
            View view = row.findViewById(id);
            if (view instanceof TextView) return ((TextView) view).getText().toString();
        }
        // A row with none of these ids gives null, which still takes a place in rows().
        return null;
    }

    /** Taps the list row showing the text. */
    private static void tap(ListView list, String text) {
        // position counts header rows, matching the adapter position that performItemClick
        // expects.
        int i = position(list, text);
        // The click gets a freshly built row view and the adapter's item id for that position.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(ListView list, String text) {
        // Reads the checkbox of a freshly bound row, so it reflects the adapter's state.
        return ((CheckBox) list.getAdapter().getView(position(list, text), null, list).findViewById(R.id.checkbox)).isChecked();
    }

    private static int position(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        // Scans every adapter position, headers included; on duplicate texts the first row wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(text(adapter.getView(i, null, list)))) return i;
        }
        // The failure message lists the data rows present.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    private static ResolveInfo app(String name) {
        // A minimal ResolveInfo whose package and activity name are both the given name, enough
        // for the package manager to return it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name;
        return info;
    }
}
