/*
 * Shows the attachments of one package in a swipe-to-refresh list and opens each one either in an
 * image viewer or through the download manager. onCreate reads the package id from the intent
 * built by createIntent, loads the package and fills the adapter from the Realm collection
 * returned by getAttachmentsForPackage. onResume, and the RequestDataRefreshCallback passed to
 * SwipeRefreshUtil, run requestDataRefresh. That method fetches from the API on an IO thread and,
 * back on the main thread, re-reads the local collection into the adapter. The refresh indicator
 * is switched on before the fetch in onResume and switched off on both success and error.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.ui.adapters.AttachmentsAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import io.realm.OrderedRealmCollection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackageAttachmentsActivity extends BaseActivity implements SwipeRefreshUtil.RequestDataRefreshCallback {

    /**
     * These fields are package-private so PackageAttachmentsActivity$$InjectAdapter.injectMembers
     * can assign them directly.
     */
    @Inject
    AttachmentsManager attachmentsManager;
    @Inject
    DownloadManagerWrapper downloadManagerWrapper;
    @Inject
    PackageManager packageManager;
    private AttachmentsAdapter attachmentsAdapter;
    private com.valvarel.genieplanner.data.entities.Package currentPackageData;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The id travels under the "package_id" extra, the same key onCreate reads back.
     */
    public static Intent createIntent(Context context, long packageId) {
        Intent intent = new Intent(context, PackageAttachmentsActivity.class);
        intent.putExtra("package_id", packageId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.title_activity_package_attachments));
        setContentView(R.layout.activity_package_attachments);

        Toolbar toolbar = (Toolbar) findViewById(com.valvarel.genieplanner.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        Intent intent = getIntent();
        // A missing extra yields 0, which is passed to getPackageForId unchanged.
        long packageId = intent.getLongExtra("package_id", 0);
        currentPackageData = packageManager.getPackageForId(packageId);

        final ListView attachmentsList = (ListView) findViewById(R.id.attachments_list);

        // Initial rows come from the same query that handleAsyncDownloadFinished repeats after
        // each fetch.
        attachmentsAdapter = new AttachmentsAdapter(this, attachmentsManager.getAttachmentsForPackage(currentPackageData));
        attachmentsList.setAdapter(attachmentsAdapter);

        attachmentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Attachment attachmentToDisplay = (Attachment) attachmentsList.getItemAtPosition(position);
                // The tapped row's thumbnail view is passed on so FileDetailsActivity can use it
                // for its start animation.
                displayAttachment(attachmentToDisplay, view.findViewById(com.valvarel.genieplanner.R.id.image_thumbnail));
            }
        });
    }

    private void displayAttachment(Attachment attachmentToDisplay, View imageThumbnailView) {
        // Attachments the image view supports open in FileDetailsActivity with the entity passed
        // through detachEntity; any other attachment is handed to the download manager by URL and
        // file name.
        if (attachmentToDisplay.isSupportedByImageView()) {
            FileDetailsActivity.startActivityWithAnimation(this, attachmentsManager.detachEntity(attachmentToDisplay), imageThumbnailView);
        } else {
            downloadManagerWrapper.downloadFile(attachmentToDisplay.getUrl(), attachmentToDisplay.getFileName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, is treated as back; returning true marks the
        // item handled.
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

        if (swipeRefreshLayout != null) {
            // post queues the runnable on the UI thread, so the spinner is set and the fetch
            // starts after onResume returns; if the layout was not found, the fetch starts at once
            // with no spinner.
            swipeRefreshLayout.post(new Runnable() {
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
        // Each emitted result is delayed by one second before it reaches the main thread, and its
        // value is ignored: success only triggers a reload from local storage. The subscription is
        // handed to addSubscription.
        addSubscription(attachmentsManager.getAttachmentsForPackageFromApi(currentPackageData)
                .subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attachments -> PackageAttachmentsActivity.this.handleAsyncDownloadFinished(),
                        this::handleError));
    }

    private void handleError(Throwable error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        displayError(error);
        // Only the cause is checked, so the session is invalidated when InvalidSessionException is
        // wrapped one level deep, not when it is the error itself.
        if (error.getCause() instanceof InvalidSessionException) {
            invalidateCurrentSession();
        }
    }

    /**
     * Re-reads the package's attachments from local storage instead of using the fetched list,
     * swaps them into the adapter and stops the spinner.
     */
    public void handleAsyncDownloadFinished() {
        OrderedRealmCollection attachments = attachmentsManager.getAttachmentsForPackage(currentPackageData);
        attachmentsAdapter.setAttachments(attachments);
        attachmentsAdapter.notifyDataSetChanged();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
