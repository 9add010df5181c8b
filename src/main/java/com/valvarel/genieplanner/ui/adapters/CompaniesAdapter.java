/*
 * Shows Realm companies as a single-choice list with a checkbox on each row. The choice is kept
 * only as an index into the adapter's data. getView checks the one box whose position equals that
 * index and unchecks every other, which also resets recycled rows.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Company;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class CompaniesAdapter extends RealmBaseAdapter<Company> implements ListAdapter {
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    public CompaniesAdapter(OrderedRealmCollection<Company> dynamicCompanies) {
        super(dynamicCompanies);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Long getSelectedCompanyId() {
        // Returns -1 only when there is no adapter data; otherwise it reads the company at the
        // stored index, so an index within range must have been set first.
        return adapterData != null ? adapterData.get(selectedIndex).getId() : -1L;
    }

    /**
     * Only stores the index; the checkboxes change the next time rows are bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.list_item_companies_list, viewGroup, false);

            viewHolder = new ViewHolder();
            viewHolder.companyName = (TextView) view.findViewById(R.id.primary_text);
            viewHolder.companyCheckbox = (CheckBox) view.findViewById(R.id.checkbox);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (adapterData != null) {
            Company company = adapterData.get(i);

            viewHolder.companyName.setText(company.getName());
            viewHolder.companyCheckbox.setChecked(i == selectedIndex);
        }

        return view;
    }

    /**
     * Caches the row's child views on the row's tag so reused rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        TextView companyName;
        CheckBox companyCheckbox;
        ImageView icon;
    }
}
