/*
 * Shows a list of Realm objects where each Team entry is a disabled section header with the team
 * name and each other entry is a User row with profile picture and name. getItemViewType decides
 * from the entry's class, and getView inflates and fills the matching layout, tagging person rows
 * with the user's id. Any entry that is not a Team is cast to User, so the list may hold only
 * these two types.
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
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class PeopleAdapter extends BaseAdapter {

    private static final int ITEM_VIEW_TYPE_SEPARATOR = 0;
    private static final int ITEM_VIEW_TYPE_REGULAR = 1;
    /**
     * Ids run from 0 to 1, so the count is the highest id plus one.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = ITEM_VIEW_TYPE_REGULAR + 1;

    private final LayoutInflater inflater;
    private final UserManager userManager;

    /**
     * The constructor replaces this default with the caller's list, which is read directly on
     * every call.
     */
    private List<RealmObject> elements = new ArrayList<>();

    public PeopleAdapter(Context context, List<RealmObject> elements, UserManager userManager) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elements = elements;
        this.userManager = userManager;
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
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which keeps team headers from
        // being selected.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != ITEM_VIEW_TYPE_SEPARATOR;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a Team counts as a person row.
        return isHeader(getItem(position)) ? ITEM_VIEW_TYPE_SEPARATOR : ITEM_VIEW_TYPE_REGULAR;
    }

    private boolean isHeader(Object o) {
        return o instanceof Team;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RealmObject item = getItem(position);
        int type = getItemViewType(position);

        View v = convertView;
        // A recycled view is reused as it is; the list passes back only views of the same type, so
        // its layout fits.
        if (convertView == null) {
            if (type == ITEM_VIEW_TYPE_SEPARATOR) {
                v = inflater.inflate(R.layout.list_item_people_section_header, null);
            } else {
                v = inflater.inflate(R.layout.list_item_people, null);
            }
        }

        if (type == ITEM_VIEW_TYPE_REGULAR) {
            User user = (User) item;
            initializePersonData(v, user);
            // set ID as tag
            v.setTag(user.getId());
        } else {
            initializeSectionHeaderData(v, (Team) item);
        }
        return v;
    }

    private void initializePersonData(View v, User u) {
        ImageView userProfilePictureView = (ImageView) v.findViewById(
                R.id.user_profile_picture);
        // The picture URL comes from UserManager, and ProfilePictureLoader loads it into the image
        // view.
        ProfilePictureLoader.loadProfilePicture(userProfilePictureView,
                userManager.getUserPictureUrl(u));

        TextView nameView = (TextView) v.findViewById(R.id.person_name);
        nameView.setText(u.getFullNameOrEmail());
    }

    private void initializeSectionHeaderData(View v, Team t) {
        TextView nameView = (TextView) v.findViewById(R.id.company_name);
        // Headers show only the team's name.
        nameView.setText(t.getName());
    }
}
