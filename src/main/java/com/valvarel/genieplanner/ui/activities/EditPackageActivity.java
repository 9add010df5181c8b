/*
 * Screen for creating a new task package or editing an existing one within a project. onCreate
 * reads the intent extras; a package_id extra loads and detaches a stored package, and without it
 * a new package is built with default values. refreshView then copies that package into the views.
 * User input goes back into currentPackageData in several places: the scheduling switch, the
 * assignee picker result, and the attachment callback; the name and description are copied when
 * saving. onSavePackage bundles everything into PackageUpdateData and saves it on an IO thread. On
 * success it reports analytics and finishes with RESULT_OK; on error it shows the error and may
 * invalidate the session.
 */
package com.valvarel.genieplanner.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.data.valueobjects.PackageUpdateData;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.utils.CompatUtils;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.ui.widgets.TagsCompleteTextView;
import com.valvarel.genieplanner.utils.AttachmentsDialogUtil;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.Log;
import com.tokenautocomplete.TokenCompleteTextView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPackageActivity extends BaseActivity implements AttachmentsDialogUtil.AttachmentsAddedCallback
{
    @Inject
    UserManager userManager;
    @Inject
    PackageManager packageManager;
    @Inject
    PackageDependenciesManager packageDependenciesManager;
    @Inject
    TagManager tagManager;
    @Inject
    BusyIndicatorManager busyIndicatorManager;

    // constants
    private static final int SELECT_USER_REQUEST = 1;

    // data objects
    private com.valvarel.genieplanner.data.entities.Package currentPackageData;
    /**
     * Read from the "project_id" extra and defaults to 0 when missing; it is passed to the
     * assignee picker, the save call and analytics.
     */
    private long projectId;
    /**
     * Holds only the attachments added on this screen; on save they are sent as newAttachments,
     * and the counter shows their count.
     */
    private OrderedRealmCollection<Attachment> attachments = new RealmList<>();

    // local fields
    private boolean isNewTaskCreated = false;
    /**
     * Set only when the assignee picker returns RESULT_OK; on a successful save it adds a
     * "task_assigned" analytics event.
     */
    private boolean isUserAssigned = false;
    private AttachmentsDialogUtil attachmentsDialogUtil;

    // views
    private ImageView assigneeIcon;
    private TextView startDate;
    private TextView endDate;
    private TextView duration;
    private TextView taskName;
    private EditText description;
    private TextView assigneeName;
    private TagsCompleteTextView tagsView;
    private TextView attachmentsCounter;
    private TextView workingWeekValue;
    private Switch schedulingModeSwitch;
    private TextView schedulingModeDescription;
    private View endDateContainer;

    /**
     * Has no "package_id" extra, so onCreate takes the branch that builds a fresh package with
     * default values.
     */
    public static Intent createNewTaskIntent(Context context, long projectId)
    {
        Intent intent = new Intent(context, EditPackageActivity.class);
        intent.putExtra("project_id", projectId);
        return intent;
    }

    /**
     * Carries both ids; onCreate loads the package by packageId, and projectId scopes the assignee
     * list and the save.
     */
    public static Intent createEditTaskIntent(Context context, long packageId, long projectId)
    {
        Intent intent = new Intent(context, EditPackageActivity.class);
        intent.putExtra("package_id", packageId);
        intent.putExtra("project_id", projectId);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_edit_package, menu);
        return true;
    }

    /**
     * The toolbar's home (cross) icon acts like back and discards the screen; save_button starts
     * validation and saving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.save_button:
                onSavePackage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed()
    {
        finishWithNiceTransition();
    }

    /**
     * On a press that starts outside the focused EditText's on-screen bounds, it clears focus and
     * hides the soft keyboard. The event is still passed to super, so the tap also reaches the
     * view under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof  EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-absolute, which matches the global visible rect they
                // are tested against.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_package);

        // initialize utility objects
        attachmentsDialogUtil = new AttachmentsDialogUtil(this, this);

        // setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        registerHideableHeaderView(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_dialog_cross_cancel_white);

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.title);

        ViewCompat.setElevation(toolbar, 0);

        // load arguments
        Intent intent = getIntent();
        // Editing works on the object returned by detachPackage, and it is this copy that the
        // screen changes and later saves.
        if (intent.hasExtra("package_id")) {
            long packageId = intent.getLongExtra("package_id", 0);
            currentPackageData = packageManager.detachPackage(packageManager.getPackageForId(packageId));
        }
        else {
            // A new task starts today (converted to UTC) for both start and end, with a duration
            // of 1, a 5-day working week and manual scheduling.
            currentPackageData = new com.valvarel.genieplanner.data.entities.Package();
            currentPackageData.setStartDate(DateTimeUtils.getUTCDateFromDate(new Date()));
            currentPackageData.setEndDate(DateTimeUtils.getUTCDateFromDate(new Date()));
            currentPackageData.setWorkDuration(1);
            currentPackageData.setWorkingWeekLength(5);
            currentPackageData.setSchedulingType("manual");
        }
        projectId = intent.getLongExtra("project_id", 0);

        // Later code calls equals on the scheduling type, so a null or empty type would fail
        // there; the screen closes with an error toast and returns before any view is set up.
        if (currentPackageData.getSchedulingType() == null || currentPackageData.getSchedulingType().isEmpty()) {
            Log.e(this, "loaded package data incomplete - returning to parent activity with error toast");
            finishWithNiceTransition();
            Toast.makeText(EditPackageActivity.this, getResources().getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            return;
        }

        // An id above zero marks a stored package; any other id is treated as new, which sets the
        // toolbar title and the created/edited analytics event.
        if (currentPackageData.getId() > 0) {
            isNewTaskCreated = false;
            toolbarTitle.setText(R.string.title_activity_edit_task);
        }
        else {
            isNewTaskCreated = true;
            toolbarTitle.setText(R.string.title_activity_add_task);
        }

        // initialize views
        startDate = (TextView) findViewById(R.id.start_date);
        endDate = (TextView) findViewById(R.id.end_date);
        duration = (TextView) findViewById(R.id.task_duration);
        endDateContainer = findViewById(R.id.end_date_container);
        taskName = (TextView) findViewById(R.id.task_name);
        assigneeIcon = (ImageView) findViewById(R.id.assignee_icon);
        assigneeName = (TextView) findViewById(R.id.assignee_name);
        description = (EditText) findViewById(R.id.description);
        attachmentsCounter = (TextView) findViewById(R.id.files_number);

        // The tag suggestions come from the detached list of all known tags, and tapping a token
        // uses the library's Delete click style.
        ArrayAdapter<Tag> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, tagManager.detachTags(tagManager.getTags()));
        tagsView = (TagsCompleteTextView) findViewById(R.id.tags);
        tagsView.setAdapter(adapter);
        tagsView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        // The error slot of the surrounding TextInputLayout is used here as a permanent hint under
        // the tags field, not as a validation failure.
        TextInputLayout layout = CompatUtils.getTextInputLayout(tagsView);
        if (layout != null) {
            layout.setError(getResources().getString(R.string.edit_task_tags_description));
        }

        workingWeekValue = (TextView) findViewById(R.id.working_week_value);

        refreshWorkingWeekLength();

        // setup tap listeners
        View assigneeContainer = findViewById(R.id.assignee_container);
        assigneeContainer.setOnClickListener(view -> goToSelectAssignee());

        // Live validation: the "name required" error appears as soon as the name becomes empty and
        // clears once it has any text; validate() sets the same error on save.
        taskName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                TextInputLayout layout = CompatUtils.getTextInputLayout(taskName);
                if (layout != null) {
                    if (TextUtils.isEmpty(s)) {
                        layout.setError(getResources().getString(R.string.validation_task_name_required));
                    }
                    else {
                        layout.setError(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        View addFiles = findViewById(R.id.add_files_row);
        addFiles.setOnClickListener(view -> {

            // request storage permissions if not yet granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && (
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 243);
            }
            else {
                attachmentsDialogUtil.addAttachment();
            }
        });

        // setup scheduling mode switch
        schedulingModeDescription = (TextView) findViewById(R.id.scheduling_description_mode);
        schedulingModeSwitch = (Switch) findViewById(R.id.scheduling_switch);
        // Maps checked to "auto_schedule" and unchecked to "manual", writes that into the package
        // and updates the hint text. refreshDatesView's setChecked also triggers this listener
        // when the state changes.
        schedulingModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            String schedulingType;
            if (isChecked) {
                schedulingType = "auto_schedule";
            }
            else {
                schedulingType = "manual";
            }
            currentPackageData.setSchedulingType(schedulingType);
            setupSchedulingModeDescription(isChecked);
        });

        // Sets the hint for the loaded mode directly. For a manual package, refreshView's
        // setChecked(false) does not change the switch state, so the listener would not set it.
        setupSchedulingModeDescription(currentPackageData.getSchedulingType().equals("auto_schedule"));

        // populate views from package data
        refreshView();

        // set focus to task name edit field
        taskName.requestFocus();
    }

    /**
     * The hint shows only for a stored package that has at least one dependency. In manual mode it
     * always shows the manual text. In auto mode it shows the auto text only when progress is
     * above 0. Example: a stored package with 2 dependencies, auto mode and progress 0 hides the
     * hint; the same package in manual mode shows the manual text.
     */
    private void setupSchedulingModeDescription(boolean isAutoSchedule)
    {
        if (currentPackageData.getId() > 0 && packageDependenciesManager.getPackageDependenciesForPackage(currentPackageData.getId()).size() > 0) {
            if (!isAutoSchedule) {
                schedulingModeDescription.setVisibility(View.VISIBLE);
                schedulingModeDescription.setText(R.string.scheduling_mode_manual_description);
            }
            else {

                // in auto-scheduling mode, display description about updating dates
                // only if the task have dependent tasks and has progress bigger than 0%
                if (currentPackageData.getProgress() > 0) {
                    schedulingModeDescription.setVisibility(View.VISIBLE);
                    schedulingModeDescription.setText(R.string.scheduling_mode_auto_description);
                }
                else {
                    schedulingModeDescription.setVisibility(View.GONE);
                }
            }
        }
        else {
            schedulingModeDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            // files permission
            case 243: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    attachmentsDialogUtil.addAttachment();
                }
                else {

                    // permission denied
                    Toast.makeText(this, getResources().getString(R.string.lacking_files_permission), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // photo permission
            case 781: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    attachmentsDialogUtil.takePhoto();
                }
                else {

                    // permission denied
                    Toast.makeText(this, getResources().getString(R.string.lacking_camera_permission), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // video permission
            case 782: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {

                    // check audio permission
                    if (grantResults.length > 1 && grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        attachmentsDialogUtil.recordVideo();
                    }
                    else {

                        // permission denied
                        Toast.makeText(this, getResources().getString(R.string.lacking_audio_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    // permission denied
                    Toast.makeText(this, getResources().getString(R.string.lacking_camera_permission), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void goToSelectAssignee()
    {
        Intent intent = SelectUserActivity.createIntent(this, projectId);
        // The result comes back in onActivityResult under SELECT_USER_REQUEST.
        startActivityForResult(intent, SELECT_USER_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled picker leaves the assignment untouched. On RESULT_OK a missing
        // "selected_user_id" extra would store 0 as the assigned user id.
        if (requestCode == SELECT_USER_REQUEST) {
            if (resultCode == RESULT_OK) {
                long selectedUserId = data.getLongExtra("selected_user_id", 0);
                currentPackageData.setAssignedUserId(selectedUserId);
                isUserAssigned = true;
                refreshAssigneeView();
            }

        }
        else if (!attachmentsDialogUtil.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Validates the name, then copies the name and description from the views into the package.
     * PackageUpdateData carries the package, its tags as loaded and the tags now shown as tokens,
     * plus this screen's new attachments. The save runs on the IO scheduler and reports on the
     * main thread; the progress dialog is hidden on both outcomes.
     */
    private void onSavePackage()
    {
        if (!validate()) {
            return;
        }

        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }

        // set data
        currentPackageData.setName(taskName.getText().toString());
        currentPackageData.setPackageDescription(description.getText().toString());

        PackageUpdateData updateData = new PackageUpdateData();
        updateData.packageData = currentPackageData;
        // Read before any change, so initialTags are the package's tags as loaded; the user's
        // edits exist only in tagsView until currentTags is built below.
        updateData.initialTags = currentPackageData.getTags();
        OrderedRealmCollection<Tag> tagsCollection = new RealmList<>();
        for (Tag tag : tagsView.getObjects()) {
            tagsCollection.add(tag);
        }
        updateData.currentTags = tagsCollection;
        updateData.newAttachments = attachments;

        busyIndicatorManager.showProgressDialog(R.string.sending, this);
        packageManager.savePackage(updateData, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cdatum -> onPackageSaved(cdatum), error -> {
                    busyIndicatorManager.hideProgressDialog();
                    displayError(error);
                    // Only an error whose cause is InvalidSessionException ends the session; other
                    // errors just show the message and keep the screen open.
                    if (error.getCause() instanceof InvalidSessionException) {
                        invalidateCurrentSession();
                    }
                });
    }

    private boolean validate()
    {
        // Only the task name is required; on failure its error is set and nothing is sent.
        if (TextUtils.isEmpty(taskName.getText().toString())) {

            TextInputLayout layout = CompatUtils.getTextInputLayout(taskName);
            if (layout != null) {
                layout.setError(getResources().getString(R.string.validation_task_name_required));
            }
            return false;
        }
        return true;
    }

    private void onPackageSaved(com.valvarel.genieplanner.data.entities.Package cdatum)
    {
        // Sends "task_created" or "task_edited" depending on the id seen in onCreate, plus
        // "task_assigned" if an assignee was picked on this screen. RESULT_OK then lets the caller
        // know a save happened.
        analyticsManager.trackEvent(isNewTaskCreated ? "task_created" : "task_edited", projectId);
        if (isUserAssigned) {
            analyticsManager.trackEvent("task_assigned", projectId);
        }
        busyIndicatorManager.hideProgressDialog();
        setResult(RESULT_OK);
        finishWithNiceTransition();
    }

    private void refreshView()
    {
        taskName.setText(currentPackageData.getName());

        // A null description leaves the field as it is in the layout instead of setting null text.
        if (currentPackageData.getPackageDescription() != null) {
            description.setText(currentPackageData.getPackageDescription());
        }

        // Each stored tag becomes a token, and onSavePackage later reads the final token list back
        // as currentTags.
        for (Tag tag : currentPackageData.getTags()) {
            tagsView.addObject(tag);
        }

        refreshAssigneeView();
        refreshDatesView();
        refreshWorkingWeekLength();
    }

    private void refreshAssigneeView()
    {
        // With no assigned user only the placeholder icon is set and the name text is left as it
        // is. Otherwise the user's picture and name come from userManager.
        if (currentPackageData.getAssignedUserId() != null) {
            User user = userManager.getUser(currentPackageData.getAssignedUserId());
            String userPictureUrl = userManager.getUserPictureUrl(user);
            ProfilePictureLoader.loadProfilePicture(assigneeIcon, userPictureUrl);
            assigneeName.setText(userManager.getUsersName(user));
        }
        else {
            assigneeIcon.setImageResource(R.drawable.ic_user_questionmark_circle);
        }
    }

    private void refreshDatesView()
    {
        Log.d("EditPackageActivity", "refreshDatesView");
        // Dates are set through getUTCDateFromDate, so formatting in UTC shows the intended
        // calendar day. In an English locale, for example, the fifth of March shows as "05 Mar".
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        startDate.setText(sdf.format(currentPackageData.getStartDate()));

        endDate.setText(sdf.format(currentPackageData.getEndDate()));

        String durationValue;
        // A milestone shows the milestone label and hides the end date. Otherwise, for example, a
        // work duration of 3 shows "3 " followed by the plural form of days chosen for the
        // quantity 3.
        if (currentPackageData.isMilestone()) {
            durationValue = getResources().getString(R.string.milestone);
            endDateContainer.setVisibility(View.GONE);
        }
        else {
            durationValue = currentPackageData.getWorkDuration() + " " + getResources().getQuantityString(R.plurals.days, currentPackageData.getWorkDuration());
            endDateContainer.setVisibility(View.VISIBLE);
        }
        duration.setText(durationValue);

        boolean isAutoSchedule = currentPackageData.getSchedulingType().equals("auto_schedule");
        schedulingModeSwitch.setChecked(isAutoSchedule);
    }

    private void refreshWorkingWeekLength()
    {
        // Lengths 4 to 7 map to the Monday-to-Thursday through Monday-to-Sunday labels; any other
        // value, such as 3 or 0, shows the Monday-to-Friday label.
        switch (currentPackageData.getWorkingWeekLength()) {
            case 4:
                workingWeekValue.setText(R.string.working_week_monday_thursday_full);
                break;
            case 5:
                workingWeekValue.setText(R.string.working_week_monday_friday_full);
                break;
            case 6:
                workingWeekValue.setText(R.string.working_week_monday_saturday_full);
                break;
            case 7:
                workingWeekValue.setText(R.string.working_week_monday_sunday_full);
                break;
            default:
                workingWeekValue.setText(R.string.working_week_monday_friday_full);
                break;
        }
    }

    /**
     * Appends to the attachments already collected on this screen, so the counter shows the
     * running total; for example, 2 earlier plus 3 new shows "(5)".
     */
    @Override
    public void onAttachmentsAdded(ArrayList<Attachment> newAttachments)
    {
        attachments.addAll(newAttachments);
        attachmentsCounter.setText(String.format("(%s)", attachments.size()));
    }
}
