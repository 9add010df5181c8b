/*
 * Shows a list dialog where the user ticks task states and assignees, and hands the choices back
 * through a listener. newInstance stores the criteria, members, teams and managers in fields, and
 * onCreateView turns the criteria into a flat row list through parseFilterCriteria, then binds it
 * to CustomTaskFilterAdapter. Tapping a selectable row flips its checked flag in place, so the
 * rows themselves hold the pending selection until getCurrentCriteria reads them back into new
 * criteria. OK and Cancel notify the listener and then dismiss; Reset only notifies, and the
 * caller can push new criteria through setFilterCriteria to rebuild the rows.
 */
package com.valvarel.genieplanner.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.TaskProgressState;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.tasksfiltering.CustomTasksFilterCriteria;
import com.valvarel.genieplanner.tasksfiltering.ISelectableItem;
import com.valvarel.genieplanner.tasksfiltering.TaskStateSelection;
import com.valvarel.genieplanner.tasksfiltering.UnassignedUserSelection;
import com.valvarel.genieplanner.tasksfiltering.UserSelection;
import com.valvarel.genieplanner.ui.adapters.CustomTaskFilterAdapter;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CustomTasksFilterDialogFragment extends DialogFragment {
    private ProjectMembersManager projectMembersManager;
    private UserManager userManager;
    /**
     * Together with teams, passed to getTeamsAndUsers each time the rows are rebuilt.
     */
    private OrderedRealmCollection<ProjectMember> projectMembers;
    private OrderedRealmCollection<Team> teams;
    private CustomTasksFilterDialogListener listener;
    /**
     * Mixed-type rows: String section labels, TaskStateSelection, UnassignedUserSelection, Team
     * and UserSelection; parseFilterCriteria replaces the whole list rather than editing it.
     */
    private List<Object> filterOptions = new ArrayList<>();
    /**
     * Null until onCreateView runs; getCurrentCriteria and setFilterCriteria test for that.
     */
    private CustomTaskFilterAdapter filterAdapter;
    /**
     * The criteria the rows were built from; null means the fragment did not come from
     * newInstance.
     */
    private CustomTasksFilterCriteria filterCriteria;

    /**
     * Leaves every collaborator null; only newInstance fills them, and onCreateView handles the
     * null case.
     */
    public CustomTasksFilterDialogFragment() {
    }

    /**
     * Assigns the collaborators straight to fields instead of an arguments Bundle, so they are
     * lost when the system recreates the fragment.
     */
    public static CustomTasksFilterDialogFragment newInstance(CustomTasksFilterDialogListener listener,
                                                              CustomTasksFilterCriteria filterCriteria,
                                                              OrderedRealmCollection<ProjectMember> projectMembers,
                                                              OrderedRealmCollection<Team> teams,
                                                              UserManager userManager,
                                                              ProjectMembersManager projectMembersManager) {
        CustomTasksFilterDialogFragment fragment = new CustomTasksFilterDialogFragment();

        fragment.projectMembers = projectMembers;
        fragment.teams = teams;
        fragment.userManager = userManager;
        fragment.projectMembersManager = projectMembersManager;
        fragment.filterCriteria = filterCriteria;
        fragment.listener = listener;

        return fragment;
    }

    /**
     * Before the view exists this returns the stored criteria unchanged; afterwards it builds new
     * criteria from the checked rows, and Team rows and labels match no branch. Example: with only
     * IN_PROGRESS and the unassigned row ticked, the result holds states {IN_PROGRESS} and
     * assignedUserIds [null].
     */
    public CustomTasksFilterCriteria getCurrentCriteria() {
        if(filterAdapter == null) {
            return filterCriteria;
        }

        CustomTasksFilterCriteria criteria = new CustomTasksFilterCriteria();
        // Starts empty, so an all-unticked status section yields an empty set, not the stored one.
        criteria.selectedTaskStates = EnumSet.noneOf(TaskProgressState.class);

        for (int i = 0; i < filterAdapter.getCount(); i++) {
            Object item = filterAdapter.getItem(i);
            if (item instanceof TaskStateSelection) {
                TaskStateSelection selection = (TaskStateSelection) item;
                if (selection.isChecked()) {
                    criteria.selectedTaskStates.add(selection.getState());
                }
            } else if (item instanceof UserSelection) {
                UserSelection selection = (UserSelection) item;
                if (selection.isChecked()) {
                    criteria.assignedUserIds.add(selection.getUser().getId());
                }
            } else if (item instanceof UnassignedUserSelection) {
                if (((UnassignedUserSelection) item).isChecked()) {
                    // Null stands for "no assignee", the same key parseFilterCriteria checks with
                    // matchesAssignee(null).
                    criteria.assignedUserIds.add(null);
                }
            }
        }

        return criteria;
    }

    /**
     * Any ticks the user made are dropped, because new selection objects replace the old rows.
     * parseFilterCriteria reads resources, so the fragment must be attached. Without a view only
     * the list is rebuilt, and onCreateView parses again anyway.
     */
    public void setFilterCriteria(CustomTasksFilterCriteria filterCriteria) {
        this.filterCriteria = filterCriteria;
        parseFilterCriteria();
        if(filterAdapter != null) {
            filterAdapter.setData(filterOptions);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Uses the fragment's theme and drops the title bar, so only the inflated layout shows.
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), getTheme());
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (filterCriteria == null) {
            // Recreated by the system through the empty constructor, without its collaborators:
            // the rows can't be rebuilt, so the fragment goes without showing its dialog.
            setShowsDialog(false);
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_task_filters, container, false);
        final ListView filtersListView = (ListView)view.findViewById(R.id.filters_list);
        // Rebuilt on each view creation so the ticks follow filterCriteria, not an earlier view's
        // state.
        parseFilterCriteria();
        filterAdapter = new CustomTaskFilterAdapter(getActivity(), userManager, filterOptions);
        filtersListView.setAdapter(filterAdapter);
        filtersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Object selectedObject = filtersListView.getItemAtPosition(position);
                // Rows that are not ISelectableItem, such as the String labels, ignore taps.
                if (selectedObject instanceof ISelectableItem) {
                    final ISelectableItem selectedFilter = (ISelectableItem) selectedObject;
                    selectedFilter.setChecked(!selectedFilter.isChecked());
                    // Makes the adapter redraw the toggled row's checked state.
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });

        final Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read getCurrentCriteria from
                // the live rows.
                listener.onConfirmFilter(CustomTasksFilterDialogFragment.this);
                CustomTasksFilterDialogFragment.this.dismiss();
            }
        });

        final Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel leaves filterCriteria untouched; the rows' ticks are simply discarded
                // with the dialog.
                listener.onCancelFilter(CustomTasksFilterDialogFragment.this);
                CustomTasksFilterDialogFragment.this.dismiss();
            }
        });

        final Button btnReset = (Button) view.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog stays open; the listener can refill the rows through
                // setFilterCriteria.
                listener.onResetFilter(CustomTasksFilterDialogFragment.this);
            }
        });

        return view;
    }

    /**
     * Fixed order: status label, six state rows, assignee label, the unassigned row, then teams
     * and users in the order getTeamsAndUsers returns them. Initial ticks come from
     * filterCriteria, which must be non-null; objects that are neither Team nor User are dropped.
     */
    private void parseFilterCriteria() {
        filterOptions = new ArrayList<>();
        filterOptions.add(getResources().getString(R.string.tasks_filter_label_status));
        filterOptions.add(createTaskStateSelection(TaskProgressState.PROBLEM));
        filterOptions.add(createTaskStateSelection(TaskProgressState.DELAYED));
        filterOptions.add(createTaskStateSelection(TaskProgressState.IN_PROGRESS));
        filterOptions.add(createTaskStateSelection(TaskProgressState.COMPLETED));
        filterOptions.add(createTaskStateSelection(TaskProgressState.SIGNED_OFF));
        filterOptions.add(createTaskStateSelection(TaskProgressState.NOT_STARTED));

        filterOptions.add(getResources().getString(R.string.tasks_filter_label_assignee));
        filterOptions.add(new UnassignedUserSelection(filterCriteria.matchesAssignee(null)));
        for (Object o : projectMembersManager.getTeamsAndUsers(projectMembers, teams, userManager))
        {
            if (o instanceof Team) {
                Team team = (Team) o;
                // Added bare, not wrapped in a selection, so it can't be ticked and never reaches
                // getCurrentCriteria.
                filterOptions.add(team);
            } else if (o instanceof User) {
                User user = (User) o;
                filterOptions.add(new UserSelection(user, filterCriteria.matchesAssignee(user.getId())));;
            }
        }
    }

    private TaskStateSelection createTaskStateSelection(TaskProgressState state) {
        return new TaskStateSelection(state, filterCriteria.matchesState(state));
    }

    /**
     * Each callback receives the dialog itself, so the handler can call getCurrentCriteria or
     * setFilterCriteria on it.
     */
    public interface CustomTasksFilterDialogListener {
        void onConfirmFilter(CustomTasksFilterDialogFragment dialog);
        void onCancelFilter(CustomTasksFilterDialogFragment dialog);
        void onResetFilter(CustomTasksFilterDialogFragment dialog);
    }

}
