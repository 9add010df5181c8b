/*
 * Lists the documents of one project for one team, with swipe-to-refresh. Every onResume starts a
 * refresh that combines three API loads (documents, revisions and releases). Once all three have
 * emitted, the list is rebuilt from documentsManager's prepared data, sorted by number and bound
 * again with its scroll position kept. Tapping a row opens the latest revision's attachment,
 * either in FileDetailsActivity or, when it cannot be shown as an image, by fetching a tokenized
 * link and downloading it. Failures hide the indicators and show the error; a cause of
 * InvalidSessionException also ends the session.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Document;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.DocumentReleasesManager;
import com.valvarel.genieplanner.network.managers.DocumentRevisionsManager;
import com.valvarel.genieplanner.network.managers.DocumentsManager;
import com.valvarel.genieplanner.ui.adapters.DrawingsAdapter;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;
import com.valvarel.genieplanner.utils.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrawingsListActivity extends BaseActivity
        implements SwipeRefreshUtil.RequestDataRefreshCallback{

    @Inject
    DocumentsManager documentsManager;
    @Inject
    DocumentRevisionsManager documentRevisionsManager;
    @Inject
    DocumentReleasesManager documentReleasesManager;
    @Inject
    AttachmentsManager attachmentsManager;
    @Inject
    BusyIndicatorManager busyIndicatorManager;
    @Inject
    DownloadManagerWrapper downloadManagerWrapper;

    private ISExceptionSwallowingListView listView;
    private TextView emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the intent extras in onCreate; both default to 0 when an extra is missing.
     */
    private long projectId;
    private long teamId;
    /**
     * Orders documents by number, ignoring case. The order is lexicographic, so "A-10" sorts
     * before "a-2" because '1' < '2'.
     */
    private class DocumentsComparator implements Comparator<Document> {

        @Override
        public int compare(Document first, Document second) {
            return first.getNumber().compareToIgnoreCase(second.getNumber());
        }
    }

    /**
     * The team id is stored on its own and the whole team is stored as a parcelable, because
     * onCreate reads both.
     */
    public static Intent createIntent(Context context, long projectId, Team team){
        Intent intent = new Intent(context, DrawingsListActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("team_id", team.getId());
        intent.putExtra("team", team);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawings_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyView = (TextView) findViewById(R.id.empty);
        listView = (ISExceptionSwallowingListView) findViewById(R.id.drawings_list);
        listView.setEmptyView(emptyView);
        // getItemAtPosition accounts for the header row, so i maps to the right document. The
        // header itself is added as not selectable, so it produces no click.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Document item = ((Document)listView.getItemAtPosition(i));
            // The row's icon is passed on as the shared view for the detail screen's transition.
            openItem(item, view.findViewById(R.id.icon));
        });

        // Non-selectable list header
        View header = View.inflate(this, R.layout.list_header_drawings, null);
        // The header is added before any adapter is set, which older ListView versions require.
        listView.addHeaderView(header, null, false);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        Intent intent = getIntent();
        projectId = intent.getLongExtra("project_id", 0);
        teamId = intent.getLongExtra("team_id", 0);
        Team team = intent.getParcelableExtra("team");

        // The title comes from the parcelled team, not from teamId.
        getSupportActionBar().setTitle(team.getName());
    }

    private void openItem(final Document document, final View icon) {
        Log.d("DOCS", "attempting to show document:"+document.getNumber());
        // Open the attachment of the latest revision, if there is one.
        if ( document.getLatestRevision() == null
                || document.getLatestRevision().getAttachment() == null ) return;
        openAttachment(document.getLatestRevision().getAttachment(), icon);
    }

    private void openAttachment(final Attachment attachment, View sharedView) {
        // Attachments that cannot be shown in an image view are downloaded from a link with a
        // token; the others open in FileDetailsActivity.
        if (!attachment.isSupportedByImageView()) {
            busyIndicatorManager.showProgressDialog(this);


            Subscription subscription = attachmentsManager
                    .getLinkWithToken(attachment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            attachmentLinkToken -> {
                                // The progress dialog is hidden on both the success path and the
                                // error path.
                                busyIndicatorManager.hideProgressDialog();
                                downloadManagerWrapper
                                        .downloadFile(attachmentLinkToken.url,
                                                attachment.getFileName());
                            },

                            e -> {
                                busyIndicatorManager.hideProgressDialog();
                                displayError(e); // If the file cannot be downloaded

                                // The error is checked through getCause, so only a wrapped
                                // InvalidSessionException ends the session.
                                if (e.getCause() instanceof InvalidSessionException) {
                                    invalidateCurrentSession();
                                }
                            });
            addSubscription(subscription);
        } else {
            FileDetailsActivity.startActivityWithAnimation(this, attachment, sharedView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow, acts as back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finishWithNiceTransition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the refresh indicator and load the data from a posted runnable
        if (swipeRefreshLayout != null) {
            // Posting runs the code after the layout is attached, so setRefreshing(true) can
            // actually show the spinner before the load starts.
            swipeRefreshLayout.post(
                    new Runnable() {

                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            requestDataRefresh();
                        }
                    });
        } else {
            requestDataRefresh();
        }
    }

    @Override
    public void requestDataRefresh() {
        emptyView.setVisibility(View.GONE);
        // combineLatest emits only after all three sources have emitted at least once, and again
        // on each later emission. The combiner returns null, so the subscriber receives no data,
        // only a signal.
        Observable<Void> resultObservable = Observable.combineLatest(
                documentsManager.loadDocumentsChangesForProjectFromApi(projectId),
                documentRevisionsManager.loadDocumentRevisionsChangesForTeamFromApi(projectId, teamId),
                documentReleasesManager.loadDocumentReleasesChangesForTeamFromApi(projectId, teamId),
                (v1, v2, v3) -> null);

        Subscription subscription = resultObservable
                .subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleAsyncDownloadFinished,
                        this::handleError);
        addSubscription(subscription);
    }

    private void handleError(Throwable error) {

        if (swipeRefreshLayout != null) {
            // The spinner is stopped here because no success callback will arrive.
            swipeRefreshLayout.setRefreshing(false);
        }
        displayError(error);

        if (error.getCause() instanceof InvalidSessionException) {
            invalidateCurrentSession();
        }
    }

    private void handleAsyncDownloadFinished(Object ignored) {
        // The list is read from documentsManager's prepared data for this project and team, not
        // from the observable's value.
        List<Document> items = documentsManager.prepareLoadedData(projectId, teamId);
        Collections.sort(items, new DocumentsComparator());
        DrawingsAdapter adapter = new DrawingsAdapter(this, items);
        // Setting a new adapter resets the scroll, so the position is saved before the swap and
        // restored after it.
        Parcelable previousListScrollPosition = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(previousListScrollPosition);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
