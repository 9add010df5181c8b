/*
 * Adapts a list of PeopleDetailsItem values to a ListView, one two-line row per item with an icon,
 * a primary and a secondary text. Rows are recycled through convertView, so each call sets all
 * three views again. Item ids are just positions and carry no identity across list changes.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.valueobjects.PeopleDetailsItem;

import java.util.List;

/**
 * Rows of a person's details (company, phone, email): the value with its label under it.
 */
public class PeopleDetailsAdapter extends BaseAdapter {

    private final List<PeopleDetailsItem> elements;
    private final LayoutInflater inflater;

    public PeopleDetailsAdapter(List<PeopleDetailsItem> elements, Context context) {
        this.elements = elements;
        // The list is kept as passed, not copied, so later changes to it show only after
        // notifyDataSetChanged; the inflater is taken once from the context.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public PeopleDetailsItem getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Only a fresh row is inflated; it is not attached to parent, as AdapterView requires,
        // while a recycled row already has the layout.
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_two_lines_arrow, parent, false);
        }

        PeopleDetailsItem item = elements.get(position);

        ((ImageView) v.findViewById(R.id.icon)).setImageResource(item.icon);
        ((TextView) v.findViewById(R.id.primary_text)).setText(item.primaryText);
        ((TextView) v.findViewById(R.id.secondary_text)).setText(item.secondaryText);
        return v;
    }
}
