/*
 * Lists the teams and people of the PlannerActivity's current project with swipe-to-refresh.
 * Tapping a person opens their details, and a floating button starts the create-company flow used
 * to invite people. onResume copies the project id from the activity, clears the list when it
 * changed and hides the button for observers. A refresh downloads teams, all users and project
 * members in parallel. Once all three have emitted, teams and members are queried back from the
 * managers and merged into one ordered collection of teams and users. That collection is shown
 * through a PeopleAdapter, keeping the scroll position. A successful invite result shows a
 * confirmation dialog and refreshes again.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.CreateCompanyActivity;
import com.valvarel.genieplanner.ui.activities.PeopleDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.adapters.PeopleAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;
import com.getbase.floatingactionbutton.FloatingActionButton;

import io.realm.OrderedRealmCollection;
import io.realm.RealmObject;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This fragment shows the teams and people of a particular project.
 */
public class PeopleFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback {

    /**
     * The generated inject adapter assigns these four fields directly, so they stay non-private
     * and are null until injection has run.
     */
    @Inject
    UserManager usersManager;

    @Inject
    UserRolesManager userRolesManager;

    @Inject
    TeamsManager teamsManager;

    @Inject
    ProjectMembersManager projectMembersManager;

    /**
     * Stays 0 until the first onResume copies it from PlannerActivity; it is used by downloads,
     * queries, the role check and both screens opened from here.
     */
    private long projectId;

    /**
     * Latest query results, both set in handleAsyncLoadFinished right before parseLoadedData reads
     * them.
     */
    private OrderedRealmCollection<Team> teams;

    private OrderedRealmCollection<ProjectMember> projectMembers;

    private ISExceptionSwallowingListView listView = null;

    private View listFooter;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Hidden in onResume when the user is an observer of the project; a click runs
     * goToCreateCompany.
     */
    private FloatingActionButton invitePeopleButton;

