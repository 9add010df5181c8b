/*
 * Supplies spinner rows where each position is its own value: position n shows n days and position
 * 0 shows the milestone label. The count is Integer.MAX_VALUE and no per-item data is stored, so
 * every row is derived from its position.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvarel.genieplanner.R;

/**
 * The adapter contains items to represent the length of task
 */
public class DurationAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    public DurationAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return createViewFromResource(position, view, parent, R.layout.spinner_item);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view;

        // Reuses the recycled view when given; the row is cast straight to TextView, so both
        // layouts need a TextView root.
        if (convertView == null) {
            view = this.inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        // getItem returns the position boxed as an Integer, so this cast yields the position
        // itself.
        int duration = (int) getItem(position);

        String displayDuration;
        // Zero days is shown as a milestone; other values pair the number with the days plural
        // chosen for that quantity, so 3 gives "3 " followed by the plural form for 3.
        if (duration == 0) {
            displayDuration = view.getResources().getString(R.string.milestone);
        } else {
            displayDuration = duration + " " + view.getResources().getQuantityString(R.plurals.days, duration);
        }

        ((TextView) view).setText(displayDuration);
        return view;
    }
}
