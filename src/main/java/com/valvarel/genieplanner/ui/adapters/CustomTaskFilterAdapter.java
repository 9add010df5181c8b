/*
 * Builds a mixed filter list for tasks from a flat list of objects: strings become section
 * headers, teams become team headers, and task-state and user selections become rows with a
 * checkbox. The class of each item picks a view type. The view type then picks the layout to
 * inflate and how to bind it, and only selection rows are enabled. Ticking a checkbox writes the
 * new state back into the selection object, so the caller reads the chosen filters from the same
 * list it passed in.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.tasksfiltering.ISelectableItem;
import com.valvarel.genieplanner.tasksfiltering.TaskStateSelection;
import com.valvarel.genieplanner.tasksfiltering.UnassignedUserSelection;
import com.valvarel.genieplanner.tasksfiltering.UserSelection;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.utils.TaskStateUtil;

import java.util.List;

public class CustomTaskFilterAdapter extends BaseAdapter {

    private final UserManager userManager;
    private final LayoutInflater inflater;
    /**
     * Holds strings, teams, TaskStateSelection and ISelectableItem objects in display order;
     * getItemViewType relies on their classes.
     */
    private List<Object> data;

    public CustomTaskFilterAdapter(Context context, UserManager userManager, List<Object> data) {
        this.userManager = userManager;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
    }

    public void setData(List<Object> taskFilterData) {
        data = taskFilterData;
        // Without this the list would keep showing rows built from the old data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The ordinals serve as the view type ids, so they run from 0 to 3, and their count is what
     * getViewTypeCount returns.
     */
    private enum ViewTypes {
        HEADER,
        TEAM_HEADER,
        TASK_STATE,
        TASK_USER,
    }

    @Override
    public int getItemViewType(int i) {
        Object obj = getItem(i);
        // TASK_USER is the fallback, so any object that none of the checks below match is bound as
        // a user row and cast to ISelectableItem.
        int value = ViewTypes.TASK_USER.ordinal();
        // Header must be a string
        if (obj instanceof  String) {
            value = ViewTypes.HEADER.ordinal();
        } else if (obj instanceof Team) {
            value = ViewTypes.TEAM_HEADER.ordinal();
        } else if (obj instanceof TaskStateSelection) {
            value = ViewTypes.TASK_STATE.ordinal();
        } else if (obj instanceof UnassignedUserSelection || obj instanceof UserSelection) {
            value = ViewTypes.TASK_USER.ordinal();
        }

        return value;
    }

    @Override
    public int getViewTypeCount() {
       // Four types let the list keep a separate pool of recycled rows for each type, so a
       // convertView handed to getView always comes from the layout of the same type.
       return ViewTypes.values().length;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers are disabled, so not every item is enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == ViewTypes.TASK_STATE.ordinal()
                || getItemViewType(position) == ViewTypes.TASK_USER.ordinal();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Object obj = getItem(i);
        int type = getItemViewType(i);
        View rootView = convertView;

        // A layout is inflated only for a new row; a recycled row already has the right layout
        // because recycling is per view type.
        if (rootView == null) {
            if (type == ViewTypes.HEADER.ordinal()) {
                rootView = inflater.inflate(R.layout.list_item_task_filters_header, parent, false);
            } else if (type == ViewTypes.TEAM_HEADER.ordinal()) {
                rootView = inflater.inflate(R.layout.list_item_task_filters_team_header, parent, false);
            } else {
                //if type == ViewTypes.TASK_STATE.ordinal() or type == ViewTypes.TASK_USER.ordinal()
                rootView = inflater.inflate(R.layout.list_item_task_filters_selection, parent, false);
            }
        }

        if (type == ViewTypes.HEADER.ordinal()) {
            TextView title = (TextView) rootView.findViewById(R.id.header_name);
            title.setText(String.valueOf(obj));
        } else if (type == ViewTypes.TEAM_HEADER.ordinal()) {
            Team team = (Team) obj;
            TextView title = (TextView) rootView.findViewById(R.id.header_name);
            title.setText(team.getName());
        } else if (type == ViewTypes.TASK_STATE.ordinal()) {
            TaskStateSelection selection = (TaskStateSelection) obj;
            createTaskStateView(rootView, selection);
        } else if (type == ViewTypes.TASK_USER.ordinal()) {
            ISelectableItem item = (ISelectableItem) obj;
            createUserSelectionView(rootView, item);
        }

        return rootView;
    }

    private void createTaskStateView(View rootView, TaskStateSelection selection) {
        ImageView statusIcon = (ImageView) rootView.findViewById(R.id.icon);
        TextView statusText = (TextView) rootView.findViewById(R.id.primary_text);
        CheckBox selectionCheckbox = (CheckBox) rootView.findViewById(R.id.checkbox);

        // The same state drives the icon, the label and the colour applied further down.
        int statusIconResources = TaskStateUtil.getProjectStatusWhiteIcon(selection.getState());
        statusIcon.setImageResource(statusIconResources);
        statusText.setText(selection.getState().labelResourceKey);
        selectionCheckbox.setChecked(selection.isChecked());
        // The tag carries the item, so the click listener acts on whichever selection the row is
        // bound to now, even after the row is recycled.
        selectionCheckbox.setTag(selection);

        // Handle checkbox
        selectionCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pCh) {
                CheckBox ch = (CheckBox) pCh;
                TaskStateSelection selection = (TaskStateSelection) pCh.getTag();
                // Storing the checked state in the model keeps it when the row scrolls away and is
                // later rebound from selection.isChecked().
                selection.setChecked(ch.isChecked());
            }
        });

        // Apply color filter
        int color = TaskStateUtil.getStateColor(selection.getState(), rootView.getResources());
        // MULTIPLY tints the white state icon with the state colour, and the label gets the same
        // colour.
        statusIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        statusText.setTextColor(color);
    }

    private void createUserSelectionView(View rootView, ISelectableItem item) {
        ImageView avatarIcon = (ImageView) rootView.findViewById(R.id.icon);
        TextView primaryText = (TextView) rootView.findViewById(R.id.primary_text);
        CheckBox selectionCheckbox = (CheckBox) rootView.findViewById(R.id.checkbox);

        // Only the two user kinds are handled: a real user's avatar is loaded from its picture
        // URL, while the unassigned entry gets a question placeholder and a fixed label.
        if (item instanceof UserSelection) {
            UserSelection selection = (UserSelection) item;
            String url = userManager.getUserPictureUrl(selection.getUser());
            ProfilePictureLoader.loadProfilePicture(avatarIcon, url);
            primaryText.setText(selection.getUser().getFullNameOrEmail());
        } else if (item instanceof UnassignedUserSelection) {
            avatarIcon.setImageResource(R.drawable.ic_profile_placeholder_question);
            String text = rootView.getResources().getString(R.string.unassigned);
            primaryText.setText(text);
        }

        selectionCheckbox.setChecked(item.isChecked());
        selectionCheckbox.setTag(item);

        // Handle checkbox
        selectionCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pCh) {
                CheckBox ch = (CheckBox) pCh;
                ISelectableItem selection = (ISelectableItem) pCh.getTag();
                selection.setChecked(ch.isChecked());
            }
        });
    }
}
