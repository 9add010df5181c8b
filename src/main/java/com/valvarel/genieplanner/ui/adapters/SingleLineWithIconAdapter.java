/*
 * Base adapter for single-line list rows with an icon, backed by a plain List. Each row inflates
 * list_item_single_line_arrow, and subclasses provide the text and the drawable resource through
 * the two abstract hooks. The list passed to the constructor is used as is, not copied.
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

import java.util.ArrayList;
import java.util.List;

public abstract class SingleLineWithIconAdapter<T> extends BaseAdapter {
    protected final LayoutInflater inflater;
    protected List<T> elements = new ArrayList<>();

    public SingleLineWithIconAdapter(Context context, List<T> objects) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elements = objects;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when elements move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Inflates only when there is no recycled view; text and icon are set again on every call,
        // so reused rows show the current element.
        if (null == view) {
            view = inflater.inflate(R.layout.list_item_single_line_arrow, parent, false);
        }

        T elementToUse = elements.get(position);
        TextView text = (TextView) view.findViewById(R.id.primary_text);
        text.setText(getPrimaryText(elementToUse));

        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageResource(getImageResource(elementToUse));

        return view;
    }

    /**
     * Called once per bind with the element at that position; the result fills R.id.primary_text.
     */
    protected abstract String getPrimaryText(T element);

    /**
     * Must return a drawable resource id; it is passed to ImageView.setImageResource on R.id.icon.
     */
    protected abstract int getImageResource(T element);
}