    public PeopleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people, container, false);

        // Locate the ListView in fragment_people.xml
        listView = (ISExceptionSwallowingListView) view.findViewById(R.id.people_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View itemView, int position, long arg3) {
                // Only rows whose view tag is a non-null Long open the details screen; a null tag,
                // as on any row without one, is ignored.
                Long personId = (Long) itemView.getTag();
                if (personId != null) {
                    onPersonClicked(personId);
                }
            }
        });

        // The footer is added here, before any adapter is set, which older ListView versions
        // require for footer views.
        listFooter = inflater.inflate(R.layout.list_footer_tasks, null);
        listView.addFooterView(listFooter);

        // Initialize swipe layout
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        invitePeopleButton = (FloatingActionButton) view.findViewById(R.id.btn_fab);
        invitePeopleButton.setOnClickListener(v -> goToCreateCompany());

        return view;
    }

    /**
     * Open a particular person in a separate activity
     * @param personId the person to show
     */
    private void onPersonClicked(long personId) {
        // The details screen gets the person id together with the current project id.
        Intent intent = PeopleDetailsActivity.createIntent(getActivity(), personId, projectId);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast assumes the host is a PlannerActivity. A changed project clears the old rows at
        // once, and new data arrives only through a later refresh.
        long newProjectId = ((PlannerActivity)getActivity()).getCurrentProjectId();
        if (newProjectId != projectId) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        }
        projectId = newProjectId;

        if (invitePeopleButton != null) {
            // Any role other than OBSERVER, including one the manager cannot find, leaves the
            // invite button visible.
            invitePeopleButton.setVisibility(userRolesManager.getUserRoleForProject(projectId) == UserRole.OBSERVER ?
                    View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void refreshData() {
        if (swipeRefreshLayout != null) {
            // Posting runs the spinner and the request from the view's message queue on the main
            // thread.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    requestDataRefresh();
                }
            });
        } else {
            requestDataRefresh();
        }
    }

    /**
     * Fetches the teams, users and project members of the current project
     */
    @Override
    public void requestDataRefresh() {
        // Unlike the other two downloads, users are fetched for all projects. combineLatest emits
        // once all three have emitted and again on any later emission. Each emission is an empty
        // LoadResults that only signals readiness.
        Observable<LoadResults> loadDataObservable = Observable
                .combineLatest(teamsManager.loadTeamsChangesForProjectFromApi(projectId),
                        usersManager.loadAllUsersChangesFromApi(),
                        projectMembersManager.loadProjectMembersChangesForProjectFromApi(projectId),
                        (response1, response2, response3) -> new LoadResults());

        // The downloads run on the io scheduler, each result is delayed one second, and both
        // handlers then run on the main thread.
        addSubscription(
                loadDataObservable
                        .subscribeOn(Schedulers.io())
                        .delay(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                loadResults -> handleAsyncLoadFinished(loadResults),
                                this::handleError));
    }

    private void handleError(Throwable error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only the wrapped cause is tested for InvalidSessionException, and the session is
        // invalidated only when the host is a BaseActivity.
        displayError(error);

        // Log out user if session is invalid
        if (error.getCause() instanceof InvalidSessionException && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).invalidateCurrentSession();
        }
    }

    private void handleAsyncLoadFinished(LoadResults loadResults) {
        setLastEntryTime(new Date());

        // The emitted placeholder is replaced by results queried from the managers for the current
        // project.
        loadResults = new LoadResults(teamsManager.getTeamsForProject(projectId),
                projectMembersManager.getProjectMembersForProject(projectId));

        teams = loadResults.teams;
        projectMembers = loadResults.projectMembers;
        // The teams and members are merged through the project members manager, with the users
        // manager passed along, into a single ordered collection that the adapter shows.
        OrderedRealmCollection<RealmObject> teamsAndUsers = parseLoadedData();
        PeopleAdapter adapter = new PeopleAdapter(getActivity(), teamsAndUsers, usersManager);

        // Saving and restoring the list state around the adapter swap keeps the scroll position.
        Parcelable state = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(state);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private OrderedRealmCollection<RealmObject> parseLoadedData() {
        return projectMembersManager.getTeamsAndUsers(projectMembers, teams, usersManager);
    }

    private void goToCreateCompany() {
        // Nothing opens unless the activity reports connectivity; the button is passed to that
        // check as its view.
        if (((BaseActivity)getActivity()).verifyInternetConnectivity(invitePeopleButton)) {
            Intent intent = CreateCompanyActivity.createNewCompanyIntent(getActivity(), projectId);
            // Request code 15190 is what onActivityResult matches on. The result comes back to
            // this fragment because the fragment, not its activity, starts the screen.
            startActivityForResult(intent, 15190);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Company created and people invited successfully
        if (requestCode == 15190 &&
                resultCode == 102) {
            // These run only for request 15190 with result code 102, which the create-company
            // screen must return along with the email and project_name extras shown in the
            // message.
            String email = intent.getStringExtra("email");
            String projectName = intent.getStringExtra("project_name");

            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setTitle(R.string.inviting_success_title);
            dialog.setMessage(getString(R.string.inviting_success, email, projectName));
            // The empty listener gives the dialog an OK button; pressing it only closes the
            // dialog.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                    (dialogInterface, which) -> {
            });
            dialog.show();

            // Reloads the list so the invited people show up.
            refreshData();
        }
    }

    /**
     * Holds the teams and members of one load; handleAsyncLoadFinished reads both fields.
     */
    private class LoadResults {
        public OrderedRealmCollection<Team> teams;
        public OrderedRealmCollection<ProjectMember> projectMembers;

        /**
         * Used by the combiner to create an empty signal value whose fields stay null.
         */
        public LoadResults() {
        }

        public LoadResults(OrderedRealmCollection<Team> teams, OrderedRealmCollection<ProjectMember> projectMembers) {
            this.teams = teams;
            this.projectMembers = projectMembers;
        }
    }

}
