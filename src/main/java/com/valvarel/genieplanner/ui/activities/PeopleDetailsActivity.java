/*
 * Shows one user's details within one project: a header with name, project role and profile
 * picture, then a list of company, phone and email rows. onCreate reads the user and project ids
 * that createIntent put in the intent and loads both entities. It then builds the header and the
 * list; both read currentUser and currentProject, so those must be set before initializeHeader and
 * initializeList run. Tapping the phone row opens the dialer, tapping the email row opens a send
 * intent, and any other row does nothing.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.data.valueobjects.PeopleDetailsItem;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.adapters.PeopleDetailsAdapter;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;
import com.valvarel.genieplanner.utils.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity displaying details about a project member.
 */
public class PeopleDetailsActivity extends BaseActivity {

    /**
     * These fields are package-private so PeopleDetailsActivity$$InjectAdapter.injectMembers can
     * assign them directly.
     */
    @Inject
    UserManager userManager;
    @Inject
    ProjectManager projectManager;
    @Inject
    UserRolesManager userRolesManager;

    private ISExceptionSwallowingListView listView;
    /**
     * Inflated once in onCreate and filled by initializeHeader.
     */
    private View header;

    private Project currentProject;
    private User currentUser;

    private PeopleDetailsAdapter adapter;

    /**
     * Creates intent to start the instance of {@link PeopleDetailsActivity}.
     *
     * @param context
     *         the context
     *
     * @return the intent
     */
    public static Intent createIntent(Context context, long userId, long projectId) {
        // "user_id" and "project_id" are the keys onCreate reads back.
        Intent intent = new Intent(context, PeopleDetailsActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("project_id", projectId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.person);

        registerHideableHeaderView(toolbar);
        // Elevation 0 removes the toolbar's shadow.
        ViewCompat.setElevation(toolbar, 0);

        Intent intent = getIntent();
        // Missing extras default to 0 and are looked up as they are.
        long userId = intent.getLongExtra("user_id", 0);
        long projectId = intent.getLongExtra("project_id", 0);
        currentUser = userManager.getUser(userId);
        currentProject = projectManager.getProjectForId(projectId);

        listView = (ISExceptionSwallowingListView) findViewById(R.id.people_details_list);

        header = getLayoutInflater().inflate(R.layout.activity_people_details_header, null);
        // The header is added here, before setAdapter runs in initializeList; on older Android
        // versions, adding a header after an adapter is set throws.
        listView.addHeaderView(header);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header occupies position 0 and was added without data, so tapping it yields
                // null and returns early.
                PeopleDetailsItem peopleDetailsItem = (PeopleDetailsItem) listView.getItemAtPosition(position);
                if (peopleDetailsItem == null) {
                    return;
                }
                if (peopleDetailsItem.type == PeopleDetailsItem.ValueType.PHONE_NUMBER) {
                    // The raw number is used with a "+" prepended, not the formatted one shown in
                    // the list; for example, 4912345 becomes tel:+4912345.
                    dialPhoneNumber("+" + currentUser.getPhoneNumber());
                } else if (peopleDetailsItem.type == PeopleDetailsItem.ValueType.EMAIL) {
                    sendEmail(currentUser.getEmail());
                }
            }
        });

        initializeHeader();
        initializeList();
    }

    private void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // resolveActivity returns null when no app handles the intent; in that case nothing
        // happens, rather than startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void sendEmail(String emailAddress) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard MIME type lets any ACTION_SEND handler match, and EXTRA_EMAIL takes a
        // String array, so the address is wrapped in a one-element array.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void initializeHeader() {
        TextView personName = (TextView) header.findViewById(R.id.person_name);
        personName.setText(currentUser.getFullNameOrEmail());

        // The role is looked up by the project id and the user id together, so the same user can
        // show different roles in different projects.
        UserRole role = userRolesManager.getUserRoleForProject(currentProject.getId(), currentUser.getId());
        TextView roleName = (TextView) header.findViewById(R.id.role_name);
        ImageView roleIcon = (ImageView) header.findViewById(R.id.role_icon);

        roleName.setText(getRoleNameText(role));
        roleIcon.setImageResource(getRoleIcon(role));

        ImageView profileIcon = (ImageView) header.findViewById(R.id.profile_icon);
        ProfilePictureLoader.loadProfilePicture(profileIcon, userManager.getUserPictureUrl(currentUser));
    }

    private String getRoleNameText(UserRole role) {
        // Builds a string resource name from the role's name field, so a name of x looks up
        // role_x. getIdentifier returns 0 when no such resource exists, getString(0) then throws
        // NotFoundException, and the catch below turns that into an empty label.
        String resourceKey = "role_" + role.name;
        int resourceId = getResources().getIdentifier(resourceKey, "string", getPackageName());
        String roleName;

        try {
            roleName = getResources().getString(resourceId);
        } catch (Resources.NotFoundException e) {
            Log.e("PeopleDetailsActivity", "Error during resource retrieval for resourceKey: " + resourceKey);
            roleName =  "";
        }

        return roleName;
    }

    @DrawableRes
    private int getRoleIcon(UserRole role) {
        // Roles outside the four listed return 0, which gives setImageResource no image.
        switch (role) {
            case OWNER:
                return R.drawable.ic_crown_compact_white;
            case MANAGER:
                return R.drawable.ic_captain_white;
            case SUB_CONTRACTOR:
                return R.drawable.ic_hardhat_white;
            case OBSERVER:
                return R.drawable.ic_eye_invert_white;
            default:
                return 0;
        }
    }

    private void initializeList() {
        // The company row is always added, even when the company name is empty; the phone and
        // email rows are added only when their text is non-empty, so the list holds one to three
        // rows.
        List<PeopleDetailsItem> peopleDetailsItems = new ArrayList<>();

        // The company row passes an empty string where the phone and email rows pass a label
        // string.
        peopleDetailsItems.add(new PeopleDetailsItem(PeopleDetailsItem.ValueType.NAME, R.drawable.ic_buildings_circle,
                currentUser.getCompanyName(), ""));

        if (!TextUtils.isEmpty(currentUser.getPhoneNumberFormatted())) {
            peopleDetailsItems.add(new PeopleDetailsItem(PeopleDetailsItem.ValueType.PHONE_NUMBER, R.drawable.ic_mobile_circle,
                    currentUser.getPhoneNumberFormatted(), getResources().getString(R.string.people_details_mobile)));
        }

        if (!TextUtils.isEmpty(currentUser.getEmail())) {
            peopleDetailsItems.add(new PeopleDetailsItem(PeopleDetailsItem.ValueType.EMAIL, R.drawable.ic_envelope_stroke_circle,
                    currentUser.getEmail(), getResources().getString(R.string.people_details_email)));
        }

        adapter = new PeopleDetailsAdapter(peopleDetailsItems, this);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, acts as back; returning true marks the item
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finishWithNiceTransition();
    }
}
