/*
 * Screen for reporting progress on one work package. It loads the package named by the intent
 * extras and shows its name, dates and unit. Progress can be set with a seek bar, a number field
 * or the on-schedule button, alongside an issues switch, a comment with mentions and attachments.
 * Each user change updates the other control and calls onProgressUpdated, which writes the new
 * progress back to the package and redraws the progress widget. Saving sends a ProgressReport on
 * an IO thread and finishes with RESULT_OK on completion; backing out after confirmation finishes
 * with RESULT_CANCELED.
 */
package com.valvarel.genieplanner.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.ProgressReport;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProgressReportManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.mentions.MentionsPopupTextView;
import com.valvarel.genieplanner.ui.utils.PackageFormattingUtil;
import com.valvarel.genieplanner.utils.AttachmentsDialogUtil;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.TaskStateUtil;

import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class to show Progress report for Work Packages
 * Allows to configure task progress and add comment.
 */
public class ProgressReportActivity extends MentionsActivity implements AttachmentsDialogUtil.AttachmentsAddedCallback {

    /**
     * Both ids are read back in onCreate, where a missing extra falls back to 0.
     */
    public static Intent createIntent(Context context, long projectId, long packageId) {
        Intent intent = new Intent(context, ProgressReportActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("package_id", packageId);
        return intent;
    }

    /**
     * The injected fields are not private because the inject adapter assigns them directly; they
     * stay null until injection has run, so it must happen before onCreate reaches packageManager.
     */
    @Inject
    ProgressReportManager progressReportManager;

    @Inject
    PackageManager packageManager;

    @Inject
    BusyIndicatorManager busyIndicatorManager;

    private SeekBar progressBar;
    private SwitchCompat issuesSwitch;
    private Button onScheduleButton;
    private TextView attachmentsCounter;
    /**
     * Collects every attachment added during this screen; the whole list goes into the report and
     * its size drives the counter.
     */
    private RealmList<Attachment> attachments = new RealmList<>();
    private View view;
    /**
     * Package being reported on; the progress and issue controls change it in place, and
     * createReport reads its id, project id, work state and unit progress from it.
     */
    com.valvarel.genieplanner.data.entities.Package currentPackageData;
    /**
     * Set once in onCreate from the package; true moves the scale from percentage to the package's
     * custom unit.
     */
    boolean isCustomUnitsReport;
    private EditText progressText;
    private InputMethodManager inputMethodManager;
    private AttachmentsDialogUtil attachmentsDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_progress_report);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The helper gets this activity both as its host and as the receiver of
        // onAttachmentsAdded.
        attachmentsDialogUtil = new AttachmentsDialogUtil(this, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back navigation icon is replaced by a cross, and it routes through onBackPressed
        // like the hardware back key.
        registerHideableHeaderView(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_dialog_cross_cancel_white);

        TextView titleTextView = (TextView) toolbar.findViewById(R.id.title);
        titleTextView.setText(R.string.submit_update);

        Intent intent = getIntent();
        // The package must be loaded before isCustomUnitsReport and initReportView below, which
        // both read it; a missing package_id extra looks up id 0.
        currentPackageData = packageManager.detachPackage(packageManager.getPackageForId(intent.getLongExtra("package_id", 0)));
        long projectId = intent.getLongExtra("project_id", 0);
        // Users and teams go into the inherited mention fields before the comments view starts
        // sending query tokens to this activity.
        projectUsers = projectMembersManager.getUsersForProject(projectId);
        projectTeams = teamsManager.getTeamsForProject(projectId);
        progressBar = (SeekBar) findViewById(R.id.progress_seekbar);
        issuesSwitch = (SwitchCompat) findViewById(R.id.issues_switch);
        comments = (MentionsPopupTextView) findViewById(R.id.comments);
        comments.setQueryTokenReceiver(this);
        attachmentsCounter = (TextView) findViewById(R.id.files_number);
        onScheduleButton = (Button) findViewById(R.id.on_schedule_button);
        onScheduleButton.setOnClickListener(view -> {
            setOnSchedule();
        });
        // Must be set before initReportView, whose seek bar range and snapping depend on it.
        isCustomUnitsReport = currentPackageData.isCustomUnitReportingPackage();

        initReportView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_progress_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The save action is the only place in this class that calls createReport.
            case R.id.save_button:
                createReport();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the back key and the toolbar cross land here, so leaving always asks first; Yes
     * finishes with RESULT_CANCELED and No leaves the screen open with its input.
     */
    @Override
    public void onBackPressed() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        setResult(Activity.RESULT_CANCELED);
                        finishWithNiceTransition();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.report_abort_prompt))
                .setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.no), dialogClickListener).show();
    }

    private void initReportView() {
        view = findViewById(R.id.progress_report);

        TextView nameTextView = (TextView) findViewById(R.id.name);
        nameTextView.setText(currentPackageData.getName());

        initializeProgressWidget(view);

        TextView dateTextView = (TextView) findViewById(R.id.date);
        CharSequence date = PackageFormattingUtil.formatPackageDates(currentPackageData, getResources());
        dateTextView.setText(date);

        TextView unitTextView = (TextView) findViewById(R.id.unit_text);
        unitTextView.setText(currentPackageData.isCustomUnitReportingPackage() ?
                currentPackageData.getCustomReportUnitName() : getText(R.string.percentage));

        progressText = (EditText) findViewById(R.id.progress_editable_value);
        // The maximum is truncated to int because the seek bar range is integral.
        int maxProgressValue = (int) currentPackageData.calculateMaxUnitValue(isCustomUnitsReport);
        // Package progress is a fraction of the maximum, so a maximum of 100 and progress 0.37
        // start the bar and the field at 37.
        int currentProgressValue = (int) Math.round(maxProgressValue * currentPackageData.getProgress());
        progressBar.setMax(maxProgressValue);
        progressBar.setProgress(currentProgressValue);
        progressText.setText(String.valueOf(currentProgressValue));
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags are handled; setProgress calls from the text watcher and
                // setOnSchedule arrive with fromUser false, so they do not bounce back here.
                if (b) {
                    int value;
                    if (!isCustomUnitsReport) {
                        // Integer division snaps the percentage down to a multiple of five: for
                        // 47, 47 / 5 is 9, giving 45.
                        value = Math.round(i/5)*5;
                    } else {
                        double unitStepInProcents = PackageFormattingUtil.singleUnitPercentage(currentPackageData);
                        value = (int) Math.round(i / unitStepInProcents * unitStepInProcents);
                    }
                    // Setting the text also fires the watcher below, which applies the same value
                    // to the bar.
                    progressText.setText(String.valueOf(value));
                    onProgressUpdated(value, view);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // When a drag starts the field loses focus and the keyboard is hidden, so the
                // number is not being typed while the bar moves.
                progressText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(progressText.getWindowToken(), 0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        progressText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Changes made to the editable here fire this watcher again, so each branch takes
                // one step and the next call goes on: "007" becomes "07", then "7", which is
                // finally applied.
                String text = editable.toString();
                int maxProgressString = (int) currentPackageData.calculateMaxUnitValue(isCustomUnitsReport);
                // An empty field is written back as 0, which then comes through the parse branch.
                if (text.length() == 0) {
                    editable.replace(0, editable.length(), "0", 0, 1);
                } else if (text.length() > 1 && text.startsWith("0")) {
                    editable.replace(0, 1, "",0, 0);
                } else if (text.length() > 0) {
                    int value;
                    try {
                        value = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        // Too many digits for an int, so treat it as above the max.
                        value = Integer.MAX_VALUE;
                    }
                    // Values above the maximum are replaced by the maximum, which re-enters as an
                    // in-range value: 250 typed with a maximum of 100 leaves 100 in the field and
                    // on the bar.
                    if (value > maxProgressString) {
                        editable.replace(0, editable.length(), Integer.toString(maxProgressString),
                                0, String.valueOf(maxProgressString).length());
                    } else {
                        // Only in-range numbers reach the bar and the package.
                        progressBar.setProgress(value);
                        onProgressUpdated(value, view);
                    }
                }
            }
        });

        // Setting the initial state before adding the listener keeps this setup from writing to
        // the package or redrawing.
        issuesSwitch.setChecked(currentPackageData.isForeseeIssues());
        issuesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                currentPackageData.setForeseeIssues(b);
                // The issues flag feeds the progress info, so the widget is redrawn at once;
                // createReport reads the switch itself.
                initializeProgressWidget(view);
            }
        });

        View addFilesRow = findViewById(R.id.add_files_row);
        addFilesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // on android 4.1 and above, request storage permissions at runtime
                // if they are not granted yet
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN &&
                        (ContextCompat.checkSelfPermission(ProgressReportActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                android.content.pm.PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(ProgressReportActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                        android.content.pm.PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(ProgressReportActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            243);
                } else {
                    attachmentsDialogUtil.addAttachment();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes results by request code: 243 opens the attachment picker, 781 takes a photo and
        // 782 records video.
        switch (requestCode) {
            case 243:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    attachmentsDialogUtil.addAttachment();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.lacking_files_permission), Toast.LENGTH_SHORT).show();
                }
                break;

            case 781:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    attachmentsDialogUtil.takePhoto();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.lacking_camera_permission), Toast.LENGTH_SHORT).show();
                }
                break;

            // Code 782 needs two grants; a denied first result shows the camera message and a
            // denied second result shows the audio message.
            case 782:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length > 1 && grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        attachmentsDialogUtil.recordVideo();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.lacking_audio_permission), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.lacking_camera_permission), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void createReport() {
        boolean areIssuesForeseen = issuesSwitch.isChecked();
        // With issues foreseen and an empty comment, only a prompt is shown and nothing is sent.
        if (areIssuesForeseen && comments.getText().length() == 0) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.report_issues_prompt), Toast.LENGTH_LONG).show();
        } else {
            ProgressReport progressReport = new ProgressReport();
            progressReport.setPackageId(currentPackageData.getId());
            progressReport.setWorkState(currentPackageData.getWorkState());
            // The bar position is turned back into the same fraction form the package stores,
            // relative to the maximum unit value.
            progressReport.setActualProgress(progressBar.getProgress() /
                    currentPackageData.calculateMaxUnitValue(isCustomUnitsReport));
            progressReport.setForeseeIssues(areIssuesForeseen);
            if (comments.getText().length() > 0) {
                // Mentions in the comment are encoded by the inherited helper before sending; an
                // empty comment is left unset.
                progressReport.setComment(getCommentWithEncodedMentions());
            }
            if (isCustomUnitsReport) {
                // Custom-unit reports also carry the package's progress in units, multiplied by
                // 100 and rounded.
                progressReport.setCustomUnitNumberProgress((double) Math.round(
                        PackageFormattingUtil.progressInUnitsForPackage(currentPackageData)*100));
            }
            progressReport.setAttachments(attachments);

            busyIndicatorManager.showProgressDialog(R.string.sending, this);
            // The request runs on the IO scheduler and its callbacks on the main thread, where the
            // dialog and the activity are touched; the emitted report itself is ignored.
            addSubscription(progressReportManager.sendProgressReport(currentPackageData.getProjectId(),
                    currentPackageData.getId(), progressReport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sentReport -> {
                        // updating is handled by completed event
                    }, e -> {
                        // On failure the dialog closes and the error is shown while the screen
                        // stays open with its input; an InvalidSessionException cause also ends
                        // the current session.
                        busyIndicatorManager.hideProgressDialog();
                        displayError(e);
                        if (e.getCause() instanceof InvalidSessionException) {
                            invalidateCurrentSession();
                        }
                    }, () -> {
                        // Only completion closes the screen, with RESULT_OK.
                        busyIndicatorManager.hideProgressDialog();
                        setResult(Activity.RESULT_OK);
                        finishWithNiceTransition();
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the attachments helper, and super is not called.
        attachmentsDialogUtil.onActivityResult(requestCode, resultCode, data);
    }

    private void onProgressUpdated(int value, View v) {
        // Stores the value relative to the maximum, in the same form getProgress yields in
        // initReportView, then redraws the widget.
        currentPackageData.setProgress(value / currentPackageData.calculateMaxUnitValue(isCustomUnitsReport));
        initializeProgressWidget(v);
    }

    private void initializeProgressWidget(View v) {
        // Progress info is recomputed from the package's current progress and issues flag, so this
        // runs after every change to either.
        TaskProgressInfo taskProgressInfo = TaskStateUtil.getTaskProgressInfo(currentPackageData, getResources());
        PackageFormattingUtil.initializeProgressWidget(v, currentPackageData, taskProgressInfo, getResources());
    }

    @Override
    public void onAttachmentsAdded(ArrayList<Attachment> newAttachments) {
        // New attachments are appended to earlier ones, and the counter shows the total, for
        // example (3).
        attachments.addAll(newAttachments);
        attachmentsCounter.setText(String.format("(%s)", attachments.size()));
    }

    public void setOnSchedule() {
        // Moves the bar, the field and the package together to the progress value that
        // TaskStateUtil returns for this package.
        int onScheduleValue = TaskStateUtil.getMinimalOnScheduleProgressValue(currentPackageData);
        Log.d(this, "estimated on schedule progress = "+onScheduleValue);
        progressBar.setProgress(onScheduleValue);
        progressText.setText(String.valueOf(onScheduleValue));
        onProgressUpdated(onScheduleValue, view);
    }
}
