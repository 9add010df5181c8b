/*
 * Lets the user invite someone by email into a project, either into an existing team or into a new
 * team named by the caller. Callers build the start intent with inviteNewUserIntent. onResume then
 * reloads project members and users from the API, and handleAsyncLoadFinished lists people from
 * the user's other projects who are not yet in this one, filtered live by whatever is typed. An
 * address can also come from the system contact picker once the contacts permission is granted.
 * Confirming sends the invitation, and on completion the email and project name are returned as
 * the result before the screen finishes.
 */
package com.valvarel.genieplanner.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.adapters.FilterablePeopleAdapter;
import com.valvarel.genieplanner.ui.utils.RescaleViewAnimation;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.utils.ValidationUtil;
import com.valvarel.genieplanner.ui.widgets.BackButtonSensitiveEditText;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the refresh callback so SwipeRefreshUtil can call requestDataRefresh when the list is
 * pulled down.
 */
public class InviteUserActivity extends BaseActivity implements SwipeRefreshUtil.RequestDataRefreshCallback {

  /**
   * Request code for the contact picker; onActivityResult ignores results that carry any other
   * code.
   */
  private static final int CONTACT_PICKER_RESULT = 1009;
  private static final String DEBUG_TAG = "CONTACTS";

  /**
   * Extra keys shared by the two intent factories below and read back in onCreate.
   */
  private static final String DATA_PROJECT_ID = "project_id";
  private static final String DATA_TEAM_NAME = "team_name";
  private static final String DATA_TEAM_ID = "team_id";
  private static final String DATA_INVITED_USER_EMAIL = "email";
  private static final String DATA_PROJECT_NAME = "project_name";

  @Inject TeamsManager teamsManager;
  @Inject ProjectMembersManager projectMembersManager;
  @Inject UserManager userManager;
  @Inject ProjectManager projectManager;

  /**
   * Project and team the invitation targets; a teamId of zero or less makes inviteUser create a
   * new team called teamName.
   */
  private long projectId;
  private long teamId;
  private String teamName;

  private ListView listView;
  private FilterablePeopleAdapter adapter;
  private SwipeRefreshLayout swipeRefreshLayout;

  private TextView companyName;
  private LinearLayout topLayout;
  /**
   * Height of the top layout, captured when the email field gains focus and used to animate it
   * back open when focus is lost.
   */
  private int defaultTopLayoutHeight;
  /**
   * Addresses collected from the last picked contact; showEmailDialog reuses this list to map the
   * chosen row index back to a string.
   */
  private List<String> emailAddresses = new ArrayList<String>();

  private RelativeLayout invitedUserNameContainer;
  private BackButtonSensitiveEditText invitedUserName;
  private boolean isInvitedUserNameEntered = false;
  private RelativeLayout contactsButton;

  private MenuItem confirmInvitation;
  private ImageView teamPicture;

  /**
   * Start intent for inviting; pass a non-positive teamId to invite into a new team named
   * teamName.
   */
  public static Intent inviteNewUserIntent(Context context, long projectId, String teamName, long teamId) {
    Intent intent = new Intent(context, InviteUserActivity.class);
    intent.putExtra(DATA_PROJECT_ID, projectId);
    intent.putExtra(DATA_TEAM_NAME, teamName);
    intent.putExtra(DATA_TEAM_ID, teamId);
    return intent;
  }

  /**
   * Built as result data rather than to start this screen: it carries the invited address and the
   * project name back to the caller.
   */
  public static Intent successfullyInvitedUserIntent(Context context, String email, String projectName) {
    Intent intent = new Intent(context, InviteUserActivity.class);
    intent.putExtra(DATA_INVITED_USER_EMAIL, email);
    intent.putExtra(DATA_PROJECT_NAME, projectName);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_user);

    // Resize mode shrinks the window while the keyboard is shown, so the list stays visible above
    // it.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.invite_user_title);

    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    SwipeRefreshUtil.initializeSwipeRefresh(
        swipeRefreshLayout,
        this);

