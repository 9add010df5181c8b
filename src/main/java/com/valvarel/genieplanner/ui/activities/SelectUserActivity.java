/*
 * Builds the picker list from three local sources: the project's members, its teams and the users
 * known to UserManager, combined by ProjectMembersManager into the rows PeopleAdapter shows. The
 * project id arrives as the extra that createIntent sets. Picking a person sets the result and
 * closes with the app's transition; Up, any other menu item and Back close without setting a
 * result, which the caller receives as RESULT_CANCELED.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.adapters.PeopleAdapter;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;

import javax.inject.Inject;

/**
 * Assignee picker: the project's members grouped by company, as stored locally. A tap returns
 * the user's id as the long extra "selected_user_id" with RESULT_OK.
 */
public class SelectUserActivity extends BaseActivity {

    private static final String PROJECT_ID = "project_id";

    @Inject
    ProjectMembersManager projectMembersManager;
    @Inject
    TeamsManager teamsManager;
    @Inject
    UserManager userManager;

    public static Intent createIntent(Context context, long projectId) {
        Intent intent = new Intent(context, SelectUserActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.select_user_title);

        // Falls back to project 0 when the extra is missing.
        long projectId = getIntent().getLongExtra(PROJECT_ID, 0);

        ISExceptionSwallowingListView listView = (ISExceptionSwallowingListView) findViewById(R.id.users_list);
        // UserManager is used twice: to build the rows and again inside the adapter.
        listView.setAdapter(new PeopleAdapter(this,
                projectMembersManager.getTeamsAndUsers(projectMembersManager.getProjectMembersForProject(projectId),
                        teamsManager.getTeamsForProject(projectId), userManager),
                userManager));
        // PeopleAdapter tags each person row with the user's id; company rows are not enabled.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A row whose tag is not a user id yields null, and the tap is ignored.
            Long userId = (Long) view.getTag();
            if (userId != null) {
                setResult(RESULT_OK, new Intent().putExtra("selected_user_id", userId.longValue()));
                finishWithNiceTransition();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes through finishWithNiceTransition instead of the default finish, so every
        // exit uses the same animation.
        finishWithNiceTransition();
    }
}
