/*
 * Screen for adding or editing one package dependency. The package that receives the predecessor
 * comes from the intent. In creation mode a searchable list of the project's other packages lets
 * the user pick the prerequisite. Picking one swaps the list and search box for a summary of the
 * chosen package and a lead/lag spinner, and the menu's confirm item sends a create or an update
 * through PackageDependenciesManager. In edit mode the FAB deletes after a confirmation dialog.
 * Successful loads rebuild the list, while a completed create, update or delete finishes the
 * activity with RESULT_OK.
 */
package com.valvarel.genieplanner.ui.activities;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.ui.adapters.DependenciesAdapter;
import com.valvarel.genieplanner.ui.adapters.LeadLagAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.widgets.AutoScheduledTaskDrawable;
import com.valvarel.genieplanner.ui.widgets.BackButtonSensitiveEditText;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.TaskStateUtil;
import com.getbase.floatingactionbutton.FloatingActionButton;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * If we are creating a new dependency, allows user to select a package
 * to represent prerequisite of a dependency. If we are editing an existing one, it allows
 * user to modify its lead/lag. In creation mode, activity is switched to edit mode after
 * a package is selected. User can go back to creation mode by deleting package (with fab button)
 */
public class EditDependencyActivity extends BaseActivity implements SwipeRefreshUtil.RequestDataRefreshCallback {

    /**
     * Read once from the intent and never reassigned. After a package is picked, the views look
     * like edit mode, but confirm still takes the create path.
     */
    private boolean isCreating;

    private RelativeLayout leadLagRow;
    private FloatingActionButton cancelOrDeleteFAB;
    private RelativeLayout selectedPackage;
    private TextView taskName;
    private RelativeLayout searchContainer;
    private BackButtonSensitiveEditText taskSearchQuery;
    private ListView listView;
    private DependenciesAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until onCreateOptionsMenu runs. switchViewsConfiguration and onCreateOptionsMenu both
     * set its visibility.
     */
    private MenuItem confirmEditingOrCreationButton;
    private Spinner leadLagSpinner;

    /**
     * Stays null in creation mode until confirm builds a new one. In edit mode it is loaded in
     * onCreate and passed to update and delete.
     */
    private PackageDependency currentPackageDependency;
    /**
     * The package that gets the predecessor. Its project id scopes every load, create, update and
     * delete on this screen.
     */
    private Package currentPackageData;
    /**
     * Written when a list row is clicked and read only by the create path of confirm.
     */
    private long selectedPrerequisiteId;

    @Inject
    PackageDependenciesManager packageDependenciesManager;
    @Inject
    PackageManager packageManager;

    /**
     * dependencyId is read only when isCreating is false, and packageId only when it is true.
     */
    public static Intent editDependencyIntent(Context context, long dependencyId,
                                                long packageId, boolean isCreating) {
        Intent intent = new Intent(context, EditDependencyActivity.class);
        intent.putExtra("dependency_id", dependencyId);
        intent.putExtra("package_id", packageId);
        intent.putExtra("is_creating", isCreating);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dependency);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView title = toolbar.findViewById(R.id.title);
        toolbar.setNavigationIcon(R.drawable.ic_dialog_cross_cancel_white);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        Intent intent = getIntent();
        // A missing flag defaults to creation mode, and a missing id defaults to 0.
        isCreating = intent.getBooleanExtra("is_creating", true);

        if (isCreating) {
            currentPackageDependency = null;
            currentPackageData = packageManager.getPackageForId(intent.getLongExtra("package_id", 0));
            title.setText(R.string.add_predecessor);
        } else {
            currentPackageDependency = packageDependenciesManager.getPackageDependencyForId(intent.getLongExtra("dependency_id", 0));
            // In edit mode the owning package comes from the stored dependency, so package_id is
            // ignored.
            currentPackageData = currentPackageDependency.getaPackage();
            title.setText(R.string.edit_predecessor);
        }

