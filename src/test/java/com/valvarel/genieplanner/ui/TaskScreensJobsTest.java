/*
 * Drives the task screens end to end under Robolectric. Each test logs in, opens a project's task
 * list and a task, acts on the screens, then checks both the views and the rows left in the
 * server's store. Most tests go through openTask, perform clicks or menu actions, and use
 * waitForReload to block until the details screen has rebuilt its list from the server's answer.
 * Child screens are taken from the intent their parent started, and returnResult hands their
 * results back, since each screen is built on its own. The remaining helpers find rows and texts
 * in view trees, type into fields, and read the latest dialog, popup or store row.
 */
package com.valvarel.genieplanner.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.BrowseDependenciesActivity;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.EditDependencyActivity;
import com.valvarel.genieplanner.ui.activities.EditPackageActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.activities.ProgressReportActivity;
import com.valvarel.genieplanner.ui.activities.RejectReportActivity;
import com.valvarel.genieplanner.ui.activities.ReopenPackageActivity;
import com.valvarel.genieplanner.ui.activities.SelectUserActivity;
import com.valvarel.genieplanner.ui.mentions.MentionsPopupTextView;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.widgets.TagsCompleteTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task screens, reached from the app's start (log in, the project's tile on the
 * dashboard, the Tasks tab, a task), against the back-end stand-in.
 */
public class TaskScreensJobsTest extends AppJobTest {

    @Test
    public void taskDetailsShowFieldsStateButtonsAndAuditTrail() {
        PackageDetailsActivity details = openTask(OWNER, "Steel frame");

        // The header is read once here, before any reload. After a reload a fresh call to header
        // is needed, because getView builds a new view from the adapter's current data.
        View header = header(details);
        assertEquals("Steel frame", text(header, R.id.name));
        assertEquals("Erect the steel frame", text(header, R.id.description));
        assertEquals("steel, crane", text(header, R.id.tags_text));
        assertEquals("1", text(header, R.id.dependencies_number));
        // The one predecessor makes its container visible, while a task with no files hides the
        // file container entirely.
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
        // Trail rows come newest first, so the latest report sits above the assignment and the
        // creation entry.
        assertEquals(Arrays.asList("Tags added: steel, crane", "Reported 40%: Columns up on grid A",
                "Assigned to Walter Worker", "Created by Olivia Owner"), trail(details));
    }

    @Test
    public void commentMentionsAMember() {
        PackageDetailsActivity details = openTask(OWNER, "Steel frame");
        MentionsPopupTextView field = (MentionsPopupTextView) header(details).findViewById(R.id.message_content);
        // Typing "@Wal" leaves the cursor after the partial name, so the suggestion popup filters
        // on it. The wait polls until a popup is showing and lists the member.
        type(field, "Please ask @Wal");
        waitUntil(() -> popupList() != null && row(popupList(), "Walter Worker") >= 0);
        ListView suggestions = popupList();
        // Tapping the suggestion puts the mention in place of the partial name. The next insert
        // lands at the cursor after it, giving the full sentence.
        tap(suggestions, "Walter Worker");
        type(field, " to check");

        waitForReload(details, () -> header(details).findViewById(R.id.send_message_button).performClick());
        // The comment is stored with a token carrying the member's id, while the trail row below
        // shows the member's name. The same id 2 goes into the audit trail's mentions.
        assertEquals("Please ask @#user{2} to check", last("comments").get("content").getAsString());
        assertEquals(2, last("audit_trails").getAsJsonObject("content").getAsJsonArray("mentions").get(0)
                .getAsJsonObject().get("user_id").getAsLong());
        assertEquals("Please ask Walter Worker to check", trail(details).get(0));
    }

    @Test
    public void requestUpdateReachesBackEnd() {
        PackageDetailsActivity details = openTask(OWNER, "Steel frame");
        // The click runs inside waitForReload, so the adapter captured before it is the one the
        // reload replaces.
        waitForReload(details, () -> header(details).findViewById(R.id.request_update_button).performClick());
        assertEquals("report_request", last("audit_trails").get("action").getAsString());
        // user_id records who asked. The owner's request here stores 1, while the worker's request
        // in the subcontractor test stores 2.
        assertEquals(1, last("audit_trails").get("user_id").getAsLong());
        assertEquals("Update requested from Walter Worker", trail(details).get(0));
    }

