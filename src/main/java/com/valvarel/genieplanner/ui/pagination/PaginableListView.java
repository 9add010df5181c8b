/*
 * The view hides the caller's scroll listener behind its own, forwards every scroll event to it,
 * and also checks whether the last row is visible. When it is, and the view is not loading, more
 * items are flagged and a callback is set, it shows a progress footer and asks the callback for
 * the next page. The caller must then call setLoading(false) when the data arrives, and
 * setHasMoreItems(false) once there are no more pages, or paging stops or repeats.
 */
package com.valvarel.genieplanner.ui.pagination;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.utils.Log;

/**
 * ListView which automatically reloads data when the list has been scrolled to its end.
 */
public class PaginableListView extends ListView {

    /**
     * Blocks repeated load requests while a page is pending, and tracks whether the footer is
     * attached.
     */
    private boolean loading = false;
    /**
     * Starts false, so no page is ever requested until the caller enables it.
     */
    private boolean hasMoreItems = false;
    private PaginableListViewCallback callback;
    private View footerView;
    /**
     * The caller's listener; the real listener on the superclass is always the wrapper installed
     * in initialize.
     */
    private OnScrollListener wrappedOnScrollListener;

    public interface PaginableListViewCallback {
        void loadMoreData();
    }

    public PaginableListView(Context context) {
        super(context);
        initialize();
    }

    public PaginableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PaginableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Not passed to super, so replacing the listener never removes the paging wrapper.
        this.wrappedOnScrollListener = l;
    }

    public void setLoading(boolean value) {
        // Comparing first makes repeated calls with the same value harmless, so the footer is
        // never added twice.
        if (value != loading) {
            // show the loading view while loading, remove it when finished
            if (value) {
                addFooterView(footerView);
            } else {
                removeFooterView(footerView);
            }
        }

        loading = value;
    }

    public void setHasMoreItems(boolean hasMore) {
        hasMoreItems = hasMore;
    }

    public void setCallback(PaginableListViewCallback callback) {
        this.callback = callback;
    }

    private void initialize() {
        // create a view which shows the loading view
        footerView = inflate(getContext(), R.layout.list_item_progress_bar, null);

        // hide it by default
        addFooterView(footerView);
        // Adding and removing at once leaves the footer detached, so the list starts without a
        // spinner.
        removeFooterView(footerView);

        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (wrappedOnScrollListener != null) {
                    wrappedOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visible, int total) {
                if (wrappedOnScrollListener != null) {
                    wrappedOnScrollListener.onScroll(absListView, first, visible, total);
                }

                // The last row is visible when first plus visible equals total; for example first
                // 12, visible 8 and total 20 gives 20, which triggers a load.
                if (!loading && hasMoreItems && (first + visible) == total && callback != null) {
                    // The flag is set before the callback runs, so scroll events during the load
                    // cannot request the same page again.
                    setLoading(true);
                    callback.loadMoreData();
                }
            }
        });
    }


    @Override
    protected void layoutChildren() {
        // Swallow IllegalStateException thrown by ListView during layout.
        try {
            // An IllegalStateException from the superclass layout is logged and dropped; any other
            // exception still propagates.
            super.layoutChildren();
        } catch (IllegalStateException e) {
            Log.e(this, "Android ListView bug swallowed.");
        }
    }

}
