/*
 * Shows the predecessor dependencies of one package and lets users with edit rights open or create
 * them. onCreate reads the package id from the intent, loads the package and the current user's
 * rights, and builds the header, list and create button. If the package has no scheduling type, it
 * finishes with an error toast instead. onResume and the swipe-refresh callback both call
 * requestDataRefresh, which syncs the project's dependency changes from the API.
 * fetchMissingDependantPackages then downloads prerequisite packages that are not yet stored
 * locally, and handleAsyncLoadFinished rebinds the list from local data. Errors stop the spinner,
 * are displayed, and invalidate the session when their cause is InvalidSessionException.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.TaskRightsAggregate;
import com.valvarel.genieplanner.managers.TaskRightsManager;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.ui.adapters.DependenciesAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.widgets.AutoScheduledTaskDrawable;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;
import com.valvarel.genieplanner.utils.Log;
import com.getbase.floatingactionbutton.FloatingActionButton;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrowseDependenciesActivity extends BaseActivity implements SwipeRefreshUtil.RequestDataRefreshCallback {

    @Inject
    PackageDependenciesManager packageDependenciesManager;

    @Inject
    TaskRightsManager projectRightsManager;

    @Inject
    PackageManager packageManager;

    private ISExceptionSwallowingListView listView;
    private Package currentPackageData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton createDependencyButton;
    private View listFooter;
    /**
     * Rights are computed once in onCreate. canSeeEditButton controls the create button's
     * visibility, whether row clicks open the editor, and what the adapter receives.
     */
    private TaskRightsAggregate taskRights;
    private TextView taskName;


    /**
     * onCreate reads the "package_id" extra back under the same key.
     */
    public static Intent browseDependenciesIntent(Context context, long packageId) {
        Intent intent = new Intent(context, BrowseDependenciesActivity.class);
        intent.putExtra("package_id", packageId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_dependencies);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.predecessors);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        long selectedPackageId = intent.getLongExtra("package_id", 0L);

        currentPackageData = packageManager.getPackageForId(selectedPackageId);
        // Rights depend on both the package's project and the package itself, so the package must
        // be loaded first.
        taskRights = projectRightsManager.getTaskRights(currentPackageData.getProjectId(), currentPackageData);

        // The rest of the screen is built only when the scheduling type is non-empty. Otherwise
        // listView and the other views stay unassigned and the activity finishes.
        if (currentPackageData.getSchedulingType() != null && !currentPackageData.getSchedulingType().isEmpty()) {

            TextView label = (TextView) findViewById(R.id.scheduling_mode);
            // Only "auto_schedule" shows the auto label; any other non-empty value shows the
            // manual label.
            label.setText(getResources().getString(currentPackageData.getSchedulingType().equals("auto_schedule") ? R.string.scheduling_mode_auto : R.string.scheduling_mode_manual).toUpperCase());
            int sidePadding = 7;
            int topBottomPadding = 4;
            // View.setBackground(Drawable) exists only from API 16 (JELLY_BEAN), so older devices
            // keep the layout's default background.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // A package with progress 0 and "auto_schedule" gets AutoScheduledTaskDrawable.
                // The same package at progress 0.5, or any manual package, gets
                // task_progress_background.
                if (currentPackageData.getProgress().doubleValue() == 0.0 && currentPackageData.getSchedulingType().equals("auto_schedule")) {
                    label.setBackground(new AutoScheduledTaskDrawable());
                } else {
                    label.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.task_progress_background, null));
                }
            }
            // Padding is set after the background, because setting a background can replace a
            // view's padding with the drawable's own padding.
            label.setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding);

            taskName = (TextView) findViewById(R.id.task_name);
            taskName.setText(currentPackageData.getName());

            listView = (ISExceptionSwallowingListView) findViewById(R.id.listview);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_data_in);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            // Each row's entry animation starts 0.3 of the animation's duration after the previous
            // row's.
            controller.setDelay(0.3f);
            listView.setLayoutAnimation(controller);

            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Rows carry the dependency id as their tag. The footer and any untagged views
                // have a null tag, so clicks on them are ignored.
                Object tag = view.getTag();
                if (tag != null) {
                    onDependencyClicked((Long) tag);
                }
            });

            listFooter = getLayoutInflater().inflate(R.layout.list_footer_tasks, null);
            // The footer is added here, before any adapter is set, which older ListView versions
            // require.
            listView.addFooterView(listFooter);

            createDependencyButton = (FloatingActionButton) findViewById(R.id.btn_fab);
            createDependencyButton.setOnClickListener(view -> goToCreateDependency());
            // Users without edit rights never see the create button.
            createDependencyButton.setVisibility(!taskRights.canSeeEditButton ? View.GONE : View.VISIBLE);
        } else {
            // package data is incomplete - go back to the parent screen
            Log.e(this, "loaded package data incomplete - returning to parent activity with error toast");
            finishWithNiceTransition();
            Toast.makeText(this, getResources().getString(R.string.error_general), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the refresh until the layout is attached, so the spinner shows before
        // loading starts.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> {
                swipeRefreshLayout.setRefreshing(true);
                requestDataRefresh();
            });
        } else
            requestDataRefresh();
    }

    private void handleError(Throwable error) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        displayError(error);
        // Only an InvalidSessionException wrapped as the cause ends the session; the same
        // exception thrown directly does not.
        if (error.getCause() instanceof InvalidSessionException)
            invalidateCurrentSession();
    }

    @Override
    public void requestDataRefresh() {
        // The sync emits Void. Its value then triggers the check for missing prerequisite packages
        // on the main thread. addSubscription keeps the subscription tied to the activity.
        addSubscription(packageDependenciesManager.loadPackageDependenciesChangesForProjectFromApi(currentPackageData.getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchMissingDependantPackages, this::handleError));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including home/up, behaves like back.
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, whether or not anything was changed.
        setResult(RESULT_OK);
        finishWithNiceTransition();
    }

    public void onDependencyClicked(final long depId) {
        // Clicks do nothing for users without edit rights.
        if (taskRights.canSeeEditButton) {
            Log.d(this, "selected dependency with id " + depId);
            startActivity(EditDependencyActivity.editDependencyIntent(this, depId, currentPackageData.getId(), false));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    public void goToCreateDependency() {
        Log.d(this, "invoked dependency creation activity");
        // Passes id 0 with true for a new dependency, while onDependencyClicked passes the real
        // dependency id with false.
        startActivity(EditDependencyActivity.editDependencyIntent(this, 0, currentPackageData.getId(), true));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    private void fetchMissingDependantPackages(Void data) {
        // Reads the dependencies from local storage after the sync has stored them.
        OrderedRealmCollection<PackageDependency> dependencies = packageDependenciesManager.getPackageDependenciesForPackage(currentPackageData.getId());
        List<Observable<?>> collect = new ArrayList<>();
        for (PackageDependency dependency : dependencies) {
            // A prerequisite counts as downloaded only when both it and its progress info are
            // present locally. Otherwise it is fetched by its id.
            if (dependency.getPrerequisite() != null && dependency.getPrerequisite().getProgressInfo() != null) {
                Log.d(this, "Dependant package with id = " + dependency.getPrerequisiteId() + " is already downloaded.");
            } else {
                Log.d(this, "Downloading missing dependant package with id = " + dependency.getPrerequisiteId());
                Observable<?> packageObservable = packageManager.loadPackageFromApi(dependency.getPrerequisiteId());
                collect.add(packageObservable);
            }
        }

        if (collect.size() > 0) {
            // combineLatest emits only after every download has emitted at least once. The
            // combiner discards the values, so the list is rebound once all prerequisites have
            // arrived. An error from any download goes to handleError.
            addSubscription(Observable.<Object, Void>combineLatest(collect, objects -> {
                return null;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleAsyncLoadFinished, this::handleError));
        } else {
            // With nothing to download, the list is rebound directly on the current, main, thread.
            handleAsyncLoadFinished(null);
        }
    }

    private void handleAsyncLoadFinished(Void v) {
        // Re-queried rather than reused, so newly downloaded prerequisites are reflected.
        final OrderedRealmCollection<PackageDependency> dependencies = packageDependenciesManager.getPackageDependenciesForPackage(currentPackageData.getId());
        DependenciesAdapter adapter = new DependenciesAdapter(dependencies, null, this, false, taskRights.canSeeEditButton, packageManager);
        // Saving and restoring the list state around setAdapter keeps the scroll position when the
        // adapter is replaced on each refresh.
        Parcelable state = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(state);

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }
}
