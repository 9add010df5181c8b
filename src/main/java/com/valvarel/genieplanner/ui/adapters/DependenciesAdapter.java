/*
 * Fills a ListView with rows for package dependencies in one of two modes fixed at construction: a
 * list of existing PackageDependency entries, or, when isDependencyCandidate is set, a list of
 * Package candidates that can be narrowed by text. Both modes resolve a Package per row and draw
 * its name, a progress drawable tinted by task state, a status icon, a milestone marker and a
 * rounded percentage; dependency rows add a pencil button and lead/lag text. Each row's entity id
 * is stored as its view tag. The nested filter keeps a copy of the candidates and publishes
 * matches by replacing packages.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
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
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.ui.widgets.AutoScheduledTaskDrawable;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.TaskStateUtil;

import java.util.ArrayList;
import java.util.List;

public class DependenciesAdapter extends BaseAdapter implements Filterable{
    PackageManager packageManager;

    private Context context;
    private List<PackageDependency> items;
    private List<Package> packages;
    /**
     * isDependencyCandidate picks which list and which row layout the adapter uses; isEditingShown
     * only affects the pencil button on dependency rows.
     */
    private boolean isDependencyCandidate, isEditingShown;
    private LayoutInflater inflater;
    /**
     * Guards copies of originalPackages, since Filter runs performFiltering on a worker thread.
     */
    private final Object lock = new Object();
    /**
     * Snapshot of the candidates taken on the first filter pass; each later pass starts from it,
     * so successive queries do not narrow each other.
     */
    private List<Package> originalPackages;

    public DependenciesAdapter ( List<PackageDependency> items , List<Package> packages, Context context, boolean isDependencyCandidate, boolean isEditingShown, PackageManager packageManager) {
        this.items = items;
        this.packages = packages;
        this.context = context;
        this.isDependencyCandidate = isDependencyCandidate;
        this.isEditingShown = isEditingShown;
        this.packageManager = packageManager;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount ( ) {
        // Candidate mode counts packages, which filtering may have replaced; the other mode counts
        // dependency items.
        List<?> data = isDependencyCandidate ? packages : items;
        return data.size();
    }

    @Override
    public Object getItem ( int position ) {
        List<?> data = isDependencyCandidate ? packages : items;
        return data.get(position);
    }

    @Override
    public long getItemId ( int position ) {
        // Positions double as ids here; the entity id is put on the row as its tag in getView.
        return position;
    }

    @Override
    public View getView ( int position, View convertView, ViewGroup parent ) {
        long id = 0;
        View rowView;
        // A fresh row is inflated only when there is nothing to recycle; the mode never changes,
        // so a recycled row already has the matching layout.
        if ( convertView == null ) {
            int layoutResId = isDependencyCandidate ? R.layout.list_item_dependency_candidate : R.layout.list_item_dependency;
            rowView = inflater.inflate(layoutResId, parent, false);
        } else {
            rowView = convertView;
        }

        Package pkg;
        PackageDependency packageDependency = null;

        if ( isDependencyCandidate ) {
            pkg = ( Package ) getItem(position);
        } else {
            packageDependency = (PackageDependency) getItem(position);
            // A dependency row displays its prerequisite package.
            pkg = packageDependency.getPrerequisite();
            // The prerequisite may be missing on the dependency, so look it up by its id instead
            if(pkg == null) {
                pkg = packageManager.getPackageForId(packageDependency.getPrerequisiteId());
                Log.e(this,"Recovered from the NPE by fetching the package by the prerequisiteId");
            }

            ImageView pencilButton = ( ImageView ) rowView.findViewById(R.id.pencil_button);
            // The null check lets a layout without a pencil button bind without failing.
            if ( pencilButton != null ) {
                pencilButton.setVisibility(isEditingShown ? View.VISIBLE : View.GONE);
            }
        }

        final TaskProgressInfo progressInfo = pkg.getProgressInfo();

        final TextView name = ( TextView ) rowView.findViewById(R.id.dependency_name);
        name.setText(pkg.getName());

        final View statusProgress = rowView.findViewById(R.id.task_shape);
        // On API 16 and up the background is replaced: a package with zero progress and scheduling
        // type "auto_schedule" gets AutoScheduledTaskDrawable, every other package the
        // task_progress_background drawable; older versions keep the background from the layout.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {

            if(pkg.getProgress().doubleValue() == 0 && (pkg.getSchedulingType() != null && pkg.getSchedulingType().equals("auto_schedule"))){
                AutoScheduledTaskDrawable autoScheduledTaskDrawable = new AutoScheduledTaskDrawable();
                statusProgress.setBackground(autoScheduledTaskDrawable);
            }else{
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.task_progress_background, null);
                statusProgress.setBackground(drawable);
            }
        }

        Drawable progressShapeDrawable = statusProgress.getBackground();
        // Drawable levels run from 0 to 10000, so progress 0.25 becomes level 2500.
        int level = (int) Math.round(pkg.getProgress().doubleValue() * 10000);

        // Only a LayerDrawable background gets the state tint and level on its progress layer;
        // other backgrounds are left as they are.
        if ( progressShapeDrawable instanceof LayerDrawable) {
            try {
                Drawable progressDrawable = ( (LayerDrawable) progressShapeDrawable).findDrawableByLayerId(R.id.progress);
                progressDrawable.setColorFilter(TaskStateUtil.getStateColor(progressInfo.getState(), rowView.getResources()), PorterDuff.Mode.MULTIPLY);
                progressDrawable.setLevel(level);
            } catch(NullPointerException e) {
                Log.e(this, e.getLocalizedMessage());
            }
        }

        final ImageView statusIcon = ( ImageView ) rowView.findViewById(R.id.status_icon);
        statusIcon.setImageResource(TaskStateUtil.getProjectStatusWhiteIcon(progressInfo.getState()));

        final ImageView milestoneIcon = ( ImageView ) rowView.findViewById(R.id.milestone_icon);
        if ( pkg.isMilestone() ) milestoneIcon.setVisibility(View.VISIBLE);
        else milestoneIcon.setVisibility(View.GONE);

        final TextView progress = ( TextView ) rowView.findViewById(R.id.dependency_progress);
        // Rounded to the nearest percent here, so 0.456 shows as "46%".
        progress.setText(String.format("%d%%",(int) Math.round(pkg.getProgress().doubleValue() * 100)));

        if ( ! isDependencyCandidate ) {
            if (packageDependency != null) {
                final TextView leadLag = ( TextView ) rowView.findViewById(R.id.dependency_lead_lag);
                // A delay of 0 leaves the text empty; 3 becomes "3" followed by a space and the
                // day_lag string, and a negative delay keeps its sign.
                int delayDays = packageDependency.getDelayDays();
                leadLag.setText(
                        delayDays != 0 ?
                                delayDays + String.format(" %s", context.getResources().getString(R.string.day_lag)) : ""
                );
                // The tag holds the dependency id on dependency rows and the package id on
                // candidate rows; it stays 0 when there is no dependency.
                id = packageDependency.getId();
            }
        } else{
            id = pkg.getId();
        }

        rowView.setTag(id);

        return rowView;
    }

    /**
     * A single Filter instance is returned on every getFilter call.
     */
    private final Filter filter = new PackagesFilter();
    @Override
    public Filter getFilter () {
        return filter;
    }

    private class PackagesFilter extends Filter {

        @Override
        protected FilterResults performFiltering ( CharSequence constraint ) {
            FilterResults results = new FilterResults();
            if ( originalPackages == null ) {
                synchronized (lock) {
                    originalPackages = new ArrayList<>(packages);
                }
            }
            // A null or empty constraint publishes a full copy of the snapshot.
            if ( ! hasConstraints(constraint) ) {
                List<Package> list;
                synchronized (lock) {
                    list = new ArrayList<>(originalPackages);
                }
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<Package> list;
                synchronized (lock) {
                    list = new ArrayList<>(originalPackages);
                }

                final ArrayList<Package> newValues = filterPackages(list, constraint);

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        private ArrayList<Package> filterPackages ( List<Package> list, CharSequence filter ) {
            final ArrayList<Package> newValues = new ArrayList<>();

            final int size = list.size();

            for ( int i = 0 ; i < size ; i ++ ) {
                final Package pkg = list.get(i);
                boolean isMatch = ( filter == null ) || ( filter.length() == 0 );
                // The trimmed constraint is split on whitespace, so "pour slab" gives two words; a
                // constraint of only spaces gives one empty word, which every non-empty name
                // contains.
                String[] split = filter.toString().trim().split("\\s+");
                // A package matches when its name contains any one of the words.
                if (!isMatch && containsAny(pkg.getName(), split)) {
                    isMatch = true;
                }
                if (isMatch) {
                    newValues.add(pkg);
                }
            }
            return newValues;
        }

        private boolean hasConstraints ( CharSequence constraints ) {
            return ( constraints != null && constraints.length() > 0 );
        }

        private boolean containsAny (String stringTarget, String[] varargs) {
            // Packages with a null or empty name never match.
            if (TextUtils.isEmpty(stringTarget)) {
                return false;
            }
            for (String string : varargs) {
                // Upper-casing both sides makes the test case-insensitive, so "slab" matches "Slab
                // Level 2".
                if (stringTarget.toUpperCase().contains(string.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }

        @SuppressWarnings ( "unchecked" )
        @Override
        protected void publishResults ( CharSequence constraint, FilterResults results ) {
            // Runs on the UI thread; replacing packages makes getCount and getItem use the
            // filtered list in candidate mode.
            packages = ( List<Package> ) results.values;
            // With no matches the list is marked invalid rather than changed.
            if ( results.count > 0 ) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
