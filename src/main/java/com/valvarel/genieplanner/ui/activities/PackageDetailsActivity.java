/*
 * Shows one task (a package) of a project: a header with its name, dates, description, tags, file
 * and dependency counts, assignee picture, progress widget, action buttons, a comment box with
 * @-mentions and a carousel of report attachments, above an audit-trail list. onCreate reads the
 * package and project ids from the intent and either builds the view at once from stored records
 * or first fetches the package from the API (drilldown). preparePackageDetailsView wires the
 * views, fills them from stored data, then starts parallel API reloads; when they finish,
 * refreshData re-reads the package and rebuilds the header, audit trail and carousel. Sign-off,
 * comment and update requests post to the server, reload the audit trail and attachments, and
 * refresh; work done in other screens comes back through onActivityResult and triggers a wider
 * reload. Most methods rely on currentPackageData, currentProjectData, taskRights,
 * taskProgressInfo and header, which preparePackageDetailsView sets.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Comment;
import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.data.entities.PackageWorkState;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.data.entities.TaskProgressState;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.managers.TaskRightsAggregate;
import com.valvarel.genieplanner.managers.TaskRightsManager;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.AuditTrailManager;
import com.valvarel.genieplanner.network.managers.CommentsManager;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.adapters.AuditTrailAdapter;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.errorhandler.IErrorHandler;
import com.valvarel.genieplanner.ui.errorhandler.SnackbarErrorHandler;
import com.valvarel.genieplanner.ui.mentions.MentionsPopupTextView;
import com.valvarel.genieplanner.ui.utils.DpiUtils;
import com.valvarel.genieplanner.ui.utils.PackageFormattingUtil;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.ui.widgets.AutoScheduledTaskDrawable;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;
import com.valvarel.genieplanner.utils.Log;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements QueryTokenReceiver so the mentions text box hands each typed @-query to
 * onQueryReceived for suggestions.
 */
public class PackageDetailsActivity extends BaseActivity implements QueryTokenReceiver {
	// request codes
	private static final int REPORT_PROGRESS_REQUEST = 1;
	/**
	 * Each code must stay distinct, because onActivityResult picks the reload and the analytics
	 * event only by comparing requestCode against these values.
	 */
	private static final int REJECT_PROGRESS_REQUEST = 2;
	private static final int EDIT_TASK_REQUEST = 3;
	private static final int EDIT_DEPENDENCIES_REQUEST = 4;
	private static final int REOPEN_TASK_REQUEST = 5;

	// bundle extras keys
	public static final String PACKAGE = "package";
	/**
	 * onCreate reads these extras back with defaults of 0 for both ids and false for drilldown, so
	 * an intent built without createIntent yields package id 0 and no drilldown.
	 */
	public static final String PROJECT = "project";
	public static final String DRILLDOWN = "drilldown";

	// spyglass mention suggestion tokens
	private static final String MENTIONS_USERS = "mentions-users";
	/**
	 * onQueryReceived returns both names as its bucket list and tags each suggestions result it
	 * pushes to the text box with one of them.
	 */
	private static final String MENTIONS_TEAMS = "mentions-teams";

	/**
	 * Taken from the intent and used by the audit-trail and report-attachment reloads, while other
	 * code paths use currentPackageData.getId().
	 */
	private long packageId;
	private long projectId;
	/**
	 * Null until preparePackageDetailsView runs; refreshData replaces it with a fresh read from
	 * the package store after every reload.
	 */
	private Package currentPackageData;
	private Project currentProjectData;
	/**
	 * Progress snapshot of the current package; drives which reporting and sign-off buttons
	 * initializeButtonsVisibility shows, and is re-read in refreshData.
	 */
	private TaskProgressInfo taskProgressInfo;
	/**
	 * Computed once in preparePackageDetailsView from the project id and package; refreshData does
	 * not recompute it, so rights stay as they were when the screen opened. onCreateOptionsMenu
	 * checks it for null because the menu can be built before it is set.
	 */
	private TaskRightsAggregate taskRights;

	/**
	 * PackageDetailsActivity$$InjectAdapter.injectMembers assigns each injected field directly and
	 * then injects the BaseActivity members, so these fields cannot be private.
	 */
	@Inject AuditTrailManager auditTrailManager;
	@Inject AttachmentsManager attachmentsManager;
	@Inject CommentsManager commentsManager;
	@Inject
	PackageManager packageManager;
	@Inject
	DownloadManagerWrapper downloadManagerWrapper;
	@Inject ProjectManager projectManager;
	@Inject TagManager tagManager;
	/**
	 * Despite its name this holds a TaskRightsManager and is only used to compute taskRights.
	 */
	@Inject TaskRightsManager projectRightsManager;
	@Inject UserManager userManager;
	@Inject TeamsManager teamsManager;
	@Inject ProjectMembersManager projectMembersManager;
	@Inject
	PackageDependenciesManager packageDependenciesManager;
	@Inject
	BusyIndicatorManager busyIndicatorManager;
	@Inject UserRolesManager userRolesManager;

