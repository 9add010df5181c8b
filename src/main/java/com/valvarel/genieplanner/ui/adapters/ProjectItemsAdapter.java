/*
 * Backs a list of project items from a Realm collection, drawing each row as a group header, a
 * package row or an empty row, chosen by the item's kind and validity. Package rows get their
 * progress state, dates, milestone and link flags, and assignee picture through the utility and
 * manager classes. Filtering combines a free-text constraint with an optional predicate set
 * through setFilterCriteria. TasksFilter.publishResults does the filtering work: it swaps data for
 * a filtered RealmList, while originalData keeps the unfiltered source. A shared lock guards the
 * fields that both the setters and the filter touch.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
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
import com.valvarel.genieplanner.data.entities.Group;
import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.GroupsManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectItemsAdapter<T extends RealmModel> extends RealmBaseAdapter implements Filterable {
    /**
     * -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so ListView does not recycle rows of the
     * unknown type; only 0 and 1 are recycled by type.
     */
    private static final int PROJECT_ITEM_TYPE_UNKNOWN = -1;
    private static final int PROJECT_ITEM_TYPE_GROUP = 0;
    private static final int PROJECT_ITEM_TYPE_PACKAGE = 1;
    private final Filter filter     = new TasksFilter();
    private       Context context;
    /**
     * Stays null until the first filter result is published. From then on it holds the unfiltered
     * source, and data may hold a filtered subset of it.
     */
    private       OrderedRealmCollection<T>originalData;
    private OrderedRealmCollection<T> data;
    /**
     * Guards originalData, data swaps in setData, and filterCriteria, which are read again when
     * filtering publishes results.
     */
    private final Object lock = new Object();
    private Predicate<ProjectItem> filterCriteria;
    private LayoutInflater         inflater = null;
    private final PackageManager packageManager;
    private final GroupsManager  groupsManager;
    private final UserManager    userManager;
    private final TagManager     tagManager;

    /**
     * The collection goes to RealmBaseAdapter and is also kept in data, which every accessor in
     * this class reads instead.
     */
    public ProjectItemsAdapter(Context context, OrderedRealmCollection<T> data, PackageManager packageManager,
                               GroupsManager groupsManager, UserManager userManager, TagManager tagManager) {
        super(data);
        this.context = context;
        this.data = data;
        this.packageManager = packageManager;
        this.groupsManager = groupsManager;
        this.userManager = userManager;
        this.tagManager = tagManager;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Before any filter has run, the new collection replaces data directly. After filtering, it
     * replaces only originalData, so the rows on screen stay filtered until the filter runs again.
     */
    public void setData(OrderedRealmCollection<T> data) {
        synchronized (lock) {
            if (originalData != null) {
                originalData = data;
            } else {
                this.data = data;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the predicate. It takes effect the next time the filter runs, for example
     * through getFilter().filter(text).
     */
    public void setFilterCriteria(Predicate<ProjectItem> filterCriteria) {
        synchronized (lock) {
            Log.d("TasksAdapter", "Criteria: " + filterCriteria);
            this.filterCriteria = filterCriteria;
        }
    }

    @Override
    public int getCount() {
        // A null collection is treated as empty, so the list shows no rows instead of failing.
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public T getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Casts each element to IBaseHashedEntity, so every element in data must implement it.
        return ((IBaseHashedEntity) data.get(i)).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Deleted or detached Realm objects report !isValid() and are mapped to the unknown type,
        // so they get an empty row.
        final ProjectItem item = (ProjectItem) getItem(position);
        return (item == null || !item.isValid()) ? PROJECT_ITEM_TYPE_UNKNOWN
                                                 : item.isGroup() ?
                                                         PROJECT_ITEM_TYPE_GROUP
                                                                  : PROJECT_ITEM_TYPE_PACKAGE;
    }

    @Override
    public int getViewTypeCount() {
        // Counts the unknown type together with group and package.
        return 3; // add 1 for unknown.
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final ProjectItem item = (ProjectItem) getItem(position);

        ItemTypePackageViewHolder itemTypePackageViewHolder = null;
        ItemTypeGroupViewHolder itemTypeGroupViewHolder = null;

        // For an invalid item, a recycled view is returned untouched. Otherwise an empty row is
        // inflated, and the switch then falls into default because getItemViewType returns the
        // unknown type for the same item.
        if (item == null || !item.isValid()) {
            if (v != null) { return v;}
            v = inflater.inflate(R.layout.empty_row, null);
        }

        switch (getItemViewType(position)) {
            case PROJECT_ITEM_TYPE_GROUP:
                final Group group = item.getGroup();
                // A recycled view from another row type has no group holder tag, so a fresh
                // group_row is inflated instead of reusing it.
                if (v == null || v.getTag(R.id.TAG_GROUP_VIEW_HOLDER) == null) {
                    v = inflater.inflate(R.layout.group_row, null);
                    itemTypeGroupViewHolder = new ItemTypeGroupViewHolder();
                    itemTypeGroupViewHolder.groupName = (TextView) v.findViewById(R.id.group_name);
                    itemTypeGroupViewHolder.depth = (TextView) v.findViewById(R.id.structure_depth);
                    v.setTag(R.id.TAG_GROUP_VIEW_HOLDER, itemTypeGroupViewHolder);
                } else {
                    itemTypeGroupViewHolder = (ItemTypeGroupViewHolder) v.getTag(R.id.TAG_GROUP_VIEW_HOLDER);
                }
                if (group == null || !group.isValid()) return v;
                // One bullet and space per depth level: a depth of 2 gives "• • ", and a null
                // depth leaves the prefix empty.
                String dashes = "";
                String groupName = group.getName();
                Long groupDepth = group.getStructureDepth();
                itemTypeGroupViewHolder.groupName.setText(groupName);
                if (groupDepth != null) {
                    for (int o = 0; o < groupDepth; ++o) {
                        dashes += "\u2022 ";
                    }
                }
                itemTypeGroupViewHolder.depth.setText(dashes);
                // Group rows carry no project id.
                v.setTag(R.id.TAG_PROJECT_ID, null);
                break;
            case PROJECT_ITEM_TYPE_PACKAGE:
                final com.valvarel.genieplanner.data.entities.Package p = item.getaPackage();
                // Reuses the holder only when the recycled view was built as a package row; any
                // other view is replaced by a new tasks_row.
                if (v != null && v.getTag(R.id.TAG_PACKAGE_VIEW_HOLDER) != null) {
                    itemTypePackageViewHolder = (ItemTypePackageViewHolder) v.getTag(R.id.TAG_PACKAGE_VIEW_HOLDER);
                } else {
                    itemTypePackageViewHolder = new ItemTypePackageViewHolder();
                    v = inflater.inflate(R.layout.tasks_row, null);
                    itemTypePackageViewHolder.packageName = (TextView) v.findViewById(R.id.name);
                    itemTypePackageViewHolder.taskShape = v.findViewById(R.id.task_shape);
                    itemTypePackageViewHolder.statusIcon = (ImageView) v.findViewById(R.id.status_icon);
                    itemTypePackageViewHolder.milestoneIcon = (ImageView) v.findViewById(R.id.milestone_icon);
                    itemTypePackageViewHolder.linkedIcon = (ImageView) v.findViewById(R.id.linked_icon);
                    itemTypePackageViewHolder.datesControl = (TextView) v.findViewById(R.id.date);
                    itemTypePackageViewHolder.assigneePicture = (ImageView) v.findViewById(R.id.assignee_icon);
                    v.setTag(R.id.TAG_PACKAGE_VIEW_HOLDER, itemTypePackageViewHolder);
                }
                // An invalid package leaves the row inflated but unbound, so it may still show a
                // previous item's values.
                if (p == null || !p.isValid()) {
                    return v;
                }

                TaskProgressInfo taskProgressInfo = p.getProgressInfo();

                // Falls back to computing progress info when the package has none stored.
                if (taskProgressInfo == null) {
                    taskProgressInfo = TaskStateUtil.getTaskProgressInfo(p, context.getResources());
                }

                itemTypePackageViewHolder.packageName.setText(p.getName());

                // View.setBackground exists only from API 16. On older devices the layout's own
                // background is kept and read back below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Unstarted auto-scheduled packages get the custom drawable; all others get
                    // the layered progress background.
                    if (p.getProgress() == 0.0 && p.getSchedulingType() != null && p.getSchedulingType()
                            .equals("auto_schedule")) {
                        AutoScheduledTaskDrawable autoScheduledTaskDrawable = new AutoScheduledTaskDrawable();
                        itemTypePackageViewHolder.taskShape.setBackground(autoScheduledTaskDrawable);
                    } else {
                        Drawable backgroundDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.task_progress_background, null);
                        itemTypePackageViewHolder.taskShape.setBackground(backgroundDrawable);
                    }
                }
                Drawable background = itemTypePackageViewHolder.taskShape.getBackground();

                // Drawable levels run from 0 to 10000, so a progress fraction of 0.45 becomes
                // level 4500.
                int completedTaskProgress = (int) Math.round((p.getProgress() * 10000.0));

                // The catch covers a null progress state or a background without a progress layer;
                // the row then keeps whatever colour and icon it had.
                try {
                    if (background instanceof LayerDrawable) {
                        Drawable progressDrawable = ((LayerDrawable) background).findDrawableByLayerId(R.id.progress);
                        // Tints the progress layer with the state colour; the other layers are
                        // left as they are.
                        progressDrawable.setColorFilter(TaskStateUtil.getStateColor(taskProgressInfo.getState(), v.getResources()), PorterDuff.Mode.MULTIPLY);
                        progressDrawable.setLevel(completedTaskProgress);
                    }
                    itemTypePackageViewHolder.statusIcon.setImageResource(TaskStateUtil.getProjectStatusWhiteIcon(taskProgressInfo.getState()));
                } catch (NullPointerException e) {
                    Log.e(this, "Task progress info was not resolved correctly.");
                }

                // Visibility is set both ways because recycled rows keep the icons of whichever
                // item they showed before.
                if (p.isMilestone()) {
                    itemTypePackageViewHolder.milestoneIcon.setVisibility(View.VISIBLE);
                } else {
                    itemTypePackageViewHolder.milestoneIcon.setVisibility(View.GONE);
                }

                if (p.getLinkedProjectId() != null) {
                    itemTypePackageViewHolder.linkedIcon.setVisibility(View.VISIBLE);
                } else {
                    itemTypePackageViewHolder.linkedIcon.setVisibility(View.GONE);
                }

                CharSequence dates = PackageFormattingUtil.formatPackageDatesForList(p, v.getResources());
                itemTypePackageViewHolder.datesControl.setText(dates);

                initializeAssigneePicture(v, p, itemTypePackageViewHolder);

                // Stores the package id on the row; group rows clear this tag so a recycled view
                // carries no stale id.
                v.setTag(R.id.TAG_PROJECT_ID, p.getId());
                break;
            // Reached for unknown items; an empty row is inflated only when no view exists yet.
            default:
                if (v == null) {
                    v = inflater.inflate(R.layout.empty_row, null);
                }
        }
        return v;
    }

    /**
     * Hides the picture when nothing is assigned; otherwise hands the resolved URL, which can be
     * null, to ProfilePictureLoader.
     */
    private void initializeAssigneePicture(View v, com.valvarel.genieplanner.data.entities.Package p, ItemTypePackageViewHolder viewHolder) {
        if (p.getAssignedUserId() == null) {
            viewHolder.assigneePicture.setVisibility(View.GONE);
        } else {
            viewHolder.assigneePicture.setVisibility(View.VISIBLE);
            String urlPath = getAssigneePictureUrl(p.getAssignedUserId());
            ProfilePictureLoader.loadProfilePicture(viewHolder.assigneePicture, urlPath);
        }
    }

    /**
     * Returns null when there is no id or userManager has no matching user.
     */
    private String getAssigneePictureUrl(Long assignedUserId) {
        if (assignedUserId == null) {
            return null;
        }
        User user = userManager.getUser(assignedUserId);
        if (user == null) {
            return null;
        }
        return userManager.getUserPictureUrl(user);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Maps a 1-based number to one of five grey shades, cycling every five.
     */
    private enum GroupColours {
        FIRST(1, R.color.warm_grey_2),
        SECOND(2, R.color.warm_grey_3),
        THIRD(3, R.color.warm_grey_4),
        FOURTH(4, R.color.warm_grey_5),
        FIFTH(5, R.color.warm_grey_6);

        /**
         * (number - 1) % 5 picks the shade: 6 gives 0, which is FIRST. A number of 0 gives -1,
         * which falls through fromInteger to FIRST as well.
         */
        public static int getColor(Context context, int number) {
            GroupColours value = GroupColours.fromInteger((number - 1) % 5);
            return ContextCompat.getColor(context, value.colourResourceId);
        }

        public static GroupColours fromInteger(int x) {
            switch (x) {
                case 0:
                    return FIRST;
                case 1:
                    return SECOND;
                case 2:
                    return THIRD;
                case 3:
                    return FOURTH;
                case 4:
                    return FIFTH;
            }
            return FIRST;
        }

        public final int number;
        public final int colourResourceId;

        GroupColours(int number, int colourResourceId) {
            this.number = number;
            this.colourResourceId = colourResourceId;
        }

    }

    /**
     * Cached child views of a group row, stored under R.id.TAG_GROUP_VIEW_HOLDER.
     */
    private static class ItemTypeGroupViewHolder {
        TextView groupName;
        TextView depth;
    }

    /**
     * Cached child views of a package row, stored under R.id.TAG_PACKAGE_VIEW_HOLDER.
     */
    private static class ItemTypePackageViewHolder {
        TextView  packageName;
        View      taskShape;
        ImageView statusIcon;
        ImageView milestoneIcon;
        ImageView linkedIcon;
        TextView  datesControl;
        ImageView assigneePicture;
    }

    /**
     * Filter that keeps items passing both the predicate and the text constraint, then drops
     * groups left with no remaining children.
     */
    private class TasksFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();

            return results;
        }

        /**
         * True when there is non-blank text or a predicate; either one is enough to filter.
         */
        private boolean hasConstraints(CharSequence constraint, Predicate<ProjectItem> criteria) {
            return (constraint != null && constraint.length() > 0) || criteria != null;
        }

        /**
         * Works in two passes. The first keeps passing items in order and records the ids of
         * passing groups. The second walks the list in reverse, removing a group's id when a child
         * is seen, and skipping groups whose id is still recorded.
         */
        private RealmList<T> filterValues(OrderedRealmCollection<T> values, CharSequence constraint, Predicate<ProjectItem> criteria) {

            // Only logs which thread is doing the filtering; the result does not depend on it.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Log.d("THREAD_STATUS", "UI Thread detected");
            } else {
                Log.d("THREAD_STATUS", "'" + Thread.currentThread().getName() + "' Thread detected");
            }
            RealmList<T> projectItems = new RealmList<>();
            RealmList<T> groupedProjectItems = new RealmList<>();
            List<Long> groupedPackageIds = new ArrayList<>();
            // Both tests must pass. A null criteria and empty text both count as a match.
            for (int i = 0, count = values.size(); i < count; i++) {
                final T projectItem = values.get(i);
                boolean projectPassed = matchesCriteria(projectItem, criteria) && matchesConstraint(projectItem, constraint);
                if (projectPassed) {
                    projectItems.add(projectItem);
                    if (projectItem instanceof ProjectItem) {
                        ProjectItem item = (ProjectItem) projectItem;
                        if (item.isGroup()) {
                            groupedPackageIds.add(item.getGroupId());
                        }
                    }
                }
            }
            // Walk backwards so children are seen before their group; groups left without children are dropped.
            Collections.reverse(projectItems);
            // Example: [G1, P in G1, G2] gives ids {1, 2}. Reversed this is [G2, P, G1]. G2 still
            // has id 2 recorded, so it is skipped. P removes 1, so G1 is kept. The final reverse
            // gives [G1, P].
            for (T projectItem : projectItems) {
                if (projectItem instanceof ProjectItem) {
                    ProjectItem item = (ProjectItem) projectItem;
                    if (item.isGroup()) {
                        if (groupedPackageIds.contains(item.getGroupId())) {
                            continue;
                        }
                        // Remove parentGroupId from list.
                        if (item.getParentGroupId() != null) {
                            groupedPackageIds.remove(item.getParentGroupId());
                        }
                        groupedProjectItems.add(projectItem);
                    } else {
                        groupedProjectItems.add(projectItem);
                        // Removes only the first match, since groupedPackageIds is a List. A
                        // package with no parent group changes nothing.
                        groupedPackageIds.remove(item.getParentGroupId()); // remove parent from list.
                    }
                } else {
                    groupedProjectItems.add(projectItem);
                }
            }

            Collections.reverse(groupedProjectItems);
            return groupedProjectItems;
        }

        /**
         * With no predicate, every item matches.
         */
        private boolean matchesCriteria(T projectItem, Predicate<ProjectItem> criteria) {
            if (criteria != null) {
                return criteria.apply((ProjectItem) projectItem);
            }
            return true;
        }

        /**
         * Empty text matches everything. Items without a package id, such as groups, also always
         * pass the text test and are pruned later by group structure only.
         */
        private boolean matchesConstraint(T projectItem, CharSequence constraint) {
            if (constraint == null || constraint.length() == 0) {
                return true;
            } else {
                if (projectItem instanceof ProjectItem && ((ProjectItem) projectItem).getPackageId() == null) {
                    return true;
                }

                // Splits on runs of whitespace: "design  bob" gives ["design", "bob"], and any one
                // keyword matching is enough.
                final String[] keywords = constraint.toString().trim().split("\\s+");

                // Tries the package name first, then the assignee, then the tags, stopping at the
                // first field that matches.
                boolean valueText = containsAny(((ProjectItem) projectItem).getaPackage().getName(), keywords);

                if (!valueText) {
                    valueText = matchesUser(projectItem, keywords);
                }
                if (!valueText) {
                    valueText = matchesAnyTag(projectItem, keywords);
                }
                return valueText;
            }
        }

        /**
         * Compares the keywords with the assigned user's first name, last name and email. An
         * unassigned package or unknown user never matches.
         */
        private boolean matchesUser(T projectItem, String[] keywords) {
            ProjectItem item = (ProjectItem) projectItem;
            User user = (item.getaPackage().getAssignedUserId() != null)
                    ? userManager.getUser(item.getaPackage().getAssignedUserId())
                    : null;
            boolean valueText = false;
            if (user != null) {
                valueText = containsAny(user.getFirstName(), keywords);
                if (!valueText) {
                    valueText = containsAny(user.getLastName(), keywords);
                }
                if (!valueText) {
                    valueText = containsAny(user.getEmail(), keywords);
                }
            }
            return valueText;
        }

        /**
         * Scans the package tags and stops at the first tag whose name contains a keyword; null
         * tags are skipped.
         */
        private boolean matchesAnyTag(T projectItem, String[] keywords) {
            OrderedRealmCollection<Tag> lookupTags = ((ProjectItem) projectItem).getaPackage().getTags();

            boolean valueText = false;
            for (int p = 0; p < lookupTags.size(); p++) {
                Tag tag = lookupTags.get(p);
                if (tag != null) {
                    valueText = containsAny(tag.getName(), keywords);
                }
                if (valueText) {
                    break;
                }
            }
            return valueText;
        }

        /**
         * Case-insensitive substring test. For example, source "Design review" with keyword "REV"
         * matches. A null or empty source never matches.
         */
        private boolean containsAny(String source, String[] keywords) {
            if (TextUtils.isEmpty(source)) {
                return false;
            }

            for (String keyword : keywords) {
                if (source.toUpperCase().contains(keyword.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // On the first publish, the current data becomes the unfiltered source, which later
            // filters and setData work from.
            if (originalData == null) {
                synchronized (lock) {
                    originalData = data;
                }
            }
            Predicate<ProjectItem> criteria = null;
            synchronized (lock) {
                if (filterCriteria != null) {
                    // Filters with a copy of the predicate taken under the lock, so later
                    // setFilterCriteria calls do not change a run already in progress.
                    criteria = ObjectCloningUtil.copy(filterCriteria);
                }
            }
            // With no text and no predicate, the full source is shown again instead of a filtered
            // list.
            if (!hasConstraints(constraint, criteria)) {
                OrderedRealmCollection<T> values;
                synchronized (lock) {
                    values = originalData;
                }
                results.values = values;
                results.count = values.size();
            } else {
                OrderedRealmCollection<T> values;
                synchronized (lock) {
                    values = originalData;
                }
                RealmList<T> filteredList = filterValues(values, constraint, criteria);
                results.values = filteredList;
                results.count = filteredList.size();
            }
            //noinspection unchecked
            data = (OrderedRealmCollection<T>) results.values;
            // An empty result invalidates the list, and any other result refreshes it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
