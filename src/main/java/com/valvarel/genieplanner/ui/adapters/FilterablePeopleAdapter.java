/*
 * Feeds a list view with users, showing any Team entry as a disabled section header and each other
 * entry as a row with profile picture and name, and lets the list be narrowed by a typed query.
 * PeopleFilter runs performFiltering in the background, reading copies of a snapshot of the first
 * list it sees. publishResults then swaps the result into data on the UI thread and notifies the
 * view. Copies of originalData are made while holding lock.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;

import java.util.ArrayList;
import java.util.List;

public class FilterablePeopleAdapter extends BaseAdapter implements Filterable {

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, so the count is the highest id plus
     * one.
     */
    private static final int ITEM_VIEW_TYPE_SEPARATOR = 0;
    private static final int ITEM_VIEW_TYPE_REGULAR = 1;
    private static final int ITEM_VIEW_TYPE_COUNT = ITEM_VIEW_TYPE_REGULAR + 1;

    private final LayoutInflater inflater;

    private final UserManager userManager;

    // filtering
    private final Filter filter = new PeopleFilter();
    /**
     * Monitor held while originalData is created or copied during background filtering.
     */
    private final Object lock = new Object();
    /**
     * The list currently shown, replaced by each filter result; when it is null getCount reports
     * 0.
     */
    private List<User> data;
    /**
     * Unfiltered snapshot built from data on the first filter pass and used as the source of every
     * later pass.
     */
    private List<User> originalData;

    public FilterablePeopleAdapter(Context context, List<User> items, UserManager userManager) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = items;
        this.userManager = userManager;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public User getItem(int position) {
        return data.get(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which keeps header rows from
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
        return isHeader(getItem(position)) ? ITEM_VIEW_TYPE_SEPARATOR : ITEM_VIEW_TYPE_REGULAR;
    }

    private boolean isHeader(Object o) {
        return o instanceof Team;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a given user's id changes whenever the filtered list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        User item = getItem(position);
        int type = getItemViewType(position);

        // A recycled view is reused as it is; the list passes back only views of the same type, so
        // the inflated layout matches.
        View v = convertView;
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
            initializeSectionHeaderData(v, (Team) (Object) item);
        }
        return v;
    }

    private void initializePersonData(View v, User u) {
        ImageView userProfilePictureView = (ImageView) v.findViewById(
                R.id.user_profile_picture);
        ProfilePictureLoader.loadProfilePicture(userProfilePictureView,
                userManager.getUserPictureUrl(u));

        TextView nameView = (TextView) v.findViewById(R.id.person_name);
        nameView.setText(u.getFullNameOrEmail());
    }

    private void initializeSectionHeaderData(View v, Team t) {
        TextView nameView = (TextView) v.findViewById(R.id.company_name);
        nameView.setText(t.getName());
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class PeopleFilter extends Filter {

        /**
         * An empty or null prefix returns a copy of the whole snapshot; otherwise only users
         * matching a word of the prefix are kept. Both branches build new lists, so the snapshot
         * itself is never handed to publishResults.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken only on the first pass; later passes start from it, not from
            // the currently filtered data.
            if (originalData == null) {
                synchronized (lock) {
                    originalData = new ArrayList<>(data);
                }
            }

            if (hasConstraints(prefix)) {
                List<User> originalList;
                synchronized (lock) {
                    // Copied under the lock so the loop below walks a private list.
                    originalList = new ArrayList<>(originalData);
                }

                final ArrayList<User> values = filterValues(originalList, prefix);

                results.values = values;
                results.count = values.size();
            } else {
                List<User> list;
                synchronized (lock) {
                    list = new ArrayList<>(originalData);
                }
                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        private boolean hasConstraints(CharSequence prefix) {
            return prefix != null && prefix.length() > 0;
        }

        /**
         * Keeps, in their original order, the users whose first name, last name or email contains
         * any whitespace-separated word of the prefix, ignoring case. For example ' ann  smi '
         * trims and splits into 'ann' and 'smi', so a user whose last name is Smith matches.
         */
        private ArrayList<User> filterValues(List<User> originalList, CharSequence prefix) {
            final ArrayList<User> values = new ArrayList<>();

            final int count = originalList.size();
            for (int i = 0; i < count; i++) {
                final User value = originalList.get(i);

                // A prefix of only spaces reaches this point, trims to an empty string and splits
                // into one empty word, which every non-empty field contains, so such a prefix
                // keeps every user with a non-empty name or email.
                boolean matched = prefix == null || prefix.length() == 0;
                if (!matched) {
                    final String[] words = prefix.toString().trim().split("\\s+");
                    matched = containsAny(value.getFirstName(), words)
                            || containsAny(value.getLastName(), words)
                            || containsAny(value.getEmail(), words);
                }

                if (matched) {
                    values.add(value);
                }
            }
            return values;
        }

        private boolean containsAny(String toMatch, String[] prefix) {
            // Null or empty fields never match, not even the empty word.
            if (TextUtils.isEmpty(toMatch)) {
                return false;
            }
            for (String word : prefix) {
                // Case is ignored by upper-casing both sides in the default locale.
                if (toMatch.toUpperCase().contains(word.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and makes the filter result the shown list.
            data = (List) results.values;
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
