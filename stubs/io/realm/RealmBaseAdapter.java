// Stand-in for Realm's android-adapters (io.realm), which no registry serves: a ListView adapter
// over an OrderedRealmCollection that refreshes after each Realm commit while its data is managed.
package io.realm;

import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    protected OrderedRealmCollection<T> adapterData;

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        RealmStore.watch(this, RealmBaseAdapter::realmChanged);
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
    public int getCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return isDataValid() ? adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        notifyDataSetChanged();
    }
}
