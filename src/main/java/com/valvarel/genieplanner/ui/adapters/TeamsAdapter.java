/*
 * Lists teams in rows showing each team's name and a picture that marks the current user's team.
 * When privileges are limited, only the first row can be selected and the other rows are drawn at
 * half opacity. Row ids are positions, and each row view is tagged with its team's id.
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
import com.valvarel.genieplanner.data.entities.Team;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class TeamsAdapter extends BaseAdapter {
    private List<Team> elements = new ArrayList<Team>();
    private final LayoutInflater inflater;
    private long currentUsersTeamId;
    private boolean limitedPrivileges;

    public TeamsAdapter(Context context, List<Team> elements, long currentUsersTeamId, boolean limitedPrivileges) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elements = elements;
        this.currentUsersTeamId = currentUsersTeamId;
        this.limitedPrivileges = limitedPrivileges;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public RealmObject getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not team ids; getView stores the team id on the row tag.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // With limited privileges only position 0 is selectable; otherwise every row is.
        return !limitedPrivileges || position == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns false so the list asks isEnabled for each row, even when privileges are not
        // limited.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RealmObject item = (RealmObject) getItem(position);
        View rowView = convertView;
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.list_item_team, null);
        }

        initializeTeamData(rowView, (Team)item, currentUsersTeamId);

        rowView.setTag(((Team)item).getId());
        // Matches isEnabled: rows that cannot be selected are drawn at half opacity, and a
        // recycled row is reset to full opacity.
        rowView.setAlpha(limitedPrivileges && position != 0 ? 0.5f : 1.0f);

        return rowView;
    }

    private void initializeTeamData(View rowView, Team team, long currentUsersTeamId) {
        ImageView pictureView = (ImageView)rowView.findViewById(R.id.team_picture);
        // The current user's team shows the home icon; every other team shows the buildings icon.
        if (currentUsersTeamId == team.getId()) {
            pictureView.setImageResource(R.drawable.ic_home_circle_success);
        } else {
            pictureView.setImageResource(R.drawable.ic_buildings_circle);
        }

        TextView nameText = (TextView) rowView.findViewById(R.id.team_name);
        nameText.setText(team.getName());
    }
}
