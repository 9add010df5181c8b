package com.valvarel.genieplanner.ui.adapters;

import android.support.v7.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

/**
 * RealmRecyclerViewAdapter for lists that show more rows than data items (headers, sections).
 * getIndexOfManagedItem turns a data index into the row position that shows it.
 */
public abstract class CustomRealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder>
        extends RealmRecyclerViewAdapter<T, VH> {

    public CustomRealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    /**
     * Without extra rows the row position is the data index itself.
     */
    public int getIndexOfManagedItem(Long index) {
        return index.intValue();
    }
}
