/*
 * Lets the user pick an existing company (team) of a project, or type a new company name, and then
 * continues to InviteUserActivity. onCreate wires the name field, the team list and a hint dialog.
 * It also hides the creation form for sub-contractors. onResume and the swipe-refresh callback
 * sync the project's teams from the API, and on completion handleAsyncLoadFinished rebinds the
 * list around the current user's team. Choosing a team passes its name and id, and confirming a
 * typed name passes id -1. Either way this activity finishes and forwards its result.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.adapters.TeamsAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateCompanyActivity extends BaseActivity implements SwipeRefreshUtil.RequestDataRefreshCallback {

    @Inject
    TeamsManager teamsManager;

    @Inject
    ProjectMembersManager projectMembersManager;

    @Inject
    UserManager userManager;

    private long projectId;
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText companyName;
    private ImageView companyIcon;
    private MenuItem confirmCompanyName;
    private RelativeLayout createCompanyLayout;
    /**
     * True when the current user's role in the project is SUB_CONTRACTOR. It hides the creation
     * form and is passed to the adapter.
     */
    private boolean isPrivilegeLimited;
    /**
     * Kept separately because text can change before the menu exists; onCreateOptionsMenu applies
     * the stored value when it creates the confirm item.
     */
    private boolean isCompanyNameEntered = false;

    public static Intent createNewCompanyIntent(Context context, long projectId) {
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        intent.putExtra("project_id", projectId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.create_company_hint_title);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        companyName = (EditText) findViewById(R.id.company_name);
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The confirm action shows only while the name is non-empty. Whitespace-only text
                // still counts as entered.
                isCompanyNameEntered = charSequence.length() != 0;
                if (confirmCompanyName != null) {
                    confirmCompanyName.setVisible(isCompanyNameEntered);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        companyIcon = (ImageView) findViewById(R.id.description_icon);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        projectId = intent.getLongExtra("project_id", 0L);

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object tag = view.getTag();
            if (tag != null) {
                // The row tag is the team id, and the name is looked up locally from it.
                onCompanyClicked(teamsManager.getTeamForId((Long) tag).getName(), (Long) tag);
            }
        });

        ImageButton hintButton = (ImageButton) findViewById(R.id.hint_button);
        hintButton.setOnClickListener(view -> {
            final AlertDialog aDialog = new AlertDialog.Builder(this).create();
            // The owner is looked up at click time. When there is none, the dialog names the
            // "unknown" string instead.
            ProjectMember owner = projectMembersManager.getOwnerForProject(projectId);

            aDialog.setTitle(R.string.create_company_hint_title);
            aDialog.setMessage(getString(R.string.create_company_hint_text, (owner != null ? owner.getUser().getFullNameOrEmail() : getString(R.string.unknown))));
            // The listener is empty, so the button only dismisses the dialog.
            aDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> {

            });
            aDialog.show();
        });

        createCompanyLayout = (RelativeLayout) findViewById(R.id.create_company_layout);
        establishUsersPrivileges();
    }

    private void establishUsersPrivileges() {
        // The role is compared with SUB_CONTRACTOR by reference, so any other role, including none
        // found, leaves the form visible.
        isPrivilegeLimited = projectMembersManager.getProjectMemberRoleForCurrentUserInProject(userManager.getCurrentUser().getId(), projectId) == UserRole.SUB_CONTRACTOR;
        createCompanyLayout.setVisibility(isPrivilegeLimited ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> {
                swipeRefreshLayout.setRefreshing(true);
                requestDataRefresh();
            });
        } else
            requestDataRefresh();
    }

    private void onCompanyClicked(final String name, final long id) {
        Intent intent = InviteUserActivity.inviteNewUserIntent(this, projectId, name, id);
        // FLAG_ACTIVITY_FORWARD_RESULT routes InviteUserActivity's result to whichever activity
        // started this one. This is consistent with this activity finishing right after.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithNiceTransition();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_company, menu);
        // The item is stored so the text watcher can toggle it later.
        confirmCompanyName = menu.findItem(R.id.create_button);
        confirmCompanyName.setVisible(isCompanyNameEntered);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.create_button:
                // Uses the typed name with -1 in place of a team id.
                onCompanyClicked(companyName.getText().toString(), -1);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestDataRefresh() {
        // Emitted values are ignored. The list is rebuilt only when the sync completes, and errors
        // go to handleError.
        addSubscription(teamsManager.loadTeamsChangesForProjectFromApi(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isCacheUpToDate -> {
                }, this::handleError, this::handleAsyncLoadFinished));
    }

    private void handleError(Throwable error) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        displayError(error);
        if (error.getCause() instanceof InvalidSessionException)
            invalidateCurrentSession();
    }

    private void handleAsyncLoadFinished() {
        // The current user's team id is passed both to the teams query and to the adapter.
        final long associatedTeamId = projectMembersManager.findCurrentUsersTeam(projectId, userManager.getCurrentUser().getId());
        TeamsAdapter adapter = new TeamsAdapter(this, teamsManager.getDetachedAndSortedTeamsForProject(projectId, associatedTeamId), associatedTeamId, isPrivilegeLimited);
        // Saving and restoring the list state keeps the scroll position while the adapter is
        // replaced.
        Parcelable state = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(state);

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }
}
