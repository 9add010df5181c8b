/*
 * Backs the project dashboard in a RecyclerView. Position 0 is a search header, positions 1
 * through the number of projects are project tiles, and the last position is a footer with the app
 * version and a logout button. Tiles read the Realm collection handed to the base adapter and show
 * name, progress, the user's role icon, unread beat count and a Picasso-loaded image. Typing in
 * the header starts a delayed query that swaps the adapter's data for the matching projects from
 * ProjectManager. Tile taps and logout presses go out through two PublishSubjects that callers
 * observe via getTilePressedSubject and getLogoutSignal.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.BeatsManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.utils.ApplicationUtils;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DashboardRecyclerAdapter extends RealmRecyclerViewAdapter<Project, RecyclerView.ViewHolder> {

    /**
     * A PublishSubject only delivers events emitted after a subscriber attaches; callers reach
     * both subjects through the read-only observables returned below.
     */
    private final PublishSubject<TileDataWrapper> onTilePressedSubject = PublishSubject.create();
    private final PublishSubject<String> logoutSubject = PublishSubject.create();

    private final ProjectManager projectManager;
    private final UserRolesManager userRolesManager;
    private final GeniePlannerPreferences preferences;
    private final OrderedRealmCollection<BeatStatus> beatStatuses;
    private final Context context;
    private final OrderedRealmCollection<Project> projects;
    /**
     * Current search text, shared by the header listeners and filteringRunnable; it starts empty,
     * so a filter pass with no typing loads every project.
     */
    private String query = "";
    /**
     * Set when the text changes by more than letter case and cleared by the focus listener; while
     * it is set, losing focus does not hide the keyboard.
     */
    private boolean wasSearchQueryChanged;
    /**
     * One instance is kept so that removeCallbacks can cancel a pending delayed run before a new
     * one is posted.
     */
    private Runnable filteringRunnable = () -> performProjectsFiltering();

    /**
     * These ids only need to differ from each other; getItemViewType maps positions to them and
     * onCreateViewHolder inflates by them.
     */
    public static final int TYPE_HEADER = 333;
    public static final int TYPE_ITEM = 222;
    public static final int TYPE_FOOTER = 111;

    /**
     * Payload of a tile tap, pairing the bound project with the tile's root view.
     */
    public class TileDataWrapper {
        Project project;
        View tileView;

        TileDataWrapper(Project project, View tileView) {
            this.project = project;
            this.tileView = tileView;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public View getTileView() {
            return tileView;
        }

        public void setTileView(View tileView) {
            this.tileView = tileView;
        }
    }

    /**
     * data goes to the base class, which serves getData and getItem and later receives replacement
     * collections from updateData.
     */
    public DashboardRecyclerAdapter(OrderedRealmCollection<Project> data, boolean autoUpdate, UserRolesManager userRolesManager, ProjectManager projectManager, GeniePlannerPreferences preferences, OrderedRealmCollection<BeatStatus> beatStatuses, Context context) {
        super(data, autoUpdate);
        this.projectManager = projectManager;
        this.userRolesManager = userRolesManager;
        this.preferences = preferences;
        this.beatStatuses = beatStatuses;
        this.context = context;
        this.projects = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type that is neither header nor item falls through to the footer layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_project_tile, parent, false);
            return new DashboardViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_footer, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            final HeaderViewHolder holder = ((HeaderViewHolder) viewHolder);
            // Restores the stored query when the header is rebound, writing only if the text
            // differs; passing false leaves the query unsubmitted.
            if (!holder.searchView.getQuery().toString().equals(query)) {
                holder.searchView.setQuery(query, false);
            }

            // The listener is set again at each bind so that it refers to the holder currently
            // shown.
            holder.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // A change in letter case alone, such as "Abc" to "abc", does not set the
                    // flag.
                    if (!query.equalsIgnoreCase(newText)) {
                        wasSearchQueryChanged = true;
                    }
                    query = newText;
                    // Clearing the text filters at once; any other text restarts a 1.5 second
                    // timer, so typing "abc" within that window yields one filter run with "abc".
                    if (newText.length() == 0) {
                        holder.searchView.post(filteringRunnable);
                    } else {
                        holder.searchView.removeCallbacks(filteringRunnable);
                        holder.searchView.postDelayed(filteringRunnable, 1500);
                    }
                    return true;
                }
            });

            // Losing focus with no real text change hides the keyboard; every other focus event, a
            // gain or a loss right after a change, only clears the flag.
            holder.searchView.setOnQueryTextFocusChangeListener((view, b) -> {
                if (view.getId() == R.id.dashboard_search_view && !b && !wasSearchQueryChanged) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    wasSearchQueryChanged = false;
                }
            });
        } else if (getData() != null && getData().isValid() && position <= getData().size()) {
            final DashboardViewHolder holder = ((DashboardViewHolder) viewHolder);
            // Subtracting one skips the header, so position 1 maps to the first project.
            final Project project = getItem(position - 1);
            holder.heldProject = project;
            holder.projectName.setText(project.getName());

            // Progress is a fraction; null counts as 0 and the int cast truncates, so 0.456 shows
            // as "45%".
            int progress = (int) ((project.getProgress() != null ? project.getProgress().doubleValue() : 0.0) * 100);
            holder.projectProgress.setText(String.valueOf(progress) + "%");

            // Role marker
            initializeUserRoleIcon(holder.userRoleIcon, project);

            // Beats
            int numberOfUnreadBeats = getNumberOfBeats(project);
            if (numberOfUnreadBeats > 0) {
                // Counts above 99 are capped in the label, so 150 shows "99+"; a count of 0 hides
                // the stripe instead.
                holder.beatsCountTxt.setText(numberOfUnreadBeats > 99 ? "99+" : String.valueOf(numberOfUnreadBeats));
                holder.beatsStripe.setVisibility(View.VISIBLE);
            } else {
                holder.beatsStripe.setVisibility(View.GONE);
            }

            // Picasso placeholders
            final String dashboardImageUrl = project.getDashboardImageUrl();
            // A recycled holder may still have a pending load for an earlier project; cancelling
            // first keeps that image from landing on this tile.
            Picasso.with(holder.dashboardImage.getContext()).cancelRequest(holder.dashboardImage);
            if (dashboardImageUrl != null && dashboardImageUrl.length() > 0) {
                Picasso.with(holder.dashboardImage.getContext())
                        .load(dashboardImageUrl)
                        .placeholder(R.drawable.ic_image_placeholder_double_warmgrey2)
                        .fit()
                        .centerCrop()
                        .into(holder.dashboardImage);
            } else {
                // With no URL the placeholder is set directly and no request is made.
                holder.dashboardImage.setImageResource(R.drawable.ic_image_placeholder_double_warmgrey2);
            }

            // The listener captures this bind's project, so a recycled holder emits the project it
            // was last bound to.
            holder.itemView.setOnClickListener(view -> onTilePressedSubject.onNext(new TileDataWrapper(project, holder.itemView)));
        } else {

            // Every position that is neither header nor tile is the footer, matching
            // getItemViewType.
            final FooterViewHolder holder = ((FooterViewHolder) viewHolder);
            holder.versionNumber.setText(getVersionDescription());
            holder.logoutButton.setOnClickListener(view -> logoutSubject.onNext("logout"));
        }
    }

    public Observable<TileDataWrapper> getTilePressedSubject() {
        return onTilePressedSubject.asObservable();
    }

    public Observable<String> getLogoutSignal() {
        return logoutSubject.asObservable();
    }

    @Override
    public int getItemCount() {
        // Two extra rows for header and footer; when data is null or no longer valid the count is
        // 2 and only those rows show.
        return ((getData() != null && getData().isValid()) ? getData().size() : 0) + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Uses the same bounds as onBindViewHolder, so view type and binding agree for each
        // position.
        if (getData() != null && getData().isValid() && position <= getData().size()) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    private int getNumberOfBeats(final Project project) {
        BeatStatus beatStatus = BeatsManager.getBeatStatusByProjectId(beatStatuses, project.getId());
        // A project with no status, or with zero unread, yields 0; otherwise the unread total is
        // cast to int.
        return beatStatus != null && beatStatus.getTotalUnread() != 0 ?
                (int) beatStatus.getTotalUnread() : 0;
    }

    private void initializeUserRoleIcon(final ImageView imageView, final Project project) {
        // The role is looked up for the signed-in user id kept in preferences.
        final UserRole userRole = userRolesManager.getUserRoleForProject(project.getId(), preferences.getUserId());
        switch (userRole) {
            case OWNER:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_crown_compact_circle);
                break;
            case MANAGER:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_captaincap_circle);
                break;
            case OBSERVER:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_eye_invert_circle_warmgrey5);
                break;
            // Sub-contractors and any other role get no icon; setting GONE also hides an icon left
            // visible by a recycled tile.
            case SUB_CONTRACTOR:
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    private class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView projectName, projectProgress, beatsCountTxt;
        ImageView userRoleIcon, dashboardImage;
        View beatsStripe;
        Project heldProject;

        DashboardViewHolder(View itemView) {
            super(itemView);
            projectName = (TextView) itemView.findViewById(R.id.tile_project_name);
            projectProgress = (TextView) itemView.findViewById(R.id.tile_percentage);
            userRoleIcon = (ImageView) itemView.findViewById(R.id.user_role_icon);
            beatsStripe = itemView.findViewById(R.id.beats_stripe);
            beatsCountTxt = (TextView) itemView.findViewById(R.id.unread_beats_count);
            dashboardImage = (ImageView) itemView.findViewById(R.id.dashboard_image);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        Button logoutButton;
        TextView versionNumber;

        FooterViewHolder(View itemView) {
            super(itemView);
            logoutButton = (Button) itemView.findViewById(R.id.logout_button);
            versionNumber = (TextView) itemView.findViewById(R.id.version_number);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        SearchView searchView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            searchView = (SearchView) itemView.findViewById(R.id.dashboard_search_view);
        }
    }

    /**
     * Runs on the UI thread through the search view's message queue; updateData swaps the
     * collection the base adapter reads, so item count and tiles follow the new results, and an
     * empty query restores the full list from getProjects.
     */
    private void performProjectsFiltering () {
        if(TextUtils.isEmpty(query)) {
            updateData(projectManager.getProjects());
        } else {
            updateData(projectManager.getProjectsForName(query));
        }
    }

    /**
     * Joins the localized version label and the app's version name with one space.
     */
    private String getVersionDescription() {
        String versionName = ApplicationUtils.getVersionName(context);
        return context.getResources().getString(R.string.version) + " " + versionName;
    }

}
