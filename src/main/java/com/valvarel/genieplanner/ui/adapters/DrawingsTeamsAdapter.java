/*
 * Lists teams on the drawings screen, each row showing the team name, a pluralized drawing count
 * and an icon that marks the home team. Teams with no drawings show the common_empty text and are
 * drawn at half opacity.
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
import com.valvarel.genieplanner.data.valueobjects.DrawingsTeamItem;

import java.util.ArrayList;
import java.util.List;

public class DrawingsTeamsAdapter extends BaseAdapter {

    private List<DrawingsTeamItem> elements = new ArrayList<>();
    private final LayoutInflater inflater;


    public DrawingsTeamsAdapter (Context context, List<DrawingsTeamItem> elements) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elements = elements;
    }

    @Override
    public int getCount () {
        return this.elements.size();
    }

    @Override
    public Object getItem ( int i ) {
        return elements.get(i);
    }

    @Override
    public long getItemId ( int position ) {
        return (long) position;
    }

    @Override
    public View getView ( int position, View view, ViewGroup viewGroup ) {
        if ( view == null) {
            view = this.inflater.inflate(R.layout.list_item_two_lines_arrow, viewGroup, false);
        }

        // Get the data item for this position
        final DrawingsTeamItem teamData = elements.get(position);

        final TextView primaryText = (TextView) view.findViewById(R.id.primary_text);
        primaryText.setText(teamData.team.getName());

        final TextView secondaryText = (TextView) view.findViewById(R.id.secondary_text);
        // The count is passed twice, once to pick the plural form and once as the format argument.
        if (teamData.drawingsCount > 0) {
            secondaryText.setText(
                    view.getResources().getQuantityString(R.plurals.drawings_list_number_of_drawings, teamData.drawingsCount, teamData.drawingsCount)
            );
        } else  {
            secondaryText.setText(R.string.common_empty);
        }

        final ImageView icon = (ImageView) view.findViewById(R.id.icon);
        // The home team gets the home icon; every other team gets the buildings icon.
        icon.setImageResource(teamData.homeTeam ? R.drawable.ic_home_circle_success : R.drawable.ic_buildings_circle);

        // Alpha is set in both branches because a recycled row may still carry the dimmed value
        // from an empty team.
        if  (teamData.drawingsCount > 0) {
            primaryText.setAlpha(1f);
            secondaryText.setAlpha(1f);
            icon.setAlpha(1f);
        } else {
            primaryText.setAlpha(0.5f);
            secondaryText.setAlpha(0.5f);
            icon.setAlpha(0.5f);
        }

        return view;
    }
}
