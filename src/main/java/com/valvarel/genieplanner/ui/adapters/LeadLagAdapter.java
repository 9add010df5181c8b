/*
 * Backs a spinner that offers a signed day offset, written as a number followed by the plural for
 * days. No list is stored: every position up to Integer.MAX_VALUE is valid, and
 * createViewFromResource turns a position into an offset by subtracting Integer.MAX_VALUE / 2, so
 * position 1073741823 stands for zero days. The closed spinner and the dropdown rows share text,
 * size and colour, and differ only in layout and gravity.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvarel.genieplanner.R;

public class LeadLagAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Text colour applied to every row, closed or in the dropdown.
     */
    private int spinnerColor;

    public LeadLagAdapter(Context ctx, int spinnerColor) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.spinnerColor = spinnerColor;
    }

    @Override
    public int getCount() {
        // Makes the range effectively unbounded in both directions around the middle position.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner shows its text right-aligned.
        View v = createViewFromResource(position, convertView, parent, R.layout.spinner_item);
        ((TextView) v).setGravity(Gravity.RIGHT | Gravity.END);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows use the platform layout, vertically centred and aligned to the end.
        View v = createViewFromResource(position, convertView, parent,
                android.R.layout.simple_spinner_dropdown_item);
        ((TextView) v).setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        return v;
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent,
                                        int resource) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        // positions are centred around the middle of the range, so that position maps to 0 days
        int num = (int) getItem(position) - Integer.MAX_VALUE / 2;

        // The plural form is chosen from num; for example position 1073741825 gives num 2 and
        // position 1073741822 gives num -1.
        String text = num + " " + view.getResources().getQuantityString(R.plurals.days, num);

        // Both layouts used here must have a TextView as their root, since the view is cast
        // directly.
        TextView textView = (TextView) view;
        textView.setText(text);
        // Size and colour are set on every bind, overriding whatever the layout defines.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(spinnerColor);

        return view;
    }
}