    /** A subcontractor on someone else's task: no editing, and a warning before reporting or asking. */
    @Test
    public void subcontractorIsWarnedOnOthersTask() {
        PackageDetailsActivity details = openTask(WORKER, "Roof");
        assertFalse(menu(details).findItem(R.id.edit_menu_button).isVisible());

        header(details).findViewById(R.id.report_in_button).performClick();
        // The warning comes up before anything is sent or any screen is started.
        assertEquals("This task is assigned to Mary Manager. Report progress anyway?", dialogMessage());
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Answering no leaves no started activity, so the report screen never opens.
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        header(details).findViewById(R.id.request_update_button).performClick();
        assertEquals("Ask Mary Manager for a progress update?", dialogMessage());
        // The positive answer runs inside the wait, since only that answer sends the request and
        // triggers the reload.
        waitForReload(details, () -> answer(AlertDialog.BUTTON_POSITIVE));
        assertEquals("report_request", last("audit_trails").get("action").getAsString());
        assertEquals(2, last("audit_trails").get("user_id").getAsLong());
    }

    /** The assignee reports (he may neither edit nor ask himself for an update); issues need a comment. */
    @Test
    public void progressReportWithFile() throws IOException {
        PackageDetailsActivity details = openTask(WORKER, "Steel frame");
        assertFalse(menu(details).findItem(R.id.edit_menu_button).isVisible());
        // INVISIBLE rather than GONE, so the hidden button still takes its place in the button
        // row.
        assertEquals(View.INVISIBLE, header(details).findViewById(R.id.request_update_button).getVisibility());
        header(details).findViewById(R.id.report_in_button).performClick();
        ProgressReportActivity report = startNext(details, ProgressReportActivity.class);
        EditText progress = (EditText) report.findViewById(R.id.progress_editable_value);
        // A number too long for an int is taken as the maximum.
        progress.setText("99999999999");
        // The field rewrites its own text as soon as the text changes, so the clamped value reads
        // back before the next setText.
        assertEquals("100", progress.getText().toString());
        progress.setText("60");
        ((CompoundButton) report.findViewById(R.id.issues_switch)).setChecked(true);
        // Saving with the issues switch on and an empty comment only shows a toast.
        menu(report).performIdentifierAction(R.id.save_button, 0);
        assertEquals("Please describe the issues you foresee", ShadowToast.getTextOfLatestToast());
        // The store already holds this task's 40% report, so the count staying at one shows the
        // refused save sent nothing.
        assertEquals(1, server.store().rows("progress_reports").size());

        type((EditText) report.findViewById(R.id.comments), "Crane delayed");
        // "Delivery note 42" is 16 ASCII characters, each one byte in UTF-8, which is the
        // file_size checked below.
        attachFile(report, "delivery.txt", "Delivery note 42");
        // The text helper searches a view tree, so the count is read from the screen's decor view.
        assertEquals("(1)", text(report.getWindow().getDecorView(), R.id.files_number));
        menu(report).performIdentifierAction(R.id.save_button, 0);
        // Saving finishes the report screen. Handing its result to the details screen is what
        // triggers the reload waited for here.
        waitForReload(details, () -> returnResult(report, details));
        JsonObject sent = last("progress_reports");
        // The 60 typed is sent as 0.6, so progress travels as a fraction of one.
        assertEquals(0.6, sent.get("actual_progress").getAsDouble(), 1e-9);
        assertTrue(sent.get("foresee_issues").getAsBoolean());
        assertEquals("Crane delayed", sent.get("comment").getAsString());
        JsonObject file = last("attachments");
        assertEquals("delivery.txt", file.get("file_name").getAsString());
        assertEquals("text/plain", file.get("file_content_type").getAsString());
        assertEquals(16, file.get("file_size").getAsInt());
        // The report points at its file by id, so its first attachment id must match the newest
        // attachment row.
        assertEquals(sent.getAsJsonArray("attachments_ids").get(0).getAsLong(), file.get("id").getAsLong());
        assertEquals(0.6, pkg("Steel frame").get("progress").getAsDouble(), 1e-9);
        assertEquals("60%", text(header(details), R.id.progress_percent));
        assertEquals("Reported 60%: Crane delayed", trail(details).get(0));
        // The report's file stays in the task's file strip.
        assertEquals(1, ((ViewGroup) header(details).findViewById(R.id.image_carousel)).getChildCount());
    }

