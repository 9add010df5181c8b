/*
 * Binds planner packages from a Realm collection to task rows in a list and narrows them by an
 * optional predicate plus free-text keywords. getView fills each row with the name, a progress bar
 * tinted by task state, milestone, link and assignee markers and formatted dates, looking
 * assignees up through UserManager. Filtering runs through getFilter: performFiltering returns
 * empty results and publishResults does the matching. On its first run publishResults saves the
 * unfiltered collection in originalData, then replaces data with that collection or with a new
 * list of matches. setData, setFilterCriteria and publishResults share one lock, and criteria set
 * with setFilterCriteria apply only from the next filter run.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.utils.PackageFormattingUtil;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.ui.widgets.AutoScheduledTaskDrawable;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.ObjectCloningUtil;
import com.valvarel.genieplanner.utils.TaskStateUtil;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;
import io.realm.RealmList;
import io.realm.RealmModel;

public class TasksAdapter<T extends RealmModel> extends RealmBaseAdapter implements Filterable {
    private Context context;
    /**
     * Collection the row methods read; after a filter run it holds either the unfiltered source or
     * the filtered list.
     */
    private OrderedRealmCollection<T> data;
    private LayoutInflater inflater = null;
    /**
     * Stays null until the first filter publish, then keeps the unfiltered source that every later
     * filter run starts from.
     */
    private OrderedRealmCollection<T> originalData;
    private final UserManager userManager;
    private final TagManager tagManager;
    private final Filter filter = new TasksFilter();
    /**
     * Package predicate applied on top of the text constraint; null means no predicate filtering.
     */
    private Predicate<Package> filterCriteria;
    /**
     * Guards the swaps of data and originalData and reads and writes of filterCriteria.
     */
    private final Object lock = new Object();

    public TasksAdapter(Context context, OrderedRealmCollection<T> data, UserManager userManager, TagManager tagManager) {
        super(data);
        this.context = context;
        this.data = data;
        this.userManager = userManager;
        this.tagManager = tagManager;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(OrderedRealmCollection<T> orderedRealmCollection) {
        synchronized (lock) {
            // Once a filter has run, a new collection replaces the unfiltered source rather than
            // the visible list. The visible list keeps the last filter result until the filter
            // publishes again.
            if (originalData != null) {
                originalData = orderedRealmCollection;
            } else {
                data = orderedRealmCollection;
            }
        }
        this.notifyDataSetChanged();
    }

    public void setFilterCriteria(Predicate<Package> criteria) {
        synchronized (lock) {
            Log.d("TasksAdapter", "Criteria: " + criteria);
            // Only stored here; the list changes on the next call to getFilter().filter(...).
            this.filterCriteria = criteria;
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every element must implement IBaseHashedEntity, or this cast throws.
        return ((IBaseHashedEntity)data.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is, so every field below is set on each call to clear
        // earlier contents.
        if (convertView == null)
            vi = inflater.inflate(R.layout.tasks_row, null);

        Package pckg = (Package)getItem(position);
        // A deleted or invalidated Realm object cannot be read, so the row is returned without
        // being filled.
        if (pckg == null || !pckg.isValid()) {
            return vi;
        }

        TaskProgressInfo progressInfo = pckg.getProgressInfo();

        //Add task name to the view
        TextView name = (TextView)vi.findViewById(R.id.name);
        name.setText(pckg.getName());

        View taskShapeView = vi.findViewById(R.id.task_shape);
        // setBackground needs API 16; on older devices the layout's own background is kept and
        // still tinted below if it is a LayerDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            // auto-scheduled tasks without progress get their own drawable
            if(pckg.getProgress() == 0.0 && pckg.getSchedulingType() != null && pckg.getSchedulingType().equals("auto_schedule")){
                taskShapeView.setBackground(new AutoScheduledTaskDrawable());
            } else {
                taskShapeView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.task_progress_background, null));
            }
        }

        // Set project state color as background tint.
        Drawable progress = taskShapeView.getBackground();

        // Drawable levels run from 0 to 10000, so a fraction maps directly onto that range:
        // progress 0.35 gives level 3500, and 1.0 gives a full bar.
        int progressLevel = (int)Math.round((pckg.getProgress() * 10000));

        if (progress instanceof LayerDrawable) {
            LayerDrawable progressLayerDrawable = (LayerDrawable)progress;
            Drawable progressDrawable = progressLayerDrawable.findDrawableByLayerId(R.id.progress);
            // MULTIPLY blends the state color into the progress layer only, leaving the other
            // layers untouched.
            progressDrawable.setColorFilter(TaskStateUtil.getStateColor(progressInfo.getState(), vi.getResources()), PorterDuff.Mode.MULTIPLY);
            progressDrawable.setLevel(progressLevel);
        }

        ImageView statusIcon = (ImageView)vi.findViewById(R.id.status_icon);
        statusIcon.setImageResource(TaskStateUtil.getProjectStatusWhiteIcon(progressInfo.getState()));

        ImageView milestoneIcon = (ImageView)vi.findViewById(R.id.milestone_icon);
        if(pckg.isMilestone()) {
            milestoneIcon.setVisibility(View.VISIBLE);
        } else {
            milestoneIcon.setVisibility(View.GONE);
        }

        ImageView linkedIcon = (ImageView)vi.findViewById(R.id.linked_icon);
        if(pckg.getLinkedProjectId()!= null) {
            linkedIcon.setVisibility(View.VISIBLE);
        } else {
            linkedIcon.setVisibility(View.GONE);
        }

        //Add dates to the view
        CharSequence formattedDate = PackageFormattingUtil.formatPackageDatesForList(pckg, vi.getResources());
        TextView date = (TextView)vi.findViewById(R.id.date);
        date.setText(formattedDate);

        initializeAssigneePicture(vi, pckg);

        // Stores the package id on the row, so code handling the row can read it without going
        // back to the adapter.
        vi.setTag(pckg.getId());

        return vi;
    }

    private void initializeAssigneePicture(View vi, Package pckg) {
        ImageView assigneeIcon = (ImageView)vi.findViewById(R.id.assignee_icon);
        // A user id that cannot be resolved yields a null URL, which is still passed to the loader
        // while the icon stays visible.
        if (pckg.getAssignedUserId() != null) {
            assigneeIcon.setVisibility(View.VISIBLE);
            String pictureUrl = getAssigneePictureUrl(pckg.getAssignedUserId());
            ProfilePictureLoader.loadProfilePicture(assigneeIcon, pictureUrl);
        } else {
            assigneeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the picture URL of the locally known user, or null when the id is null or
     * UserManager has no such user.
     */
    private String getAssigneePictureUrl(Long userId) {
        if (userId != null) {
            User assignedUser = userManager.getUser(userId);
            if (assignedUser != null) {
                return userManager.getUserPictureUrl(assignedUser);
            }
        }

        return null;
    }

    /**
     * performFiltering does no work and returns an empty result; publishResults fills that result
     * and swaps the adapter data on the thread that publishes.
     */
    private class TasksFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults oReturn = new FilterResults();
            return oReturn;
        }

        private boolean hasConstraints(CharSequence constraint, Predicate<Package> criteria) {
            // Text made only of spaces still counts as a constraint here, because its length is
            // checked before trimming.
            return (constraint != null && constraint.length() > 0) || criteria != null;
        }

        /**
         * Builds a new RealmList that keeps the source order. The predicate is tested first, so
         * keyword matching runs only for packages that pass it.
         */
        private RealmList<T> filterValues(OrderedRealmCollection<T> originalData, CharSequence constraint, Predicate<Package> criteria) {
            // Only logs which thread runs the filter and has no effect on the result.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Log.d("THREAD_STATUS","UI Thread detected");
            } else {
                Log.d("THREAD_STATUS","'"+Thread.currentThread().getName()+"' Thread detected");
            }

            RealmList<T> filteredValues = new RealmList<>();

            int count = originalData.size();
            for (int i = 0; i < count; i++) {
                T data = originalData.get(i);
                boolean filterResult = matchesCriteria(data, criteria);
                if (filterResult) {
                    filterResult = matchesConstraint(data, constraint);
                }

                if (filterResult) {
                    filteredValues.add(data);
                }
            }

            return filteredValues;
        }

        private boolean matchesCriteria(T data, Predicate<Package> criteria) {
            return criteria != null ? criteria.apply((Package)data) : true;
        }

        /**
         * Keywords are OR-ed: a package matches if any keyword occurs in its name, its assignee's
         * first name, last name or email, or any tag name. For "design  ann", the keywords are
         * "design" and "ann". A blank constraint such as "  " trims to a single empty keyword,
         * which is contained in any non-empty name.
         */
        private boolean matchesConstraint(T data, CharSequence constraint) {

            if (constraint == null || constraint.length() == 0) {
                return true;
            }

            String str = constraint.toString().trim();
            String[] keywords = str.split("\\s+");

            boolean filterResult = containsAny(((Package) data).getName(), keywords);
            if(!filterResult) {
                filterResult = matchesUser(data, keywords);
            }

            if(!filterResult) {
                filterResult = matchesAnyTag(data, keywords);
            }

            return filterResult;
        }

        private boolean matchesUser(T data, String[] keywords) {
            // Packages without an assignee, or whose assignee UserManager cannot find, never match
            // on user fields.
            User assignedUser = ((Package) data).getAssignedUserId() != null ?
                    userManager.getUser(((Package) data).getAssignedUserId()) : null;
            boolean filterResult = false;
            if (assignedUser != null) {
                filterResult = containsAny(assignedUser.getFirstName(), keywords);
                if (!filterResult) {
                    filterResult = containsAny(assignedUser.getLastName(), keywords);
                }

                if (!filterResult) {
                    filterResult = containsAny(assignedUser.getEmail(), keywords);
                }
            }

            return filterResult;
        }

        private boolean matchesAnyTag(T data, String[] keywords) {
            OrderedRealmCollection<Tag> tags = ((Package)data).getTags();
            boolean filterResult = false;
            // Null tags are skipped, and the loop stops at the first tag whose name matches.
            for(int j = 0; j<tags.size(); j++) {
                Tag tag = tags.get(j);
                if (tag != null) {
                    filterResult = containsAny(tag.getName(), keywords);
                }

                if (filterResult) {
                    break;
                }
            }
            return filterResult;
        }

        private boolean containsAny(String value, String[] substrings) {
            // Null or empty values never match, even for an empty keyword.
            if (TextUtils.isEmpty(value)) {
                return false;
            }

            for (String substring : substrings) {
                // Upper-casing both sides makes the test case-insensitive: "Design" contains
                // "SIGN".
                if (value.toUpperCase().contains(substring.toUpperCase())) {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The first publish takes the current data as the unfiltered source, so later runs
            // filter the full set and not a previous result.
            if (originalData == null) {
                synchronized (lock) {
                    originalData = data;
                }
            }

            Predicate<Package> criteria = null;
            synchronized (lock) {
                if (filterCriteria != null) {
                    // The predicate is copied under the lock so that matching can run outside it,
                    // even if setFilterCriteria replaces the criteria meanwhile.
                    criteria = ObjectCloningUtil.copy(filterCriteria);
                }
            }

            // With no text and no predicate, the full source is restored rather than copied.
            if (!hasConstraints(constraint, criteria)) {
                synchronized (lock) {
                    results.values = originalData;
                }
                results.count = ((OrderedRealmCollection)results.values).size();
            } else {
                OrderedRealmCollection<T> _originalData;
                synchronized (lock) {
                    _originalData = originalData;
                }

                RealmList<T> values = filterValues(_originalData, constraint, criteria);
                results.values = values;
                results.count = values.size();
            }

            data = (OrderedRealmCollection<T>)results.values;
            // An empty result invalidates the list instead of only notifying a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