	/**
	 * Used by sendComment to hide the soft keyboard after a comment is sent.
	 */
	private InputMethodManager inputMethodManager;
	private ImageButton sendMessageButton;
	private MentionsPopupTextView messageContent;
	/**
	 * The header view is added to this list as a header, so it scrolls together with the
	 * audit-trail rows.
	 */
	private ISExceptionSwallowingListView auditTrailList;
	private View header;
	private Button signOffButton;
	/**
	 * Loaded once in preparePackageDetailsView and filtered on every mention query; they are not
	 * reloaded when project members change.
	 */
	private List<User> projectUsers;
	private List<Team> projectTeams;

	/**
	 * Packs the ids and the drilldown flag under the keys that onCreate reads; drilldown true
	 * makes the screen fetch the package from the API before showing it.
	 */
	public static Intent createIntent(Context context, long packageId, long projectId, boolean drilldown) {
		Intent intent = new Intent(context, PackageDetailsActivity.class);
		intent.putExtra(PACKAGE, packageId);
		intent.putExtra(PROJECT, projectId);
		intent.putExtra(DRILLDOWN, drilldown);
		return intent;
	}

	/**
	 * Sets up the toolbar, reads the extras and decides how the view is built. With drilldown,
	 * onNext is ignored, onError closes the screen through handleError, and
	 * preparePackageDetailsView runs as the onCompleted callback, so the view is only built after
	 * the fetch finished without error.
	 */
	@Override
	@SuppressWarnings("ResourceType")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.task_details));
		setContentView(R.layout.activity_package_details);
		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		registerHideableHeaderView(toolbar);

		Intent extras = getIntent();
		packageId = extras.getLongExtra(PACKAGE, 0);
		projectId = extras.getLongExtra(PROJECT, 0);
		boolean drillDown = extras.getBooleanExtra(DRILLDOWN, false);

		if (drillDown) {
			addSubscription(packageManager.loadPackageFromApi(packageId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aVoid -> {}, this::handleError, this::preparePackageDetailsView));
		} else {
			preparePackageDetailsView();
		}
	}

	/**
	 * Closes the screen before showing the error, and invalidates the session only when the
	 * error's cause, not the error itself, is an InvalidSessionException.
	 */
	private void handleError(Throwable error) {
		finishWithNiceTransition();
		displayError(error);
		if (error.getCause() instanceof InvalidSessionException) {
			invalidateCurrentSession();
		}
	}

	/**
	 * Builds the whole screen from the stored package and project. A package whose scheduling type
	 * is null or empty is treated as incomplete, and the screen closes with a general error toast
	 * instead.
	 */
	@SuppressWarnings("ConstantConditions")
	private void preparePackageDetailsView() {
		currentPackageData = packageManager.getPackageForId(packageId);
		currentProjectData = projectManager.getProjectForId(projectId);
		if (currentPackageData.getSchedulingType() != null && !currentPackageData.getSchedulingType().isEmpty()) {

			taskRights = projectRightsManager.getTaskRights(currentProjectData.getId(), currentPackageData);
			// A package with a linked project id hides commenting, reporting and sign-off controls
			// further down, and editing in the options menu.
			boolean isProjectLinked = currentPackageData.getLinkedProjectId() != null;

			taskProgressInfo = currentPackageData.getProgressInfo();
			auditTrailList = (ISExceptionSwallowingListView) findViewById(R.id.package_details)
				.findViewById(R.id.package_details_list);
			// Inflated without a parent since the list, not this call, attaches it; the tag
			// carries the package id.
			header = getLayoutInflater().inflate(R.layout.activity_package_details_header, null);
			header.setTag(currentPackageData.getId());
			auditTrailList.addHeaderView(header);
			((ImageView)header.findViewById(R.id.linked_icon)).setVisibility(isProjectLinked ? View.VISIBLE :
				View.GONE);
			((ImageView)header.findViewById(R.id.milestone_icon)).setVisibility(currentPackageData.isMilestone() ?
				View.VISIBLE : View.GONE);

			// View.setBackground(Drawable) exists from API 16 (JELLY_BEAN) on, so on older devices
			// the auto-schedule badge stays hidden; setPadding takes raw pixels, not dp.
			if (currentPackageData.getSchedulingType().equals("auto_schedule") &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				TextView status = ((TextView)findViewById(R.id.scheduling_mode));
				status.setBackground(new AutoScheduledTaskDrawable());
				status.setPadding(7,4,7,4);
				status.setVisibility(View.VISIBLE);
			}

			// Candidate lists for @-mentions, both scoped to the current project.
			projectUsers = projectMembersManager.getUsersForProject(currentProjectData.getId());
			projectTeams = teamsManager.getTeamsForProject(currentProjectData.getId());
			messageContent = (MentionsPopupTextView) header.findViewById(R.id.message_content);
			messageContent.setQueryTokenReceiver(this);
			// The comment box is shown only when rights allow commenting and the task is not
			// linked to another project; the send button below uses the same rule.
			messageContent.setVisibility(taskRights.canAddComment && !isProjectLinked ? View.VISIBLE : View.GONE);
			Button reportInButton = (Button) findViewById(R.id.report_in_button);
			reportInButton.setTag(currentPackageData.getId());
			reportInButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					reportIn();
				}
			});

			Button requestUpdateButton = (Button) findViewById(R.id.request_update_button);
			requestUpdateButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					requestProgressReport();
				}
			});

			signOffButton = (Button)header.findViewById(R.id.sign_off_button);
			signOffButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					signOffPackage();
				}
			});

			Button rejectButton = (Button)header.findViewById(R.id.reject_button);
			rejectButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					rejectProgress();
				}
			});

			sendMessageButton = (ImageButton) header.findViewById(R.id.send_message_button);
			sendMessageButton.setVisibility((taskRights.canAddComment && !isProjectLinked) ? View.VISIBLE : View.GONE);
			// afterTextChanged switches the send icon and enabled state on text length: typing one
			// character enables the button, deleting back to zero disables it again.
			messageContent.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (s.length() > 0) {
						sendMessageButton.setImageResource(R.drawable.ic_plane_stroke_warmgrey4);
						sendMessageButton.setEnabled(true);
					} else {
						sendMessageButton.setImageResource(R.drawable.ic_plane_stroke_warmgrey2);
						sendMessageButton.setEnabled(false);
					}
				}
			});
			sendMessageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendComment();
				}
			});

			View filesContainer = header.findViewById(R.id.files_container);
			filesContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToAttachments();
				}
			});

			View dependenciesContainer = header.findViewById(R.id.depencencies_container);
			dependenciesContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToDependencies();
				}
			});

			ImageView assigneePicture = (ImageView)header.findViewById(R.id.assignee_icon);
			assigneePicture.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToAssigneeDetails();
				}
			});

			// Fill the header and audit trail from stored data right away, so the screen shows
			// content before the network reloads finish.
			initHeaderView();
			initAuditTrail();

			// Zip waits for one item from each of the four loads, so refreshData runs only once
			// every source has emitted; the zipped value is an empty LoadResults because
			// refreshData re-reads everything from the store. The refresh is delayed by one
			// second, and an error from any load goes to displayError while the screen stays open.
			addSubscription(Observable.zip(
				reloadAuditTrail(),
				reloadReportAttachments(),
				reloadProjectMembers(),
				packageDependenciesManager.loadPackageDependenciesChangesForProjectFromApi(currentProjectData.getId()),
				(aVoid, aVoid2, aVoid3, aVoid4) -> new LoadResults())
				.subscribeOn(Schedulers.io())
				.delay(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					this::refreshData,
					this::displayError
				));

		} else {
			Log.e(this, "loaded package data incomplete - returning to parent activity with error toast");
			finishWithNiceTransition();
			Toast.makeText(this, getResources().getString(R.string.error_general), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Edit, edit-task and edit-predecessor items need rights to see the edit button and an
	 * unlinked task; reopen additionally needs the progress state SIGNED_OFF. If the menu is built
	 * before taskRights is set, all four stay hidden; initializeEditButton forces a rebuild after
	 * each header refresh.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_package_details, menu);

		boolean isEditTaskPossible = taskRights != null && taskRights.canSeeEditButton && currentPackageData.getLinkedProjectId() == null;
		boolean isSignedOff = currentPackageData != null &&
			currentPackageData.getProgressInfo() != null &&
			currentPackageData.getProgressInfo().getState() != null &&
			currentPackageData.getProgressInfo().getState() == TaskProgressState.SIGNED_OFF;

		MenuItem editItem = menu.findItem(R.id.edit_menu_button);
		editItem.setVisible(isEditTaskPossible);

		MenuItem editTaskItem = menu.findItem(R.id.edit_button);
		editTaskItem.setVisible(isEditTaskPossible);

		MenuItem editDependenciesItem = menu.findItem(R.id.edit_predecessors_button);
		editDependenciesItem.setVisible(isEditTaskPossible);

		MenuItem reopenTaskItem = menu.findItem(R.id.reopen_button);
		reopenTaskItem.setVisible(isEditTaskPossible && isSignedOff);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home behaves like back so it gets the same finishing transition; unknown items fall
		// through to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.edit_button:
				goToEditTask();
				return true;
			case R.id.edit_predecessors_button:
				goToAddPredecessor();
				return true;
			case R.id.reopen_button:
				goToReopenTask();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Uses EDIT_DEPENDENCIES_REQUEST like goToDependencies, so both screens return through the
	 * same reload path in onActivityResult.
	 */
	private void goToAddPredecessor() {
		Intent intent = EditDependencyActivity
			.editDependencyIntent(this, 0, currentPackageData.getId(), true);
		startActivityForResult(intent, EDIT_DEPENDENCIES_REQUEST);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	@Override
	public void onBackPressed() {
		finishWithNiceTransition();
	}

	/**
	 * Opens the editor only when verifyInternetConnectivity returns true; sendMessageButton is
	 * passed as its view argument.
	 */
	private void goToEditTask() {
		if (verifyInternetConnectivity(sendMessageButton)) {
			Intent intent = EditPackageActivity.createEditTaskIntent(this, currentPackageData.getId(), currentProjectData.getId());
			startActivityForResult(intent, EDIT_TASK_REQUEST);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		}
	}

	/**
	 * Unlike editing, reopening starts without a connectivity check; the result comes back as
	 * REOPEN_TASK_REQUEST.
	 */
	private void goToReopenTask()
	{
		Intent intent = ReopenPackageActivity.createIntent(this,currentProjectData.getId(), currentPackageData.getId());
		startActivityForResult(intent, REOPEN_TASK_REQUEST);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * Passes the package id from the intent, not the project id, to the audit-trail loader.
	 */
	private Observable<Void> reloadAuditTrail() {
		return auditTrailManager.loadAuditTrailChangesForProjectFromApi(packageId);
	}

	private Observable<Void> reloadReportAttachments() {
		return attachmentsManager.getReportAttachmentsForPackageFromApi(packageId);
	}

	private Observable<Void> reloadProjectMembers() {
		return projectMembersManager.loadProjectMembersChangesForProjectFromApi(currentProjectData.getId());
	}

	/**
	 * The picture is only visible, and so clickable, when the package has an assignee, which keeps
	 * getAssignedUserId non-null here.
	 */
	private void goToAssigneeDetails() {
		Intent intent = PeopleDetailsActivity.createIntent(this, currentPackageData.getAssignedUserId(), currentProjectData.getId());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	private void goToAttachments() {
		Intent intent = PackageAttachmentsActivity.createIntent(this, currentPackageData.getId());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * Started for a result so that dependency changes made there reload this screen.
	 */
	private void goToDependencies() {
		Intent intent = BrowseDependenciesActivity.browseDependenciesIntent(this, currentPackageData.getId());
		startActivityForResult(intent, EDIT_DEPENDENCIES_REQUEST);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * The button is disabled while the request runs and re-enabled on both success and error, so
	 * repeated taps cannot start a second sign-off meanwhile. After the sign-off emits, flatMap
	 * reloads the audit trail and report attachments in parallel before refreshing.
	 */
	private void signOffPackage() {
		signOffButton.setEnabled(false);
		Snackbar.make(signOffButton, R.string.sending, Snackbar.LENGTH_SHORT).show();
		addSubscription(packageManager.signOffPackage(currentPackageData)
			.flatMap(aVoid -> Observable.zip(
				reloadAuditTrail(),
				reloadReportAttachments(),
				(aVoid2, aVoid3) -> new LoadResults()
			)).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(results -> {
					signOffButton.setEnabled(true);
					analyticsManager.trackEvent("task_signoff_made", currentProjectData.getId());
					refreshData(results);
				},
				error -> {
					signOffButton.setEnabled(true);
					displayError(error);
					if (error.getCause() instanceof InvalidSessionException) {
						invalidateCurrentSession();
					}
				}
			));
	}

	private void rejectProgress() {
		Intent intent = RejectReportActivity.createIntent(this, currentProjectData.getId(), currentPackageData.getId());
		startActivityForResult(intent, REJECT_PROGRESS_REQUEST);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * The empty-text check shows a prompt instead of sending. The mention encoding must run before
	 * setText(""), since it reads the spans and offsets from the current text.
	 */
	private void sendComment() {
		if (messageContent.getText().length() == 0) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.comment_prompt), Toast.LENGTH_LONG).show();
		} else {
			Comment comment = new Comment();
			comment.setContent(getCommentWithEncodedMentions());
			messageContent.setText("");
			inputMethodManager.hideSoftInputFromWindow(messageContent.getWindowToken(), 0);

			Snackbar.make(sendMessageButton, R.string.sending, Snackbar.LENGTH_SHORT).show();
			// After the comment is created, the audit trail and report attachments are reloaded so
			// the new comment appears in the list.
			addSubscription(commentsManager.createComment(currentPackageData, comment)
				.flatMap(createdComment -> Observable.zip(
					reloadAuditTrail(),
					reloadReportAttachments(),
					(aVoid, aVoid2) -> new LoadResults()
				)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					results -> {
						analyticsManager.trackEvent("comment_made", currentProjectData.getId());
						refreshData(results);
					},
					this::displayError
				));
		}
	}

	/**
	 * Replaces each mention span in the text with a token of the form @#type{id}. For example "Hi
	 * Ann!" with Ann a user of id 42 spanning offsets 3 to 6 becomes "Hi @#user{42}!". Text
	 * outside spans is kept as typed.
	 */
	private String getCommentWithEncodedMentions() {
		Editable text = messageContent.getText();
		StringBuilder encodedMentions = new StringBuilder(text.toString());

		List<MentionSpan> spans = messageContent.getMentionSpans();
		// Replacements run from the end of the span list backwards; when spans are listed in text
		// order, each replacement only changes text after the spans still to be handled, so their
		// offsets, read from the unchanged Editable, still match the builder.
		for (int i = spans.size() - 1; i >= 0; i--) {
			MentionSpan span = spans.get(i);
			int start = text.getSpanStart(span);
			int end = text.getSpanEnd(span);
			IBaseHashedEntity mentionedEntity = (IBaseHashedEntity) span.getMention();
			// Realm managed objects are proxy subclasses of the model class, so the superclass
			// gives the model's own name for the token; lowercasing uses the default locale.
			Class<?> type =
				mentionedEntity instanceof RealmObjectProxy ? mentionedEntity.getClass().getSuperclass() :
					mentionedEntity.getClass();
			encodedMentions.replace(
				start,
				end,
				String.format("@#%s{%s}", type.getSimpleName().toLowerCase(), mentionedEntity.getId())
			);
		}
		return encodedMentions.toString();
	}

	/**
	 * Runs only with connectivity. When the rights ask for a warning, one listener serves both
	 * dialog buttons and only the positive button sends the request. The request button is hidden
	 * for unassigned tasks, so an assignee exists for the name lookup here.
	 */
	private void requestProgressReport() {
		if (verifyInternetConnectivity(sendMessageButton)) {
			if (taskRights.showWarningForRequestUpdate) {
				// ask for confirmation before requesting an update from the assignee
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// yes
						if (which == DialogInterface.BUTTON_POSITIVE) {
							performRequestProgressReport();
						}
					}
				};
				User user = userManager.getUser(currentPackageData.getAssignedUserId());
				String name = userManager.getUsersName(user);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				Spanned message = Html.fromHtml(getResources().getString(R.string.confirm_request_update, name));
				builder
					.setMessage(message)
					.setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
					.setNegativeButton(getResources().getString(R.string.no), dialogClickListener)
					.show();
			} else {
				performRequestProgressReport();
			}
		}
	}

	/**
	 * Takes the project id from the package itself rather than from currentProjectData, then
	 * reloads the audit trail and report attachments and refreshes.
	 */
	private void performRequestProgressReport() {
		Snackbar.make(sendMessageButton, R.string.sending, Snackbar.LENGTH_SHORT).show();
		addSubscription(packageManager.requestProgressReport(currentPackageData.getProjectId(),
			currentPackageData.getId())
			.flatMap(aVoid -> Observable.zip(
				reloadAuditTrail(),
				reloadReportAttachments(),
				(aVoid2, aVoid3) -> new LoadResults()
			)).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				results -> {
					analyticsManager.trackEvent("report_request_made", currentProjectData.getId());
					refreshData(results);
				},
				this::displayError
			));
	}

	/**
	 * Checks if a dialog has to be opened.
	 * If yes, a goToReportIn is executed on YES button click.
	 */
	private void reportIn() {
		if (verifyInternetConnectivity(sendMessageButton)) {
			if (taskRights.showWarningForUpdateProgress) {
				// ask for confirmation before reporting progress for the task
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// yes
						if (which == DialogInterface.BUTTON_POSITIVE) {
							goToReportIn();
						}
					}
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				Spanned message;
				// An unassigned task has no name to show, so a separate confirmation text without
				// a name is used.
				if(currentPackageData.getAssignedUserId() != null) {
					User user = userManager.getUser(currentPackageData.getAssignedUserId());
					String name = userManager.getUsersName(user);
					message = Html.fromHtml(getResources().getString(R.string.confirm_report_for_task, name));
				} else {
					message = Html.fromHtml(getResources().getString(R.string.confirm_report_for_unassigned_task));
				}

				builder
					.setMessage(message)
					.setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
					.setNegativeButton(getResources().getString(R.string.no), dialogClickListener)
					.show();

			} else {
				goToReportIn();
			}
		}
	}

	/**
	 * Started for a result; a RESULT_OK return is tracked and reloads the screen in
	 * onActivityResult.
	 */
	private void goToReportIn() {
		Intent intent = ProgressReportActivity.createIntent(this, currentProjectData.getId(),
			currentPackageData.getId());
		startActivityForResult(intent, REPORT_PROGRESS_REQUEST);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * Only RESULT_OK triggers anything, so cancelled screens change nothing here. Report, reject
	 * and reopen results also record an analytics event; edit and dependency results only reload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REPORT_PROGRESS_REQUEST) {
			if (resultCode == RESULT_OK) {
				analyticsManager.trackEvent("progress_report_made", currentProjectData.getId());
				reloadAfterResult();
			}
		} else if (requestCode == REJECT_PROGRESS_REQUEST) {
			if (resultCode == RESULT_OK) {
				analyticsManager.trackEvent("task_rejection_made", currentProjectData.getId());
				reloadAfterResult();
			}
		} else if (requestCode == EDIT_TASK_REQUEST) {
			if (resultCode == RESULT_OK) {
				reloadAfterResult();
			}
		} else if (requestCode == EDIT_DEPENDENCIES_REQUEST) {
			if (resultCode == RESULT_OK) {
				reloadAfterResult();
			}
		} else if (requestCode == REOPEN_TASK_REQUEST) {
			if (resultCode == RESULT_OK) {
				analyticsManager.trackEvent("task_reopen_made", currentProjectData.getId());
				reloadAfterResult();
			}
		}
	}

	/**
	 * Unlike the start-up zip, this also reloads the package itself, since the returning screen
	 * may have changed it. combineLatest emits once every source has emitted and again whenever
	 * any source emits later, so refreshData can run more than once; each run is delayed by one
	 * second.
	 */
	private void reloadAfterResult() {
		addSubscription(Observable.combineLatest(
			reloadAuditTrail(),
			packageManager.loadPackageFromApi(currentPackageData.getId()),
			projectMembersManager.loadProjectMembersChangesForProjectFromApi(currentProjectData.getId()),
			attachmentsManager.getReportAttachmentsForPackageFromApi(currentPackageData.getId()),
			packageDependenciesManager.loadPackageDependenciesChangesForProjectFromApi(currentProjectData.getId()),
			(auditTrailAVoid, packageAVoid, projectMembersAVoid, aVoid3, dependenciesAVoid) -> new LoadResults())
			.subscribeOn(Schedulers.io())
			.delay(1, TimeUnit.SECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				results -> refreshData(results),
				this::displayError
			));
	}

	/**
	 * The incoming results are ignored: the package and its progress are re-read from the store,
	 * and a LoadResults holding its report attachments is rebuilt for the carousel. taskRights and
	 * the mention candidate lists are not refreshed here.
	 */
	private void refreshData(LoadResults results) {
		currentPackageData = packageManager.getPackageForId(currentPackageData.getId());
		taskProgressInfo = currentPackageData.getProgressInfo();
		results = new LoadResults(currentPackageData, currentPackageData.getReportAttachments());
		initHeaderView();
		initAuditTrail();
		initImageGallery(results);
	}

	/**
	 * Re-fills every header part from currentPackageData and can run repeatedly. A null
	 * description becomes "" and hides the description; tags are joined with ", ", so tags a and b
	 * give "a, b", and no tags hide the tags row.
	 */
	private void initHeaderView() {
		TextView name = (TextView) header.findViewById(R.id.name);
		name.setText(currentPackageData.getName());

		CharSequence dates = PackageFormattingUtil.formatPackageDates(currentPackageData, getResources());
		((TextView)header.findViewById(R.id.date)).setText(dates);

		TextView descriptionView = (TextView) header.findViewById(R.id.description);
		String description = currentPackageData.getPackageDescription() != null ?
			currentPackageData.getPackageDescription() : "";
		descriptionView.setText(description);
		descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

		View tagsContainer = header.findViewById(R.id.tags_container);
		TextView tagsView = (TextView)header.findViewById(R.id.tags_text);
		OrderedRealmCollection<Tag> tags = currentPackageData.getTags();
		String tagsText = "";
		for (int i = 0; i < currentPackageData.getTags().size(); i++) {
			if (i != 0) {
				tagsText += ", ";
			}
			tagsText += tags.get(i).getName();
		}
		tagsView.setText(tagsText);
		tagsContainer.setVisibility(TextUtils.isEmpty(tagsText) ? View.GONE : View.VISIBLE);

		View filesContainer = header.findViewById(R.id.files_container);
		// The files row appears only when the package has attachments, showing their count.
		if (currentPackageData.hasAttachments()) {
			TextView filesFumber = ((TextView)header.findViewById(R.id.files_number));
			filesFumber.setText(Integer.toString(currentPackageData.getAttachments().size()));
			filesContainer.setVisibility(View.VISIBLE);
		} else {
			filesContainer.setVisibility(View.GONE);
		}

		View dependenciesContainer = header.findViewById(R.id.depencencies_container);
		// The dependency count comes from the dependencies manager for this package; zero hides
		// the row and so its click target.
		OrderedRealmCollection<PackageDependency> dependencies = packageDependenciesManager
			.getPackageDependenciesForPackage(currentPackageData.getId());
		if (dependencies.size() > 0) {
			TextView filesFumber = ((TextView)header.findViewById(R.id.dependencies_number));
			filesFumber.setText(Integer.toString(dependencies.size()));
			dependenciesContainer.setVisibility(View.VISIBLE);
		} else {
			dependenciesContainer.setVisibility(View.GONE);
		}

		initializeAssigneePicture();

		// The progress widget gets the taskProgressInfo snapshot, which refreshData updates before
		// calling this method.
		PackageFormattingUtil.initializeProgressWidget(header, currentPackageData, taskProgressInfo, getResources());

		initializeButtonsVisibility();
	}

	/**
	 * A new adapter over the stored audit trails replaces the old one on every call, so the list
	 * shows whatever the last reload stored.
	 */
	private void initAuditTrail() {
		final AuditTrailAdapter listAdapter = new AuditTrailAdapter(this,
			auditTrailManager.getAuditTrails(currentPackageData.getId()), userManager, downloadManagerWrapper);
		auditTrailList.setAdapter(listAdapter);
	}

	/**
	 * Hidden for unassigned tasks; otherwise the assignee's picture URL from the user manager is
	 * loaded into the view.
	 */
	private void initializeAssigneePicture() {
		ImageView assigneePicture = (ImageView)header.findViewById(R.id.assignee_icon);
		Long assigneeId = currentPackageData.getAssignedUserId();
		if (assigneeId != null) {
			assigneePicture.setVisibility(View.VISIBLE);
			User assignee = userManager.getUser(assigneeId);
			ProfilePictureLoader.loadProfilePicture(assigneePicture,
				userManager.getUserPictureUrl(assignee)
			);
		} else {
			assigneePicture.setVisibility(View.GONE);
		}
	}

	/**
	 * True when the work state is COMPLETED while the progress state is PROBLEM; such a task
	 * counts as closed for reporting and as completed for sign-off.
	 */
	private boolean isProblematicCompletedStatusCase(TaskProgressState completionState) {
		return currentPackageData.getWorkState() == PackageWorkState.COMPLETED &&
			completionState == TaskProgressState.PROBLEM;
	}

	// initializes visibility of the reporting, edit and sign-off buttons
	private void initializeButtonsVisibility() {
		initializeReportingButtons();
		initializeEditButton();
		initializeSignOffButtons();
	}

	/**
	 * Both buttons are off for linked, completed, signed-off or completed-with-problem tasks;
	 * otherwise the rights decide, and request-update is always off without an assignee. For
	 * example an assigned task in progress with canUpdateProgress true and
	 * canRequestProgressUpdate false shows report-in, leaves request-update INVISIBLE so it keeps
	 * its space, and shows the container; with both off, the container is GONE.
	 */
	private void initializeReportingButtons() {
		boolean showReportInButton;
		boolean showRequestUpdateButton;

		TaskProgressState completionState = taskProgressInfo.getState();
		final Long assigneeId = currentPackageData.getAssignedUserId();
		Long linkedProjectId = currentPackageData.getLinkedProjectId();

		if (linkedProjectId != null || (completionState == TaskProgressState.COMPLETED || completionState == TaskProgressState.SIGNED_OFF) || isProblematicCompletedStatusCase(completionState)) {
			// report in possible flags default to false for closed packages
			showReportInButton = false;
			showRequestUpdateButton = false;
		} else {
			// if not closed, actual report in possible flags
			showReportInButton = taskRights.canUpdateProgress;
			showRequestUpdateButton = taskRights.canRequestProgressUpdate;
		}

		// request update button is hidden when assignee is null (can still update progress though)
		if (assigneeId == null) {
			showRequestUpdateButton = false;
		}

		// hide reportingButtons if both buttons are hidden
		View buttonsContainer = header.findViewById(R.id.reporting_buttons);

		boolean shouldHideContainer = !showRequestUpdateButton && !showReportInButton;
		Button requestUpdateButton = (Button)header.findViewById(R.id.request_update_button);
		Button reportInButton = (Button)header.findViewById(R.id.report_in_button);

		requestUpdateButton.setVisibility(showRequestUpdateButton ? View.VISIBLE : View.INVISIBLE);
		reportInButton.setVisibility(showReportInButton ? View.VISIBLE : View.INVISIBLE);

		buttonsContainer.setVisibility(shouldHideContainer ? View.GONE : View.VISIBLE);
	}

	/**
	 * Menu item visibility is computed in onCreateOptionsMenu; invalidating the menu makes Android
	 * call it again with the current package data.
	 */
	private void initializeEditButton() {
		invalidateOptionsMenu();
	}

	/**
	 * The sign-off area appears only for a completed task, or one completed with a problem, when
	 * the rights allow sign-off and the task is not linked. SIGNED_OFF is not counted as
	 * completed, so the area disappears after a successful sign-off refresh.
	 */
	private void initializeSignOffButtons() {
		TaskProgressState completionState = taskProgressInfo.getState();
		boolean isTaskCompleted = completionState == TaskProgressState.COMPLETED || isProblematicCompletedStatusCase
			(completionState);
		boolean canSignOffTask = isTaskCompleted && taskRights.canSignOff;
		boolean isProjectLinked = currentPackageData.getLinkedProjectId() != null;

		View signingOffButtons = header.findViewById(R.id.signing_off_buttons);
		signingOffButtons.setVisibility((canSignOffTask && !isProjectLinked) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Clears the carousel first so repeated refreshes do not add duplicate items. Each attachment
	 * gets an 80 dp square with 2 dp margins left and right; a null or empty attachment list hides
	 * the whole scroll view.
	 */
	private void initImageGallery(LoadResults authorizedWithReports) {
		HorizontalScrollView scrollView = (HorizontalScrollView)header.findViewById(R.id.image_carousel_scroll_view);
		LinearLayout carouselLayout = (LinearLayout)header.findViewById(R.id.image_carousel);
		carouselLayout.removeAllViews();
		if (authorizedWithReports.reportAttachments != null && !authorizedWithReports.reportAttachments.isEmpty()) {
			scrollView.setVisibility(View.VISIBLE);
			int thumbnailPixels = DpiUtils.toPixels(80, this);
			for (int i = 0; i < authorizedWithReports.reportAttachments.size(); i++) {
				Attachment attachment = authorizedWithReports.reportAttachments.get(i);
				// Attachments with a thumbnail URL show that image loaded by Picasso and
				// center-cropped; others show a placeholder with their file extension.
				if (attachment.getThumbnailUrl() != null) {
					// picture attachment, has to display a thumbnail
					ImageView thumbnail = new ImageView(this);
					LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
						thumbnailPixels, thumbnailPixels);
					imageViewParams.setMargins(
						DpiUtils.toPixels(2, this),
						0,
						DpiUtils.toPixels(2, this),
						0
					);
					thumbnail.setLayoutParams(imageViewParams);
					thumbnail.setAdjustViewBounds(true);
					thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
					carouselLayout.addView(thumbnail);

					Picasso.with(thumbnail.getContext())
						.load(attachment.getThumbnailUrl())
						.into(thumbnail);

					// The lambda captures this iteration's attachment and view, so each item opens
					// its own attachment and animates from itself.
					thumbnail.setOnClickListener(v -> openAttachmentPreview(attachment, thumbnail));
				} else {
					// any other type of attachment, has to display an icon
					View filePlaceholder = getLayoutInflater().inflate(R.layout.carousel_generic_file, null);
					((TextView)filePlaceholder.findViewById(R.id.file_extension))
						.setText(attachment.getFileExtension());
					LinearLayout.LayoutParams filePlaceholderLayoutParams = new LinearLayout.LayoutParams(
						thumbnailPixels, thumbnailPixels);
					filePlaceholderLayoutParams.setMargins(
						DpiUtils.toPixels(2, this),
						0,
						DpiUtils.toPixels(2, this),
						0
					);
					filePlaceholder.setLayoutParams(filePlaceholderLayoutParams);
					carouselLayout.addView(filePlaceholder);
					filePlaceholder.setOnClickListener(v -> openAttachmentPreview(attachment, filePlaceholder));
				}
			}
		} else {
			scrollView.setVisibility(View.GONE);
		}
	}

	/**
	 * Attachments the image viewer supports open in FileDetailsActivity with an animation from the
	 * tapped view; all others are handed to the download manager wrapper with their URL and file
	 * name.
	 */
	private void openAttachmentPreview(Attachment attachment, View toAnimate) {
		if (attachment.isSupportedByImageView()) {
			FileDetailsActivity.startActivityWithAnimation(this, attachment, toAnimate);
		} else {
			downloadManagerWrapper.downloadFile(
				attachment.getUrl(),
				attachment.getFileName()
			);
		}
	}

	@SuppressWarnings("ResourceType")
	@Override
	protected IErrorHandler getErrorHandler() {
		// Errors are shown as snackbars attached to the package_details container view.
		return new SnackbarErrorHandler(findViewById(R.id.package_details), this);
	}

	/**
	 * Filters users and teams by the lowercased query keywords, pushes both result sets to the
	 * text box at once under their bucket names, and returns both names. For an empty query the
	 * result depends on the filter methods.
	 */
	@Override
	public List<String> onQueryReceived(QueryToken queryToken) {
		List<String> buckets = Arrays.asList(MENTIONS_USERS, MENTIONS_TEAMS);

		List<User> matchedUsers = userManager.filterUsers(queryToken.getKeywords().toLowerCase(), projectUsers);
		List<Team> matchedTeams = teamsManager.filterTeams(queryToken.getKeywords().toLowerCase(), projectTeams);

		messageContent.onReceiveSuggestionsResult(new SuggestionsResult(queryToken, matchedUsers), MENTIONS_USERS);
		messageContent.onReceiveSuggestionsResult(new SuggestionsResult(queryToken, matchedTeams), MENTIONS_TEAMS);

		return buckets;
	}

	/**
	 * Carries report attachments to initImageGallery. The network pipelines emit the empty form
	 * only as a completion signal, and refreshData replaces it with a filled instance.
	 */
	private class LoadResults {
		public Package aPackage;
		public OrderedRealmCollection<Attachment> reportAttachments;

		public LoadResults() {
		}

		public LoadResults(Package aPackage, OrderedRealmCollection<Attachment> reportAttachments) {
			this.aPackage = aPackage;
			this.reportAttachments = reportAttachments;
		}
	}
}