    @Test
    public void signOffCompletedTask() {
        PackageDetailsActivity details = openTask(OWNER, "Foundations");
        // A task waiting for sign-off shows no reporting buttons, only the sign-off ones.
        assertEquals(View.GONE, header(details).findViewById(R.id.reporting_buttons).getVisibility());
        assertFalse(menu(details).findItem(R.id.reopen_button).isVisible());
        waitForReload(details, () -> header(details).findViewById(R.id.sign_off_button).performClick());
        assertTrue(pkg("Foundations").get("validated").getAsBoolean());
        assertEquals("Signed off by Olivia Owner", trail(details).get(0));
        assertEquals(View.GONE, header(details).findViewById(R.id.signing_off_buttons).getVisibility());
        // After sign-off the task can be reopened, so the menu item now appears.
        assertTrue(menu(details).findItem(R.id.reopen_button).isVisible());
    }

    /** Rejecting needs a reason; the progress goes back to what the manager sets. */
    @Test
    public void rejectReportWithProgressAndComment() {
        PackageDetailsActivity details = openTask(OWNER, "Foundations");
        header(details).findViewById(R.id.reject_button).performClick();
        RejectReportActivity reject = startNext(details, RejectReportActivity.class);
        EditText progress = (EditText) reject.findViewById(R.id.progress_editable_value);
        // The reject screen opens a completed task at 99 rather than 100.
        assertEquals("99", progress.getText().toString());
        menu(reject).performIdentifierAction(R.id.save_button, 0);
        // With no comment nothing is sent, and a toast asks for a reason.
        assertEquals("Please give a reason for rejecting", ShadowToast.getTextOfLatestToast());

        progress.setText("80");
        // The comment ends in a partial mention, which the suggestion tap below completes. The
        // trail later shows the member's name in its place.
        type((EditText) reject.findViewById(R.id.comments), "Slab cracked, ask @Wal");
        waitUntil(() -> popupList() != null && row(popupList(), "Walter Worker") >= 0);
        tap(popupList(), "Walter Worker");
        menu(reject).performIdentifierAction(R.id.save_button, 0);
        waitForReload(details, () -> returnResult(reject, details));
        JsonObject pkg = pkg("Foundations");
        // The 80 set here is stored as 0.8, and the task's work state falls back to in_progress.
        assertEquals(0.8, pkg.get("progress").getAsDouble(), 1e-9);
        assertEquals("in_progress", pkg.get("work_state").getAsString());
        assertEquals("Update rejected, progress set back to 80%: Slab cracked, ask Walter Worker", trail(details).get(0));
        assertEquals("80%", text(header(details), R.id.progress_percent));
    }

    /** A task counted in more than 100 units opens at 99% of them and keeps that when sent back. */
    @Test
    public void rejectReportOfCustomUnitsTaskKeepsItsProgress() {
        // Sets package row 4 to completed before the screen loads it, so that the Roof task,
        // opened next, offers the reject button.
        server.store().row("packages", 4).addProperty("work_state", "completed");
        PackageDetailsActivity details = openTask(OWNER, "Roof");
        header(details).findViewById(R.id.reject_button).performClick();
        RejectReportActivity reject = startNext(details, RejectReportActivity.class);
        // The seek bar counts in the task's own units, so 99% shows as 792 rather than 99. The
        // store still gets 0.99 back below.
        assertEquals(792, ((SeekBar) reject.findViewById(R.id.progress_seekbar)).getProgress());
        type((EditText) reject.findViewById(R.id.comments), "Only half the deck is laid");
        menu(reject).performIdentifierAction(R.id.save_button, 0);
        waitForReload(details, () -> returnResult(reject, details));
        assertEquals(0.99, pkg("Roof").get("progress").getAsDouble(), 1e-9);
    }