    topLayout = (LinearLayout) findViewById(R.id.top_layout);
    invitedUserNameContainer = (RelativeLayout) findViewById(R.id.user_name_container);
    invitedUserName = (BackButtonSensitiveEditText) findViewById(R.id.user_name);
    invitedUserName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The confirm item is visible only while the field has text; before onCreateOptionsMenu
        // runs the item is still null, so the call is skipped.
        isInvitedUserNameEntered = (s.length() != 0);
        if (confirmInvitation != null) confirmInvitation.setVisible(isInvitedUserNameEntered);

        // prepare for the list filtering
        if (adapter != null && adapter.getFilter() != null) {
          adapter.getFilter().filter(s);
        }

        // A shown validation error is removed as soon as the text becomes a well-formed email,
        // instead of waiting for the next confirm.
        if (ValidationUtil.isErrorShown(invitedUserName) && Patterns.EMAIL_ADDRESS.matcher(invitedUserName.getText()
                .toString()).matches()) {
          ValidationUtil.clearError(invitedUserName);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Gaining focus records the top layout's current height and collapses it to zero to make room.
    // Losing focus hides the keyboard and expands the layout back to the recorded height. Each
    // branch checks the measured height so that repeated focus events do not rerun the same
    // animation.
    invitedUserName.setOnFocusChangeListener((View view, boolean isFocus) -> {

      if (!isFocus) {
        hideKeyboard(view);

        // show the top layout
        if (topLayout.getMeasuredHeight() == 0) {
          topLayout.startAnimation(
              new RescaleViewAnimation(0, defaultTopLayoutHeight, topLayout));
        }
      } else {
        // hide the top layout

        if (topLayout.getMeasuredHeight() > 0) {
          defaultTopLayoutHeight = topLayout.getMeasuredHeight();
          topLayout.startAnimation(
              new RescaleViewAnimation(defaultTopLayoutHeight, 0, topLayout));
        }
      }
    });
    // The keyboard's search action only drops focus; the focus listener above then hides the
    // keyboard and restores the top layout.
    invitedUserName.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        invitedUserName.clearFocus();
        return true;
      }
      return false;
    });
    // Back while editing also only drops focus, which takes the same keyboard-hide and
    // layout-restore path instead of leaving the screen.
    invitedUserName.setOnBackButtonPressedCallback(() -> invitedUserName.clearFocus());

    companyName = (TextView) findViewById(R.id.company_name);

    final Intent intent = getIntent();

    // get the project id
    projectId = intent.getLongExtra(DATA_PROJECT_ID, 0);
    // Missing extras default to project 0 and team -1, and a team of -1 later sends inviteUser
    // down the new-team path.
    teamId = intent.getLongExtra(DATA_TEAM_ID, -1);
    teamName = intent.getStringExtra(DATA_TEAM_NAME);

    if (teamName != null && teamName.length() > 0) {
      companyName.setText(teamName);
    }

    teamPicture = (ImageView) findViewById(R.id.company_icon);
    long usersTeamId = projectMembersManager.findCurrentUsersTeam(projectId, userManager.getCurrentUser().getId());

    if (usersTeamId == teamId) {
      // current user belongs to this team.
      // Let the icon be different.
      teamPicture.setImageResource(R.drawable.ic_home_circle_success);
    } else {
      teamPicture.setImageResource(R.drawable.ic_buildings_circle);
    }

    // create a list of users
    listView = (ListView) findViewById(R.id.listview);

    listView.setOnItemClickListener((parent, view, position, id) -> {
      // Rows are identified by a Long user id stored in the view tag, and a click on a view
      // without one does nothing. The selected user's email fills the field and focus is cleared.
      final Long userId = (Long) view.getTag();

      if (userId != null) {
        // select the user
        onPersonSelected(userManager.getUser(userId).getEmail());
        invitedUserName.clearFocus();
      }
    });
    final ImageButton hintButton = (ImageButton) findViewById(R.id.hint_button);
    hintButton.setOnClickListener(v -> {
      AlertDialog alertDialog = new AlertDialog.Builder(InviteUserActivity.this).create();
      alertDialog.setTitle(R.string.invite_hint_title);
      alertDialog.setMessage(getString(R.string.invite_hint_text));
      alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
          (dialog, which) -> {

          });
      alertDialog.show();
    });
    contactsButton = (RelativeLayout) findViewById(R.id.contacts_button);
    contactsButton.setOnClickListener((View v) -> {
      if (ContextCompat.checkSelfPermission(InviteUserActivity.this, Manifest.permission.READ_CONTACTS)
          != PackageManager.PERMISSION_GRANTED) {
        // The same request code is matched in onRequestPermissionsResult, which opens the picker
        // once the permission is granted.
        final int PERMISSIONS_REQUEST_READ_CONTACTS = 245;
        ActivityCompat.requestPermissions(
            InviteUserActivity.this,
            new String[] { Manifest.permission.READ_CONTACTS },
            PERMISSIONS_REQUEST_READ_CONTACTS);

      } else {
        showDefaultContacts();
      }
    });
  }

  public void showDefaultContacts() {
    Intent choose = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    startActivityForResult(choose, CONTACT_PICKER_RESULT);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled picks and other request codes are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == CONTACT_PICKER_RESULT) {
      Cursor cursor = null;
      try {
        ContentResolver resolver = getContentResolver();
        cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);

        if (cursor != null) {
          cursor.moveToFirst();
          Uri result = data.getData();
          String id = null;

          // get the contact id from the Uri
          cursor.close();
          // The Uri returned by the picker points at the chosen contact, so this second query
          // yields its row and its _ID.
          cursor = getContentResolver().query(result, null, null, null, null);

          if (cursor != null) {
            cursor.moveToFirst();

            // get the contact id
            id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // Looks up every email data row whose contact id equals the picked contact's id.
            Cursor emailCur = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                new String[] { id },
                null);
            if (emailCur != null) {

              if (emailCur.getCount() == 0) {
                Toast.makeText(InviteUserActivity.this, R.string.contact_without_email, Toast.LENGTH_LONG).show();
              } else {
                int validCount = 0;
                emailAddresses.clear();

                // Null or empty addresses are skipped, so validCount can be lower than the
                // cursor's row count.
                while (emailCur.moveToNext()) {

                  String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                  if (email != null && email.length() > 0) {
                    emailAddresses.add(email);

                    validCount++;
                  }
                }

                // Exactly one usable address fills the field directly; for example, a contact with
                // two stored addresses opens the chooser dialog instead.
                if (validCount == 1) {
                  invitedUserName.setText(emailAddresses.get(0));
                } else {
                  showEmailDialog();
                }
              }
              emailCur.close();
            }
            cursor.close();
          }
        }
      } catch (Exception e) {
        // Any exception while reading the contact is logged and shown as a toast, and the finally
        // block then closes whichever cursor is still open.
        Log.e(DEBUG_TAG, e.getMessage());
        Toast.makeText(InviteUserActivity.this, R.string.contact_resolving_error, Toast.LENGTH_LONG).show();
      } finally {
        if (cursor != null && !cursor.isClosed()) {
          cursor.close();
        }
      }
    }
  }

  private void showEmailDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.invite_select_email)
            .setItems(emailAddresses.toArray(new String[] { }), (dialog, which) -> {
              invitedUserName.setText(emailAddresses.get(which));
            });

    builder.show();
    }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      // Matches the request code used by the contacts button; a denial or an empty result array
      // shows a toast instead of opening the picker.
      case 245:
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          showDefaultContacts();
        }
        else
          Toast.makeText(InviteUserActivity.this, getResources().getString(R.string.lacking_contacts_permission), Toast.LENGTH_SHORT).show();
        return;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (swipeRefreshLayout != null) {
      // Posting defers the refresh until the layout has been laid out, so the spinner is shown
      // before loading starts; without the layout the data is still reloaded.
      swipeRefreshLayout.post(() -> {
        swipeRefreshLayout.setRefreshing(true);
        requestDataRefresh();
      });
    } else {
      requestDataRefresh();
    }
  }

  private void onPersonSelected(String email) {
    invitedUserName.setText(email);
  }

  @Override
  public void onBackPressed() {
    finishWithNiceTransition();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_create_company, menu);
    // Keeps the confirm item so the text watcher can toggle its visibility.
    confirmInvitation = menu.findItem(R.id.create_button);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      case R.id.create_button: {
        inviteUser();
        return true;
      }
      case android.R.id.home: {
        // Respond to the action bar's Up/Home button
        onBackPressed();
        return true;
      }
    }

    return super.onOptionsItemSelected(item);
  }

  public void inviteUser() {
    final String email = invitedUserName.getText().toString();
    // Nothing is sent unless the text matches the platform email pattern; otherwise an inline
    // error is shown on the field.
    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Observable<Void> observable;
      // For example, launched with teamId 7 the user joins that team, while launched with the
      // default -1 a new team is created under teamName.
      if (teamId > 0) {
        observable = projectMembersManager.inviteUserToExistingTeam(
            projectId,
            email,
            teamId);
      } else {
        observable = projectMembersManager.inviteUserToNewTeam(
            projectId,
            email,
            teamName);
      }
      Snackbar.make(invitedUserName, R.string.inviting, Snackbar.LENGTH_SHORT).show();

      // Only completion matters here: onNext is empty, and completion resolves to the no-argument
      // handleAsyncLoadFinished, which sets the result and finishes. Errors go to handleError.
      addSubscription(
        observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            notification -> {
            },
            this::handleError,
            this::handleAsyncLoadFinished));
    } else {
      ValidationUtil.showError(invitedUserName, getString(R.string.validation_sign_up_email));
    }
  }

  @Override
  public void requestDataRefresh() {
    // combineLatest emits once both API loads have emitted at least once, and again whenever
    // either one emits later. The combiner discards the values, so each emission just rebuilds the
    // list from local data.
    addSubscription(
        Observable.combineLatest(
            projectMembersManager.loadAllProjectMembersChangesFromApi(),
            userManager.loadAllUsersChangesFromApi(),
            (a, b) -> null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::handleAsyncLoadFinished,
                this::handleError)
        );
  }

  /**
   * Shared by the refresh and the invitation; session invalidation happens only when an
   * InvalidSessionException is the cause, not when it is thrown directly.
   */
  private void handleError(Throwable error) {
    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

    displayError(error);

    if (error.getCause() instanceof InvalidSessionException) {
      invalidateCurrentSession();
    }
  }

  private void handleAsyncLoadFinished(Object object) {
    // find all users in all other projects
    OrderedRealmCollection<Project> projects = projectManager.getProjects();
    // Gathers detached copies of the members of every project except this one.
    List<User> allUsers = new ArrayList<>();

    for (Project project: projects) {
      if (project.getId() != projectId) {
        allUsers.addAll(userManager.detachEntities(projectMembersManager.getUsersForProject(project.getId())));
      }
    }

    // The TreeSet removes duplicates by User's ordering and sorts them, so someone in several
    // other projects appears once. For example, members A,B in one project and B,C in another give
    // A,B,C.
    SortedSet<User> usersSet = new TreeSet<>();
    usersSet.addAll(allUsers);

    allUsers.clear();
    allUsers.addAll(usersSet);

    OrderedRealmCollection<User> realmCollection = projectMembersManager.getUsersForProject(projectId);
    List<User> detached = new ArrayList<>();
    int count = 0;

    for (User user: allUsers) {
      // Anyone already in this project is dropped; with A,B,C above and C already a member, the
      // list shows A and B.
      if (realmCollection.contains(user)) {
        detached.add(user);
        count++;
      }
    }
    allUsers.removeAll(detached);

    Log.d("ALL_USERS", "removed " + count + " users");
    adapter = new FilterablePeopleAdapter(this, allUsers, userManager);

    // save the scroll state
    Parcelable listViewState = listView.onSaveInstanceState();

    // set the new adapter and restore the scroll state
    listView.setAdapter(adapter);
    listView.onRestoreInstanceState(listViewState);

    // turn off the refresh
    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

    // if the field already has some text, filter the list with this text
    String query = invitedUserName.getText().toString();
    // The new adapter starts unfiltered, so the current text is applied again; otherwise a refresh
    // would show the full list while a query is typed.
    if (query.length() > 0) {
        adapter.getFilter().filter(query);
    }
  }

  private void handleAsyncLoadFinished() {
    // Returns result code 102 with the typed email and this project's name, then closes the
    // screen.
    setResult(
        102,
        successfullyInvitedUserIntent(
            InviteUserActivity.this,
            invitedUserName.getText().toString(),
            projectManager.getProjectForId(projectId).getName()));

    finishWithNiceTransition();
  }

  /**
   * Hides the soft keyboard bound to the given view's window; called when the email field loses
   * focus.
   */
  public void hideKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
