/*
 * Screen where the user reopens a package with a chosen progress and a required reason. It loads
 * the package by id, sets it to in-progress at a 0.99 ratio, and lets the user lower that value
 * with a seek bar or a number field, each of which feeds onProgressUpdated to store a ratio of the
 * maximum unit value and redraw the progress widget. The save action sends the package, the
 * comment with encoded mentions and the bar's ratio through PackageManager.reopenPackage on an IO
 * thread behind a busy dialog, finishing with RESULT_OK on success. isCustomUnitsReport must be
 * set before initReportView, and initReportView must run before reopenPackage, since it assigns
 * progressBar and comments.
 */
package com.valvarel.genieplanner.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.PackageWorkState;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.mentions.MentionsPopupTextView;
import com.valvarel.genieplanner.ui.utils.PackageFormattingUtil;
import com.valvarel.genieplanner.utils.TaskStateUtil;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReopenPackageActivity extends MentionsActivity implements QueryTokenReceiver {

    /**
     * Held only to hide the soft keyboard once a seek-bar drag begins.
     */
    private InputMethodManager inputMethodManager;

    @Inject
    PackageManager packageManager;

    @Inject
    BusyIndicatorManager busyIndicatorManager;
    private SeekBar progressBar;
    /**
     * Chooses between custom units and percent for the rounding and the unit label. onCreate sets
     * it before initReportView reads it.
     */
    boolean isCustomUnitsReport;

    /**
     * Package that this screen edits: the forced work state, the starting progress and each later
     * change land on it, and reopenPackage sends it.
     */
    com.valvarel.genieplanner.data.entities.Package currentPackageData;

    /**
     * onCreate reads these two extras back, and either one defaults to 0 if absent.
     */
    public static Intent createIntent(Context context, long projectId, long packageId) {
        Intent intent = new Intent(context, ReopenPackageActivity.class);
        intent.putExtra("package_id", packageId);
        intent.putExtra("project_id", projectId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_report);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        registerHideableHeaderView(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_dialog_cross_cancel_white);

        ((TextView) toolbar.findViewById(R.id.title)).setText(R.string.reopen_task);

        Intent intent = getIntent();
        // Every later change is made on the object returned by detachPackage, not on the one
        // getPackageForId looked up.
        currentPackageData = packageManager.detachPackage(packageManager.getPackageForId(intent.getLongExtra("package_id", 0L)));

        currentPackageData.setWorkState(PackageWorkState.IN_PROGRESS);
        // With a maximum of 100, the 0.99 ratio makes the bar and the text start at round(99.0) =
        // 99, the highest value the bar allows.
        currentPackageData.setProgress(0.99D);

        long projectId = intent.getLongExtra("project_id", 0L);
        this.projectUsers = this.projectMembersManager.getUsersForProject(projectId);
        this.projectTeams = this.teamsManager.getTeamsForProject(projectId);
        ((TextView) findViewById(R.id.progress_header)).setText(R.string.reset_task_progress_label);
        // This is read by initReportView, so the order of these two calls matters.
        isCustomUnitsReport = currentPackageData.isCustomUnitReportingPackage();

        initReportView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies save_button, which onOptionsItemSelected maps to reopenPackage.
        getMenuInflater().inflate(R.menu.menu_reject_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cross icon in the toolbar arrives as home and behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.save_button:
                reopenPackage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A result of 0 (RESULT_CANCELED) tells the caller nothing was reopened.
        setResult(0);
        finishWithNiceTransition();
    }

    public void initReportView() {
        // The listeners below keep this container so every progress change redraws the same
        // widget.
        final View view = findViewById(R.id.reject_report);
        // The layout is shared with the rejection screen, and here the whole on-schedule area is
        // hidden, not just the button.
        findViewById(R.id.on_schedule_container).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.name)).setText(currentPackageData.getName());
        initializeProgressWidget(view);
        Button onScheduleButton = ((Button) findViewById(R.id.on_schedule_button));
        onScheduleButton.setVisibility(View.GONE);
        CharSequence formattedDates = PackageFormattingUtil.formatPackageDates(currentPackageData, getResources());
        ((TextView) findViewById(R.id.date)).setText(formattedDates);
        ((TextView) findViewById(R.id.unit_text)).setText(currentPackageData.isCustomUnitReportingPackage()
                ? currentPackageData.getCustomReportUnitName() : getText(R.string.percentage));

        final EditText progressText = ((EditText) findViewById(R.id.progress_editable_value));
        progressBar = ((SeekBar) findViewById(R.id.progress_seekbar));
        int seekBarMaxProgress = (int) currentPackageData.calculateMaxUnitValue(isCustomUnitsReport);
        int currentPackageProgress = (int) Math.round(currentPackageData.getProgress() * seekBarMaxProgress);

        // Because the bar tops out at max − 1, a maximum of 100 gives a range of 0 to 99.
        progressBar.setMax(seekBarMaxProgress - 1);
        progressBar.setProgress(currentPackageProgress);
        progressText.setText(String.valueOf(currentPackageProgress));

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled, so the text watcher's own setProgress calls, made
                // with fromUser false, do not loop back into the text.
                if (fromUser) {
                    int roundProgress;
                    if (!isCustomUnitsReport) {
                        // Integer division truncates first, so percent values snap down to
                        // multiples of 5: 63 / 5 = 12, then × 5 = 60.
                        roundProgress = Math.round(progress / 5) * 5;
                    } else {
                        double singleUnit = PackageFormattingUtil.singleUnitPercentage(currentPackageData);
                        roundProgress = (int) Math.round((progress / singleUnit) * singleUnit);
                    }
                    // Writing the text triggers afterTextChanged, which also moves the bar to the
                    // snapped value, so a drag to 63 ends with the thumb at 60.
                    progressText.setText(String.valueOf(roundProgress));
                    onProgressUpdated(roundProgress, view);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Typing and dragging are kept apart by clearing the field's focus and closing the
                // keyboard when a drag starts.
                progressText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(progressText.getWindowToken(), 0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        progressText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Replacing the text inside afterTextChanged runs this method again on the new
                // text, so each branch fixes one thing per pass. "" becomes "0", "007" is trimmed
                // one zero at a time to "7", and a value at or above the range maximum becomes
                // one below it. Only a value that passes all checks moves the bar and the stored
                // progress.
                String valueString = editable.toString();
                // This is the same maximum the bar was sized from, so the cap below is maxValue −
                // 1.
                int maxValue = (int) currentPackageData.calculateMaxUnitValue(isCustomUnitsReport);

                if (valueString.length() == 0) {
                    editable.replace(0, editable.length(), "0");
                } else if (valueString.length() > 1 && valueString.startsWith("0")) {
                    editable.replace(0, 1, "");
                } else if (valueString.length() > String.valueOf(maxValue).length()
                        || valueString.length() > 0 && Integer.parseInt(valueString) > maxValue - 1) {
                    editable.replace(0, editable.length(), Integer.toString(maxValue - 1));
                } else if (valueString.length() > 0) {
                    int progress = Integer.parseInt(valueString);
                    // The listener sees fromUser false here, so the text is left as typed.
                    progressBar.setProgress(progress);
                    onProgressUpdated(progress, view);
                }
            }
        });

        // The comment field is inherited; this activity receives its mention queries as the
        // QueryTokenReceiver.
        comments = (MentionsPopupTextView) findViewById(R.id.comments);
        comments.setHint(R.string.reopened_input_mask);
        comments.setQueryTokenReceiver(this);

    }

    private void reopenPackage() {
        // An empty reason stops the request with a toast, and nothing is sent.
        if (comments.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.reopening_reason_prompt), Toast.LENGTH_LONG).show();
        } else {
            double currentProgressValue = progressBar.getProgress();
            // The bar position becomes a ratio again: 60 of 100 sends 0.6, and the highest ratio
            // for a maximum of 100 is 99 / 100 = 0.99.
            double progressFromRatio = currentProgressValue / currentPackageData.calculateMaxUnitValue(isCustomUnitsReport);

            busyIndicatorManager.showProgressDialog(R.string.sending, this);
            // The work runs on an IO thread, while the callbacks run on the main thread since they
            // change views. Emitted items are ignored.
            addSubscription(packageManager.reopenPackage(currentPackageData, getCommentWithEncodedMentions(), progressFromRatio)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(v -> { },
                                    e -> {
                                        busyIndicatorManager.hideProgressDialog();
                                        displayError(e);
                                        // The session is dropped only when the error's cause is
                                        // InvalidSessionException. Any other error leaves the
                                        // screen open for a retry.
                                        if (e.getCause() instanceof InvalidSessionException) {
                                            invalidateCurrentSession();
                                        }
                                    }, () -> {
                                        busyIndicatorManager.hideProgressDialog();
                                        // RESULT_OK tells the caller the reopen succeeded, and the
                                        // screen then closes.
                                        setResult(Activity.RESULT_OK);
                                        finishWithNiceTransition();
                                    })
            );
        }
    }

    private void onProgressUpdated(int progress, View view) {
        // Stores the value as a ratio of the maximum, so 60 of 100 becomes 0.6, then redraws the
        // widget.
        currentPackageData.setProgress(progress / (double) currentPackageData.calculateMaxUnitValue(isCustomUnitsReport));
        initializeProgressWidget(view);
    }

    private void initializeProgressWidget(View view) {
        // Progress info comes from TaskStateUtil and is computed from the package after its
        // progress has just been updated.
        TaskProgressInfo newProgressInfo = TaskStateUtil.getTaskProgressInfo(currentPackageData, getResources());
        PackageFormattingUtil.initializeProgressWidget(view, currentPackageData, newProgressInfo, getResources());
    }
}