    @Test
    public void reopenSignedOffTask() {
        // Site clearance is already signed off, so the reopen item is in its menu.
        PackageDetailsActivity details = openTask(OWNER, "Site clearance");
        menu(details).performIdentifierAction(R.id.reopen_button, 0);
        ReopenPackageActivity reopen = startNext(details, ReopenPackageActivity.class);
        ((EditText) reopen.findViewById(R.id.progress_editable_value)).setText("90");
        type((EditText) reopen.findViewById(R.id.comments), "Regrade the north corner");
        menu(reopen).performIdentifierAction(R.id.save_button, 0);
        waitForReload(details, () -> returnResult(reopen, details));
        JsonObject pkg = pkg("Site clearance");
        assertFalse(pkg.get("validated").getAsBoolean());
        assertEquals(0.9, pkg.get("progress").getAsDouble(), 1e-9);
        // The reopen comment is kept inside the audit trail entry's content.
        assertEquals("Regrade the north corner", last("audit_trails").getAsJsonObject("content").get("report_comment").getAsString());
        assertEquals("Sign-off withdrawn by Olivia Owner", trail(details).get(0));
        assertEquals("90%", text(header(details), R.id.progress_percent));
        assertFalse(menu(details).findItem(R.id.reopen_button).isVisible());
    }