        TextView schedulingMode = findViewById(R.id.scheduling_mode);
        // View.setBackground needs API 16, so older devices keep the background from the layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only an unstarted, auto-scheduled package gets the auto-schedule drawable. Any
            // progress, or any other scheduling type, uses the progress background.
            if (currentPackageData.getProgress() == 0
                    && currentPackageData.getSchedulingType().equals("auto_schedule")) {
                schedulingMode.setBackground(new AutoScheduledTaskDrawable());
            } else {
                schedulingMode.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.task_progress_background, null));
            }
        }
        schedulingMode.setText(getResources()
                .getString(currentPackageData.getSchedulingType().equals("auto_schedule")
                ? R.string.scheduling_mode_auto
                : R.string.scheduling_mode_manual).toUpperCase());
        // setPadding takes pixels, not dp.
        schedulingMode.setPadding(7, 4, 7, 4);

        taskName = findViewById(R.id.task_name);
        taskName.setText(currentPackageData.getName());

        listView = findViewById(R.id.listview);

        // Set up listview animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_data_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        // Each row's entry animation starts 0.3 of the animation's duration after the previous
        // row's.
        controller.setDelay(0.3F);
        listView.setLayoutAnimation(controller);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows carry their package id as the view tag, and a row with no tag is ignored.
            Long packageId = (Long) view.getTag();
            if (packageId != null) {
                onPackageClicked(packageId);
            }
        });

        cancelOrDeleteFAB = findViewById(R.id.btn_fab);
        cancelOrDeleteFAB.setOnClickListener(button -> cancelOrDeleteDependency());
        // Hidden while creating until a package is picked, because there is nothing to undo or
        // delete yet.
        cancelOrDeleteFAB.setVisibility(isCreating ? View.GONE : View.VISIBLE);

        taskSearchQuery = findViewById(R.id.task_query);

        // Clearing focus fires the focus listener below, which hides the keyboard. Back therefore
        // closes the keyboard without leaving the screen.
        taskSearchQuery.setOnBackButtonPressedCallback(() -> taskSearchQuery.clearFocus());

        taskSearchQuery.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The search action only dismisses the keyboard, because filtering already runs on
            // every text change.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                taskSearchQuery.clearFocus();
                return true;
            }
            return false;
        });

        taskSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // adapter is null until the first load finishes. Text typed before then is applied
                // in handleAsyncLoadFinished.
                if (adapter != null) {
                    if (adapter.getFilter() != null) {
                        adapter.getFilter().filter(charSequence);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        taskSearchQuery.setOnFocusChangeListener((view, focused) -> {
            if (!focused) {
                hideKeyboard(view);
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The refresh layout shows only while creating. It is not hidden again when
        // switchViewsConfiguration swaps the views.
        swipeRefreshLayout.setVisibility(isCreating ? View.VISIBLE : View.GONE);

        searchContainer = findViewById(R.id.search_container);
        // In edit mode, we need to show only details
        searchContainer.setVisibility(isCreating ? View.VISIBLE : View.GONE);

        selectedPackage = findViewById(R.id.selected_package);
        selectedPackage.setVisibility(isCreating ? View.GONE : View.VISIBLE);

        leadLagRow = findViewById(R.id.lead_lag_row);
        leadLagRow.setVisibility(isCreating ? View.GONE : View.VISIBLE);

        // Setup last selected dependency
        if (!isCreating) {
            // The saved prerequisite fills the summary, and its delay sets the spinner.
            setupPackage(currentPackageDependency.getPrerequisite());
            setupLeadLag(currentPackageDependency);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LinearLayout mainLayer = findViewById(R.id.test_layout);
            LayoutTransition transition = new LayoutTransition();
            // The same LayoutTransition on both containers makes the visibility swaps in
            // switchViewsConfiguration animate instead of jumping.
            searchContainer.setLayoutTransition(transition);
            mainLayer.setLayoutTransition(transition);
        }
    }

    // Setup selected package views
    private void setupPackage(Package selectedPackage) {
        // Fills the summary views for a package. It is used for the stored prerequisite in edit
        // mode and for the clicked row in creation mode.
        TaskProgressInfo taskProgressInfo = selectedPackage.getProgressInfo();

        // setup dependency name
        TextView name = findViewById(R.id.dependency_name);
        name.setText(selectedPackage.getName());

        // setup dependency status
        View taskShapeBackground = findViewById(R.id.task_shape);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Unlike onCreate, this check guards a null scheduling type, which falls through to
            // the progress background.
            if (selectedPackage.getProgress() == 0
                    && selectedPackage.getSchedulingType() != null
                    && selectedPackage.getSchedulingType().equals("auto_schedule")) {
                taskShapeBackground.setBackground(new AutoScheduledTaskDrawable());
            } else {
                taskShapeBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.task_progress_background, null));
            }
        }
        Drawable taskShape = taskShapeBackground.getBackground();

        // Drawable levels run from 0 to 10000. A progress of 0.45 becomes level 4500, and the text
        // below shows 45%.
        int progressLevel = (int) Math.round(selectedPackage.getProgress() * 10000);

        // Only a layer list has a progress layer to tint and level. Any other background is left
        // as it is.
        if (taskShape instanceof LayerDrawable) {
            Drawable progressDrawable = ((LayerDrawable) taskShape).findDrawableByLayerId(R.id.progress);
            // MULTIPLY blends the state color into the progress layer, so the bar color follows
            // the task state.
            progressDrawable.setColorFilter(TaskStateUtil.getStateColor(
                    taskProgressInfo.getState(), getResources()), PorterDuff.Mode.MULTIPLY);
            progressDrawable.setLevel(progressLevel);
        }

        ImageView statusIcon = findViewById(R.id.status_icon);
        statusIcon.setImageResource(TaskStateUtil.getProjectStatusWhiteIcon(taskProgressInfo.getState()));

        ImageView milestoneIcon = findViewById(R.id.milestone_icon);
        if (selectedPackage.isMilestone()) {
            milestoneIcon.setVisibility(View.VISIBLE);
        } else {
            milestoneIcon.setVisibility(View.GONE);
        }

        // setup dependency progress
        name = findViewById(R.id.dependency_progress);
        // Rounded like the level: a progress of 0.456 shows as 46%.
        name.setText(String.format("%d%%", (int) Math.round(selectedPackage.getProgress() * 100)));
    }

    private void setupLeadLag(PackageDependency packageDependency) {

        // A null dependency, as after a click in creation mode, starts the spinner at zero delay.
        final int delay = packageDependency != null ? packageDependency.getDelayDays() : 0;
        // setup lead/lag spinner
        leadLagSpinner = findViewById(R.id.lead_lag_value);
        leadLagSpinner.setAdapter(new LeadLagAdapter(this, ContextCompat.getColor(
                this, R.color.success_normal)));

        // Zero delay sits in the middle of the adapter's positions
        leadLagSpinner.setSelection(1073741823 + delay);

        // Ugly hack to move dropdown to right
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The offset is in pixels. setDropDownHorizontalOffset needs API 16.
            leadLagSpinner.setDropDownHorizontalOffset(100);
        }
        leadLagSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Only logs the change. The value that is sent is read from the selected position
                // when confirm runs.
                Log.d(this, "lead / lag changed to " + (int) adapterView.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void onPackageClicked(Long packageId) {

        // Select the package, lock it and focus on lead / lag

        switchViewsConfiguration(false);
        Package selectedPackage = packageManager.getPackageForId(packageId);
        setupPackage(selectedPackage);
        selectedPrerequisiteId = packageId;
        // A new spinner and adapter replace the old ones, so each new pick resets the delay to
        // zero.
        setupLeadLag(null);
    }

    private void switchViewsConfiguration(boolean isCreating) {
        // The parameter shadows the field, so these swaps change only visibility and the
        // isCreating field keeps its value.
        listView.setVisibility( isCreating ? View.VISIBLE : View.GONE);
        searchContainer.setVisibility(isCreating ? View.VISIBLE : View.GONE);
        selectedPackage.setVisibility(isCreating ? View.GONE : View.VISIBLE);
        leadLagRow.setVisibility(isCreating ? View.GONE : View.VISIBLE);
        cancelOrDeleteFAB.setVisibility(isCreating ? View.GONE : View.VISIBLE);
        // Needs the options menu to exist, because the item is null before onCreateOptionsMenu
        // runs.
        confirmEditingOrCreationButton.setVisible(!isCreating);
    }

    private void cancelOrDeleteDependency() {
        // In creation mode the FAB only undoes the pick and returns to the list.
        // selectedPrerequisiteId keeps the old id until the next click.
        if (isCreating) {
            // Go back to creating
            switchViewsConfiguration(true);
        } else {
            deleteDependency();
        }
    }

    private void confirmEditingOrCreationOfDependency() {

        // Shown before the request starts, as the only feedback until the activity finishes or an
        // error is displayed.
        Snackbar.make(leadLagRow, R.string.sending, Snackbar.LENGTH_SHORT).show();

        Observable<?> capture;
        if (isCreating) {
            // Confirm builds a new entity each time from the current package, the picked
            // prerequisite and the spinner's offset position.
            currentPackageDependency = new PackageDependency();
            currentPackageDependency.setPackageId(currentPackageData.getId());
            currentPackageDependency.setPrerequisiteId(selectedPrerequisiteId);
            // work around spinner adapter values list
            currentPackageDependency.setDelayDays(leadLagSpinner.getSelectedItemPosition() -
                    1073741823);
            capture = packageDependenciesManager.createNewPackageDependency(
                    currentPackageDependency, currentPackageData.getProjectId());
        } else {
            // The update receives the new delay as a separate argument, not set on the loaded
            // entity.
            capture = packageDependenciesManager.updatePackageDependency(
                    currentPackageDependency,
                    currentPackageData.getProjectId(),
                    leadLagSpinner.getSelectedItemPosition() -
                            1073741823);
        }

        // The work runs on an io thread and the results arrive on the main thread. Emitted items
        // are ignored, errors go to handleError, and completion calls the no-argument
        // handleAsyncLoadFinished, which finishes with RESULT_OK.
        addSubscription(capture
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(project -> {
                }, this::handleError, this::handleAsyncLoadFinished));
    }

    /**
     * Delete dependency afer asking user in a dialog
     */
    private void deleteDependency() {
        // Both dialog buttons share this listener, and only the positive one starts the delete.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    Snackbar.make(leadLagRow, R.string.deleting, Snackbar.LENGTH_SHORT).show();
                    // Handled like confirm: completion finishes the activity with RESULT_OK, and
                    // an error leaves the screen open.
                    addSubscription(packageDependenciesManager.deletePackageDependency(currentPackageDependency, currentPackageData.getProjectId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(project -> {
                            }, this::handleError, this::handleAsyncLoadFinished));
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked; do nothing
                    break;
            }
        };
        String delete = getResources().getString(R.string.dependency_removal_confirmation_prompt);
        new AlertDialog.Builder(this)
                .setMessage(delete)
                .setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.no), dialogClickListener)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu's create_button acts as confirm. It stays hidden while creating until a package
        // is picked.
        getMenuInflater().inflate(R.menu.menu_create_company, menu);
        confirmEditingOrCreationButton = menu.findItem(R.id.create_button);
        confirmEditingOrCreationButton.setVisible(!isCreating);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.create_button:
                confirmEditingOrCreationOfDependency();
                return true;
            // The toolbar's up button, drawn as a cross, goes through onBackPressed so both exits
            // use the same finish transition.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(swipeRefreshLayout!=null) {
            // Posting lets the layout attach before the refresh indicator is turned on. The reload
            // runs on every resume, in edit mode too.
            swipeRefreshLayout.post(() -> {
                swipeRefreshLayout.setRefreshing(true);
                requestDataRefresh();
            });
        }else {
            requestDataRefresh();
        }
    }

    private void handleError(Throwable throwable) {
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        displayError(throwable);
        // Only an InvalidSessionException set as the cause ends the session. One thrown directly
        // is just displayed.
        if (throwable.getCause() instanceof InvalidSessionException) {
            invalidateCurrentSession();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithNiceTransition();
    }

    @Override
    public void requestDataRefresh() {
        // combineLatest emits only after both the package load and the dependency load have
        // emitted at least once. Every later emission from either source rebuilds the list again.
        // The combined value is null and is not used.
        addSubscription(Observable.combineLatest(packageManager.loadPackagesChangesForProjectFromApi(currentPackageData.getProjectId()),
                packageDependenciesManager.loadPackageDependenciesChangesForProjectFromApi(currentPackageData.getProjectId()),
                (packages, packageDendencies) -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAsyncLoadFinished, this::handleError));
    }

    private void handleAsyncLoadFinished(Object result) {
        // Packages of the project except the current one
        OrderedRealmCollection<Package> packages = packageManager.getPackagesForProjectOmittingCurrent(
                currentPackageData.getProjectId(), currentPackageData.getId());

        // The adapter receives the entities returned by detachEntities, not the live Realm
        // collection.
        adapter = new DependenciesAdapter(null, packageManager.detachEntities(packages), this, true, false, packageManager);

        // Saving and restoring the list state keeps the scroll position when a refresh swaps in
        // the new adapter.
        Parcelable state = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(state);

        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        String query = taskSearchQuery.getText().toString();
        // Reapplies a query typed before, or kept across, the reload, because the new adapter
        // starts unfiltered.
        if (query.length() > 0) {
            adapter.getFilter().filter(query);
        }
    }

    private void handleAsyncLoadFinished() {
        // RESULT_OK tells the caller that a dependency was created, updated or deleted.
        setResult(Activity.RESULT_OK);
        finishWithNiceTransition();
    }

    public void hideKeyboard( View view ) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without extra conditions, using the token of the window that
        // holds the view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
