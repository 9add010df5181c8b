/*
 * Shows one folder of a project as a list: a header followed by its subfolders, then a header
 * followed by its files. Each resume starts a refresh that fetches folder and attachment changes
 * from the API and waits one second. It then rebuilds the list on the main thread from what the
 * managers hold, keeping the scroll position. Tapping a subfolder opens another instance of this
 * activity for it, and tapping a file either opens an image viewer or downloads the file through a
 * tokenized link.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Folder;
import com.valvarel.genieplanner.data.valueobjects.FolderItem;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.FoldersManager;
import com.valvarel.genieplanner.ui.adapters.FolderContentsAdapter;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FolderContentsActivity extends BaseActivity implements SwipeRefreshUtil.RequestDataRefreshCallback
{
    /**
     * Both ids travel as long extras; a caller that omits them leaves onCreate with 0, which is
     * then looked up as a folder id.
     */
    public static Intent createIntent(Context context, long projectId, long folderId)
    {
        Intent intent = new Intent(context, FolderContentsActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("folder_id", folderId);
        return intent;
    }

    @Inject
    FoldersManager foldersManager;

    @Inject
    AttachmentsManager attachmentsManager;

    @Inject
    BusyIndicatorManager busyIndicatorManager;

    @Inject
    DownloadManagerWrapper downloadManagerWrapper;

    private ListView listView;
    private TextView emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read once from the intent in onCreate; projectId scopes the subfolder lookups and is passed
     * unchanged to child folders.
     */
    private long projectId;
    private long folderId;

    /**
     * Resolved in onCreate; it gives the toolbar title and is the source of attachments on each
     * refresh.
     */
    private Folder currentFolder;
    private FolderContentsAdapter adapter;

    @Override
    protected void
    onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_contents);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyView = (TextView) findViewById(R.id.empty);
        listView = (ListView) findViewById(R.id.folder_details_list);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void
            onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The icon view is passed so the image viewer can animate from it; header rows
                // fall through openItem with no action.
                openItem(listView.getItemAtPosition(position), view.findViewById(R.id.icon));
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        Intent intent = getIntent();
        projectId = intent.getLongExtra("project_id", 0);
        folderId = intent.getLongExtra("folder_id", 0);
        // The folder must already exist locally here, since its name is read on the next line.
        currentFolder = foldersManager.getFolderForId(folderId);
        getSupportActionBar().setTitle(currentFolder.getName());
    }

    private void
    openItem(Object item, View itemView)
    {
        // Rows are FolderItem wrappers, Attachment objects or header strings; header strings match
        // neither branch.
        if (item instanceof FolderItem)
        {
            FolderItem folderItem = (FolderItem) item;
            startActivity(createIntent(FolderContentsActivity.this, projectId, folderItem.folder.getId()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
        else if (item instanceof Attachment)
        {
            openAttachment((Attachment) item, itemView);
        }
    }

    private void
    openAttachment(Attachment attachment, View itemView)
    {
        // Files the image view can show open in FileDetailsActivity; any other file is fetched as
        // a link with a token and handed to the download manager.
        if (attachment.isSupportedByImageView())
        {
            FileDetailsActivity.startActivityWithAnimation(this, attachment, itemView);
        }
        else
        {
            busyIndicatorManager.showProgressDialog(this);
            // The link request runs on the io scheduler and its result is handled on the main
            // thread; the progress dialog is hidden on both the success and the error path.
            addSubscription(attachmentsManager.getLinkWithToken(attachment)
                                              .subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(attachmentDetails -> {
                                                             busyIndicatorManager.hideProgressDialog();
                                                             downloadManagerWrapper.downloadFile(attachmentDetails.url,
                                                                                                 attachment.getFileName());
                                                         },
                                                         throwable -> {
                                                             busyIndicatorManager.hideProgressDialog();
                                                             handleError(throwable);
                                                         }));
        }
    }

    @Override
    public boolean
    onOptionsItemSelected(MenuItem item)
    {
        // Any menu item, not only home-up, is treated as back.
        onBackPressed();
        return true;
    }

    @Override
    public void
    onBackPressed()
    {
        finishWithNiceTransition();
    }

    @Override
    public void
    onResume()
    {
        super.onResume();
        // post defers the work until the layout has been attached, so the spinner is set after
        // layout; without a swipe layout the refresh starts at once.
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.post(new Runnable()
            {
                @Override
                public void
                run()
                {
                    swipeRefreshLayout.setRefreshing(true);
                    requestDataRefresh();
                }
            });
        }
        else
        {
            requestDataRefresh();
        }
    }

    @Override
    public void
    requestDataRefresh()
    {
        // The empty message is hidden while loading; setting the adapter later lets the list
        // decide again whether to show it.
        emptyView.setVisibility(View.GONE);
        // combineLatest emits only after both API calls have emitted at least once, and again on
        // each later emission. The combined value is null because the list is rebuilt from the
        // managers, not from this value. The one-second delay keeps the spinner up before the
        // rebuild.
        addSubscription(Observable.combineLatest(foldersManager.loadFoldersChangesForProjectFromApi(projectId),
                                                 attachmentsManager.loadAttachmentsChangesForFolderFromApi(
                                                         currentFolder), (o1, o2) -> null)
                                  .subscribeOn(Schedulers.io())
                                  .delay(1, TimeUnit.SECONDS)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(this::handleAsyncDownloadFinished,
                                             this::handleError));
    }

    private void
    handleError(Throwable throwable)
    {
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
        }
        displayError(throwable);

        // Only the throwable's cause is checked, so the session is invalidated when an
        // InvalidSessionException arrives wrapped in another exception.
        if (throwable.getCause() instanceof InvalidSessionException)
        {
            invalidateCurrentSession();
        }
    }

    private void
    handleAsyncDownloadFinished(Object data)
    {
        // The data argument is always null from the combiner, so it is ignored here.
        List<Object> list = parseLoadedData();
        adapter = new FolderContentsAdapter(this, list);
        // A new adapter would reset the scroll position, so the list state is saved before
        // setAdapter and restored after it.
        Parcelable listState = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(listState);

        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private List<Object>
    parseLoadedData()
    {
        // Example: 2 subfolders and 3 files give 7 rows: the folders header, 2 FolderItems, the
        // files header and 3 attachments; a section with no items gets no header.
        List<Object> data = new ArrayList<>();

        List<Folder> folders = foldersManager.detachFolders(foldersManager.findFoldersWithParent(projectId, folderId));
        if (folders != null && folders.size() > 0)
        {
            Collections.sort(folders, new FoldersComparator());
            data.add(getString(R.string.folders));
            data.addAll(wrapFolders(folders));
        }

        List<Attachment> attachments =
                attachmentsManager.detachAttachments(currentFolder.getAttachments());
        if (attachments != null && attachments.size() > 0)
        {
            Collections.sort(attachments, new AttachmentsComparator());
            data.add(getString(R.string.files));
            data.addAll(attachments);
        }

        return data;
    }

    private List<FolderItem>
    wrapFolders(List<Folder> folders)
    {
        List<FolderItem> wrappedFolders = new ArrayList<>();
        for (Folder folder : folders)
        {
            // Each wrapper carries the number of direct subfolders of that folder, found with the
            // same parent lookup.
            wrappedFolders
                    .add(new FolderItem(folder,
                                        foldersManager.findFoldersWithParent(projectId, folder.getId()).size(),
                                        false));
        }
        return wrappedFolders;
    }

    /**
     * Compares folders by their names.
     */
    private class FoldersComparator implements Comparator<Folder>
    {
        @Override
        public int
        compare(Folder folder1, Folder folder2)
        {
            // Case is ignored, so "alpha" sorts before "Beta"; names equal apart from case compare
            // as 0 and keep their order, as Collections.sort is stable.
            return folder1.getName().compareToIgnoreCase(folder2.getName());
        }
    }

    /**
     * Compares attachments by their display names.
     */
    private class AttachmentsComparator implements Comparator<Attachment>
    {
        @Override
        public int
        compare(Attachment attachment1, Attachment attachment2)
        {
            // Sorts by display name, not by file name, with the same case-insensitive rule.
            return attachment1.getDisplayName().compareToIgnoreCase(attachment2.getDisplayName());
        }
    }
}
