// Stand-in for Realm's android-adapters (io.realm), which no registry serves: a RecyclerView
// adapter over an OrderedRealmCollection; with autoUpdate it refreshes after each Realm commit.
package io.realm;

import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        if (autoUpdate) {
            // This runs after a commit to any store and redraws every row, while Realm's adapter
            // listens only to its own collection.
            RealmStore.watch(this, RealmRecyclerViewAdapter::realmChanged);
        }
    }

    private void realmChanged() {
        if (adapterData != null && adapterData.isManaged() && adapterData.isValid()) {
            notifyDataSetChanged();
        }
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    public T getItem(int index) {
        return isDataValid() ? adapterData.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        notifyDataSetChanged();
    }
}