    /** Predecessors: only other, not yet linked tasks can be added; a lag is set, changed, and the link removed. */
    @Test
    public void dependenciesBrowseAddEditDelete() {
        PackageDetailsActivity details = openTask(OWNER, "Steel frame");
        header(details).findViewById(R.id.depencencies_container).performClick();
        // The screen is built through a controller instead of startNext, so the test can pause and
        // resume it later to make it load its list again.
        ActivityController<BrowseDependenciesActivity> browse = Robolectric.buildActivity(BrowseDependenciesActivity.class,
                nextStarted(details)).setup();
        ListView predecessors = (ListView) browse.get().findViewById(R.id.listview);
        // The predecessor list fills after the load comes back, hence the polling.
        waitUntil(() -> row(predecessors, "Foundations") >= 0);

        browse.get().findViewById(R.id.btn_fab).performClick();
        EditDependencyActivity add = startNext(browse.get(), EditDependencyActivity.class);
        ListView candidates = (ListView) add.findViewById(R.id.listview);
        waitUntil(() -> row(candidates, "Site clearance") >= 0);
        // Foundations is already a predecessor and Steel frame is the task itself, so neither is
        // offered.
        assertEquals(-1, row(candidates, "Foundations"));
        assertEquals(-1, row(candidates, "Steel frame"));
        // A picked task can be put back for another one.
        tap(candidates, "Handover");
        // Once a task is picked, the button appears. Clicking it puts the pick back and shows the
        // candidate list again.
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_fab).getVisibility());
        add.findViewById(R.id.btn_fab).performClick();
        assertEquals(View.VISIBLE, candidates.getVisibility());
        tap(candidates, "Site clearance");
        Spinner lag = (Spinner) add.findViewById(R.id.lead_lag_value);
        // The spinner moves one day per position. Starting from zero lag, two steps down give
        // delay_days 2 in the stored link.
        lag.setSelection(lag.getSelectedItemPosition() + 2);
        confirm(add, R.id.create_button);
        JsonObject added = last("package_dependencies");
        assertEquals(3, added.get("package_id").getAsLong());
        assertEquals(1, added.get("prerequisite_id").getAsLong());
        assertEquals(2, added.get("delay_days").getAsInt());

        // Pausing and resuming makes the browse screen fetch its list again, and the new link's
        // row then shows its lag.
        browse.pause().resume();
        waitUntil(() -> row(predecessors, "2 day(s) lag") >= 0);
        tap(predecessors, "Site clearance");
        EditDependencyActivity edit = startNext(browse.get(), EditDependencyActivity.class);
        lag = (Spinner) edit.findViewById(R.id.lead_lag_value);
        assertEquals("2 days", ((TextView) lag.getAdapter().getView(lag.getSelectedItemPosition(), null, lag)).getText().toString());
        // From 2 days, three positions back give -1, so the stored delay becomes -1.
        lag.setSelection(lag.getSelectedItemPosition() - 3);
        confirm(edit, R.id.create_button);
        assertEquals(-1, server.store().row("package_dependencies", added.get("id").getAsLong()).get("delay_days").getAsInt());

        browse.pause().resume();
        waitUntil(() -> row(predecessors, "-1 day(s) lag") >= 0);
        tap(predecessors, "Site clearance");
        EditDependencyActivity delete = startNext(browse.get(), EditDependencyActivity.class);
        delete.findViewById(R.id.btn_fab).performClick();
        assertEquals("Remove this predecessor?", dialogMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        // The delete screen finishes once the removal has gone through, and the store row is gone
        // afterwards.
        waitUntil(delete::isFinishing);
        assertEquals(null, server.store().row("package_dependencies", added.get("id").getAsLong()));

        browse.pause().resume();
        // Only Foundations is left as a predecessor after the removal.
        waitUntil(() -> row(predecessors, "Site clearance") < 0 && row(predecessors, "Foundations") >= 0);
        waitForReload(details, () -> {
            // The back press finishes the browse screen. Its result, handed to the details screen,
            // makes it reload, and the predecessor count reads 1 again.
            browse.get().onBackPressed();
            returnResult(browse.get(), details);
        });
        assertEquals("1", text(header(details), R.id.dependencies_number));
    }

    /** The milestone Handover, with one tag: renamed, described, auto-scheduled, retagged and assigned. */
    @Test
    public void editTask() {
        JsonObject handover = pkg("Handover");
        // Tag 3 is added to Handover's row before the screen reads it, giving the one tag the edit
        // screen starts with.
        handover.getAsJsonArray("tag_ids").add(3);
        server.store().touch(handover);
        PackageDetailsActivity details = openTask(OWNER, "Handover");
        menu(details).performIdentifierAction(R.id.edit_button, 0);
        EditPackageActivity edit = startNext(details, EditPackageActivity.class);
        assertEquals("Milestone", text(edit.getWindow().getDecorView(), R.id.task_duration));
        // A milestone shows "Milestone" as its duration and hides the end date.
        assertEquals(View.GONE, edit.findViewById(R.id.end_date_container).getVisibility());

        ((EditText) edit.findViewById(R.id.task_name)).setText("Client handover");
        ((EditText) edit.findViewById(R.id.description)).setText("Keys and manuals to the client");
        // Flipping the scheduling switch is what later stores auto_schedule instead of the manual
        // setting a new task gets.
        edit.findViewById(R.id.scheduling_switch).performClick();
        TagsCompleteTextView tags = (TagsCompleteTextView) edit.findViewById(R.id.tags);
        assertEquals("inspection", tags.getObjects().get(0).getName());
        tags.removeObject(tags.getObjects().get(0)); // as tapping the token does
        // "crane" matches one existing tag, which completion picks. "keys" matches none, so
        // completion creates a tag, stored as the newest tags row.
        addTag(tags, "crane", 1);
        addTag(tags, "keys", 0);
        edit.findViewById(R.id.assignee_container).performClick();
        SelectUserActivity select = startNext(edit, SelectUserActivity.class);
        tap((ListView) select.findViewById(R.id.users_list), "Mary Manager");
        // The picker's result goes straight back to the edit screen, which shows the chosen name
        // before anything is saved.
        returnResult(select, edit);
        assertEquals("Mary Manager", text(edit.findViewById(R.id.assignee_container), R.id.assignee_name));

        waitForReload(details, () -> {
            // Saving and handing the result back both run inside the wait, so the details screen
            // reloads from the saved task.
            menu(edit).performIdentifierAction(R.id.save_button, 0);
            returnResult(edit, details);
        });
        JsonObject saved = pkg("Client handover");
        assertEquals("Keys and manuals to the client", saved.get("package_description").getAsString());
        assertTrue(saved.get("milestone").getAsBoolean());
        assertEquals("auto_schedule", saved.get("scheduling_type").getAsString());
        assertEquals(3, saved.get("assigned_user_id").getAsLong());
        assertEquals("keys", last("tags").get("name").getAsString());
        // tag_ids follows the token order: the existing crane tag's id first, then the id of the
        // keys tag just created.
        assertEquals("[2," + last("tags").get("id").getAsLong() + "]", saved.get("tag_ids").toString());
        View header = header(details);
        assertEquals("Client handover", text(header, R.id.name));
        assertEquals("Keys and manuals to the client", text(header, R.id.description));
        assertEquals("crane, keys", text(header, R.id.tags_text));
        assertEquals(View.VISIBLE, header.findViewById(R.id.milestone_icon).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.assignee_icon).getVisibility());
    }

    /** A new task from the Tasks page's button; it needs a name. */
    @Test
    public void createTaskFromPlanner() {
        DashboardActivity dashboard = logInFromStart(OWNER);
        PlannerActivity planner = openPlanner(dashboard);
        // Tab 1 is the Tasks page, and its button opens the edit screen with no task.
        planner.getFragmentForTab(1).getView().findViewById(R.id.btn_fab).performClick();
        EditPackageActivity create = startNext(planner, EditPackageActivity.class);
        menu(create).performIdentifierAction(R.id.save_button, 0);
        // The error sits on the TextInputLayout, two levels above its EditText, because the layout
        // wraps the field in an inner frame.
        assertEquals("Task name is required", ((TextInputLayout) create.findViewById(R.id.task_name).getParent().getParent()).getError());
        // The store still holds its five tasks, so the nameless save sent nothing.
        assertEquals(5, server.store().rows("packages").size());

        ((EditText) create.findViewById(R.id.task_name)).setText("Scaffolding");
        confirm(create, R.id.save_button);
        JsonObject created = last("packages");
        assertEquals("Scaffolding", created.get("name").getAsString());
        assertEquals(1, created.get("project_id").getAsLong());
        assertEquals("manual", created.get("scheduling_type").getAsString());
        // The new task is also linked into the project as a project item carrying its id.
        assertEquals(created.get("id").getAsLong(), last("project_items").get("package_id").getAsLong());
    }

    /**
     * Logs in, opens the seed project from the dashboard grid, its Tasks tab with the Custom filter
     * (every task) and the task named name.
     */
    private PackageDetailsActivity openTask(String email, String name) {
        PlannerActivity planner = openPlanner(logInFromStart(email));
        ((TabLayout) planner.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View page = planner.getFragmentForTab(1).getView();
        ListView tasks = (ListView) page.findViewById(R.id.tasks_listview);
        // The list needs its adapter before a refresh is requested.
        waitUntil(() -> tasks.getAdapter() != null);
        pullToRefresh(planner, tasks);
        page.findViewById(R.id.custom_filter).performClick();
        waitUntil(() -> row(tasks, name) >= 0);
        tap(tasks, name);
        PackageDetailsActivity details = startNext(planner, PackageDetailsActivity.class);
        // With an empty action this waits only for the details screen's first load to replace the
        // adapter it started with.
        waitForReload(details, () -> { });
        return details;
    }

    /** Types a tag and, once the suggestions are filtered, completes it: the suggestion if any, else a new tag. */
    private static void addTag(TagsCompleteTextView tags, String name, int suggestions) {
        type(tags, name);
        // The count must reach exactly the expected number. A name matching more tags than that
        // keeps the wait going.
        waitUntil(() -> tags.getAdapter().getCount() == suggestions);
        tags.performCompletion();
    }

    /**
     * Pulls the Tasks list down to refresh it and waits for the refresh to end. The first load
     * fetches the packages and the tags side by side, and a package saved after the tags stores
     * its tags as bare ids; the refresh brings their names back.
     */
    private static void pullToRefresh(PlannerActivity planner, ListView tasks) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tasks.getParent();
        // Refreshing is set first so the wait below cannot pass before the refresh has begun. The
        // wait ends once the fragment clears the flag.
        swipe.setRefreshing(true);
        ((SwipeRefreshUtil.RequestDataRefreshCallback) planner.getFragmentForTab(1)).requestDataRefresh();
        waitUntil(() -> !swipe.isRefreshing());
    }

    /** Runs action, then waits until the details screen has reloaded (it rebuilds its list then). */
    private static void waitForReload(PackageDetailsActivity details, Runnable action) {
        // Adapter identity is the signal. Any new adapter ends the wait, including the first one
        // replacing null.
        Object before = list(details).getAdapter();
        action.run();
        waitUntil(() -> list(details).getAdapter() != before);
    }

    /** Taps the row showing text. */
    private static void tap(ListView list, String text) {
        int row = row(list, text);
        // The row index is passed as both position and id, with a freshly built row view standing
        // in for the tapped one.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Taps the screen's confirm item and waits for the screen to close. */
    private static void confirm(Activity screen, int item) {
        menu(screen).performIdentifierAction(item, 0);
        // Waits for the screen to finish, so the test continues only after the save has gone
        // through.
        waitUntil(screen::isFinishing);
    }

    /** Waits for child to finish and hands its result to parent, as Android does. */
    private static void returnResult(Activity child, Activity parent) {
        waitUntil(child::isFinishing);
        // child.getIntent() is the intent the parent started, which lets the parent's shadow match
        // it to its request. The code and data are whatever the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Adds a file through the screen's "add files" row, its "upload a file" choice and a file picker. */
    private static void attachFile(Activity activity, String name, String content) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        // The file is written into the app's cache directory so the screen can read it back
        // through its file Uri.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Storage permissions are granted up front so the screen asks for none.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A picker activity with a filter for GET_CONTENT on any type is registered, so the pick
        // intent has an activity to resolve to.
        ComponentName picker = new ComponentName("org.example.files", "org.example.files.Picker");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked exception, which is wrapped as a test failure.
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(picker, filter);

        activity.findViewById(R.id.add_files_row).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The fourth choice, index 3, is the one that starts the file pick.
        choices.performItemClick(choices.getAdapter().getView(3, null, choices), 3, 3);
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer is delivered directly as an OK result carrying the file's Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Types text at the cursor, as the keyboard does. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        // Inserting at the cursor instead of calling setText keeps text already there, such as a
        // completed mention. The field's text watchers see an insertion, as with typing.
        field.getText().insert(field.getSelectionStart(), text);
    }

    /** The list of the latest popup (e.g. mention suggestions), once shown. */
    private static ListView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null while no popup is showing, so callers can poll until one is.
        if (popup == null || !popup.isShowing()) return null;
        View content = popup.getContentView();
        // The content may be the list itself or a group whose first child is the list.
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
    }

    private static String dialogMessage() {
        // Reads the standard message view of the most recent dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The newest row of a back-end table. */
    private JsonObject last(String table) {
        List<JsonObject> rows = server.store().rows(table);
        // The newest row is the last one in the table's list. An empty table makes this throw.
        return rows.get(rows.size() - 1);
    }

    private JsonObject pkg(String name) {
        // Finds the first package whose name matches exactly. get() throws when none does, so a
        // renamed task must be looked up by its new name.
        return server.store().rows("packages").stream().filter(p -> name.equals(p.get("name").getAsString())).findFirst().get();
    }

    private static ListView list(PackageDetailsActivity details) {
        return (ListView) details.findViewById(R.id.package_details_list);
    }

    private static View header(PackageDetailsActivity details) {
        // Position 0 is the header, built fresh from the adapter's current data on every call.
        return list(details).getAdapter().getView(0, null, list(details));
    }

    /** The audit-trail rows' texts, newest first. */
    private static List<String> trail(PackageDetailsActivity details) {
        ListView list = list(details);
        List<String> rows = new ArrayList<>();
        // Starts at 1 to skip the header row.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list), R.id.content));
        }
        return rows;
    }

    private static Menu menu(Activity activity) {
        // Idling the main looper runs posted work first, so the menu reflects item visibility
        // changed after a load.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static View find(ViewGroup parent, String text) {
        // Checks only direct children, while has searches deeper.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (has(parent.getChildAt(i), text)) return parent.getChildAt(i);
        }
        return null;
    }

    private static int row(ListView list, String text) {
        // A missing adapter yields -1 instead of failing, so waits can poll before the list is
        // filled.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (has(list.getAdapter().getView(i, null, list), text)) return i;
        }
        return -1;
    }

    private static boolean has(View view, String text) {
        // The whole text must match, not just part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        // Groups are searched depth first through find, so a text anywhere inside a row counts.
        return view instanceof ViewGroup && find((ViewGroup) view, text) != null;
    }
}
