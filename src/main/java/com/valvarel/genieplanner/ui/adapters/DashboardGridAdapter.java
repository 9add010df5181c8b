/*
 * Fills a grid of project tiles from a Realm collection of projects. Each tile shows the project
 * name, its progress as a whole percentage and an icon for the current user's role in that
 * project. It also shows an unread beats badge and a dashboard image loaded with Picasso. Unread
 * counts come from the separate BeatStatus collection, matched by project id. The role comes from
 * UserRolesManager using the user id held in preferences, and each tile's tag holds its project
 * id.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.BeatsManager;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;

public class DashboardGridAdapter extends RealmBaseAdapter {
    private static final String TAG = DashboardGridAdapter.class.getSimpleName();

    /**
     * A second reference to the collection handed to the base adapter; getCount, getItem and
     * getView all read this field.
     */
    private OrderedRealmCollection<Project> projects;

    private final UserRolesManager userRolesManager;
    private final GeniePlannerPreferences preferences;
    private final OrderedRealmCollection<BeatStatus> beatStatuses;

    private Context context;

    public DashboardGridAdapter(Context context, OrderedRealmCollection<Project> projects, UserRolesManager userRolesManager,
                                GeniePlannerPreferences preferences, OrderedRealmCollection<BeatStatus> beatStatuses) {
        super(projects);
        this.context = context;
        this.projects = projects;
        this.userRolesManager = userRolesManager;
        this.preferences = preferences;
        this.beatStatuses = beatStatuses;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public RealmObject getItem(int i) {
        return projects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;

        if (cell == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cell = inflater.inflate(R.layout.dashboard_project_tile, null);
        }

        Project currentProject = projects.get(position);
        ((TextView) cell.findViewById(R.id.tile_project_name)).setText(currentProject.getName());

        // Progress is stored as a fraction, and null counts as 0; for example 0.456 becomes 45.6
        // and the int cast truncates it to "45%".
        double progress = currentProject.getProgress() != null ? currentProject.getProgress() : 0;
        progress = progress * 100;
        ((TextView) cell.findViewById(R.id.tile_percentage)).setText(String.valueOf((int) progress) + "%");

        long projectId = currentProject.getId();

        // set the project id as the cell's tag
        cell.setTag(projectId);

        // Initialize locker / user role button
        initializeUserRoleIcon(cell, currentProject);

        // display beats count
        View beatsStripe = cell.findViewById(R.id.beats_stripe);

        // A count of zero hides the whole stripe, so a recycled tile never keeps an old count.
        int beatsCount = getNumberOfBeats(currentProject);

        // Counts above 99 are capped in the badge, so 150 shows "99+".
        if (beatsCount > 0) {
            ((TextView) cell.findViewById(R.id.unread_beats_count)).setText((beatsCount > 99)
                    ? "99+" : String.valueOf(beatsCount));
            beatsStripe.setVisibility(View.VISIBLE);
        } else {
            beatsStripe.setVisibility(View.GONE);
        }

        ImageView dashboardImageView = (ImageView) cell.findViewById(R.id.dashboard_image);
        String currentDashboardImageUrl = currentProject.getDashboardImageUrl();

        // Cancelling any pending load on this view first stops a slow request for the tile's
        // previous project from landing on the recycled tile.
        Picasso.with(dashboardImageView.getContext()).cancelRequest(dashboardImageView);

        // A null or empty URL shows the placeholder directly instead of starting a load.
        if (currentDashboardImageUrl != null && currentDashboardImageUrl.length() > 0) {
            Picasso.with(dashboardImageView.getContext())
                    .load(currentDashboardImageUrl)
                    .placeholder(R.drawable.ic_image_placeholder_double_warmgrey2)
                    .fit().centerCrop()
                    .into(dashboardImageView);

        } else {
            dashboardImageView.setImageResource(R.drawable.ic_image_placeholder_double_warmgrey2);
        }

        return cell;
    }

    private int getNumberOfBeats(Project project) {
        // Looks up the project's status in the collection given to the constructor.
        BeatStatus beatStatus = BeatsManager.getBeatStatusByProjectId(beatStatuses,
                project.getId());

        int unreadTotal = 0;

        // A project without a status, or with zero unread, reports 0; otherwise the double total
        // is truncated to an int.
        if (beatStatus != null && beatStatus.getTotalUnread() != 0.0d) {
            unreadTotal = (int) beatStatus.getTotalUnread();
        }

        return unreadTotal;
    }

    private void initializeUserRoleIcon(View cell, Project project) {
        ImageView lockerIcon = (ImageView) cell.findViewById(R.id.user_role_icon);
        UserRole role = userRolesManager.getUserRoleForProject(project.getId(), preferences.getUserId());

        // Sub-contractors and any role not listed get no icon, while observers, owners and
        // managers each get their own icon.
        switch (role) {
            case SUB_CONTRACTOR:
                lockerIcon.setVisibility(View.GONE);
                break;
            case OBSERVER:
                lockerIcon.setVisibility(View.VISIBLE);
                lockerIcon.setImageResource(R.drawable.ic_eye_invert_circle_warmgrey5);
                break;
            case OWNER:
                lockerIcon.setVisibility(View.VISIBLE);
                lockerIcon.setImageResource(R.drawable.ic_crown_compact_circle);
                break;
            case MANAGER:
                lockerIcon.setVisibility(View.VISIBLE);
                lockerIcon.setImageResource(R.drawable.ic_captaincap_circle);
                break;
            default:
                lockerIcon.setVisibility(View.GONE);
                break;
        }
    }
}
