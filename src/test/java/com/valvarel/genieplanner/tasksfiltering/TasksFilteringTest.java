/*
 * Tests the predefined and custom task filters against project 5's items as ProjectItemsDao
 * returns them. setUp stores five packages whose work states, dates, creation times and assignees
 * are set relative to the current time. It then stores a group item (50) and items 51 to 55, each
 * tied to the package with the same last digit. Each predicate is serialized and copied before it
 * is applied, and each check compares the ids of the items it keeps, in findByProject order. The
 * group item 50 passes every filter shown.
 */
package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.data.dao.PackagesDao;
import com.valvarel.genieplanner.data.dao.ProjectItemsDao;
import com.valvarel.genieplanner.data.dao.RealmTestSupport;
import com.valvarel.genieplanner.data.dto.compare.response.GetPackagesCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetProjectItemsCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.TaskProgressState;
import com.valvarel.genieplanner.utils.ObjectCloningUtil;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import static com.valvarel.genieplanner.data.dao.RealmTestSupport.daysFromNow;
import static com.valvarel.genieplanner.data.dao.RealmTestSupport.fromJson;
import static org.junit.Assert.assertEquals;

/**
 * The tasks list filters, applied to a project's items as the tasks screen loads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GeniePlannerApplication.class)
public class TasksFilteringTest {
    /**
     * Project 5's items as findByProject returns them, filled in setUp; every expected id list
     * follows this order.
     */
    private List<ProjectItem> items;

    @Before
    public void setUp() {
        RealmTestSupport.emptyDefaultRealm();
        // Packages 1 to 4 were created 60 days ago, so only package 5 counts as created recently.
        long old = daysFromNow(-60);
        new PackagesDao(RuntimeEnvironment.getApplication()).synchronizeComparedEntities(fromJson("{'packages': ["
                // problem (issues foreseen)
                + pkg(1, "in_progress", -5, 5, old, "'assigned_user_id': 10, 'foresee_issues': true") + ", "
                // completed
                + pkg(2, "completed", -9, -2, old, "'assigned_user_id': 11") + ", "
                // not started, far ahead
                + pkg(3, "not_started", 30, 40, old, "'assigned_user_id': 10") + ", "
                // not started, ends within the next week
                + pkg(4, "not_started", 2, 5, old, "'assigned_user_id': 11") + ", "
                // not started, far ahead, but created yesterday
                + pkg(5, "not_started", 30, 40, daysFromNow(-1), "'assigned_user_id': 12")
                + "], 'deleted_packages': []}", GetPackagesCompareAllResponseDto.class));

        ProjectItemsDao projectItemsDao = new ProjectItemsDao();
        // Item 50 has group_id 70 and the other items name it through parent_group_id 70;
        // global_order_no is 0 for the group and equals the id for each item.
        projectItemsDao.synchronizeComparedEntities(fromJson("{'project_items': ["
                + "{'id': 50, 'hash': 'g', 'project_id': 5, 'group_id': 70, 'global_order_no': 0}, "
                + item(51, 1) + ", " + item(52, 2) + ", " + item(53, 3) + ", " + item(54, 4) + ", " + item(55, 5)
                + "], 'deleted_project_items': []}", GetProjectItemsCompareAllResponseDto.class));
        items = projectItemsDao.findByProject(5);
    }

    @Test
    public void predefinedFiltersKeepGroupsAndMatchingPackages() {
        // With no user given, the relevant filter drops only 53, whose package is not started,
        // starts 30 days ahead and was created 60 days ago; 54 ends within a week and 55 was
        // created yesterday. With 11, only packages 2 and 4 match its assigned_user_id. The
        // problem filter keeps 51, whose package foresees issues.
        assertEquals(Arrays.asList(50L, 51L, 52L, 54L, 55L), filter(PredefinedTasksFilters.createRelevantPredicate()));
        assertEquals(Arrays.asList(50L, 52L, 54L), filter(PredefinedTasksFilters.createRelevantPredicate(11L)));
        assertEquals(Arrays.asList(50L, 51L), filter(PredefinedTasksFilters.createProblemPredicate(null)));
    }

    @Test
    public void customFilterAndsStatesWithAssignees() {
        CustomTasksFilterCriteria criteria = new CustomTasksFilterCriteria();
        criteria.selectedTaskStates = EnumSet.of(TaskProgressState.PROBLEM, TaskProgressState.NOT_STARTED);
        // PROBLEM keeps 51 and NOT_STARTED keeps 53, 54 and 55; 52 is dropped because its package
        // is completed.
        assertEquals(Arrays.asList(50L, 51L, 53L, 54L, 55L), filter(criteria.createPredicate()));

        criteria.assignedUserIds.add(10L);
        // Assignees are ANDed with the states: of the items above, only packages 1 and 3 are
        // assigned to user 10.
        assertEquals(Arrays.asList(50L, 51L, 53L), filter(criteria.createPredicate()));

        criteria.selectedTaskStates.clear();
        criteria.assignedUserIds.add(11L);
        // With no states selected, only the assignees filter, and they are ORed: 10 or 11 keeps
        // packages 1 to 4 and drops 55, whose package is assigned to 12.
        assertEquals(Arrays.asList(50L, 51L, 52L, 53L, 54L), filter(criteria.createPredicate()));
    }

    /** The adapters apply a serialized copy of the predicate. */
    private List<Long> filter(Predicate<ProjectItem> predicate) {
        // Applying the copy rather than the original makes a predicate that loses state in
        // serialization fail here, as it would in the adapters.
        Predicate<ProjectItem> copy = ObjectCloningUtil.copy(predicate);
        List<Long> ids = new ArrayList<>();
        for (ProjectItem item : items) {
            if (copy.apply(item)) ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Builds one package as single-quoted JSON for fromJson. The day offsets become epoch seconds
     * from now, so pkg(4, "not_started", 2, 5, ...) starts two days ahead and ends five days
     * ahead; "more" is appended as extra fields.
     */
    private static String pkg(long id, String workState, int startDay, int endDay, long createdAt, String more) {
        return "{'id': " + id + ", 'hash': 'p" + id + "', 'project_id': 5, 'work_state': '" + workState
                + "', 'start_date': " + daysFromNow(startDay) + ", 'end_date': " + daysFromNow(endDay)
                + ", 'created_at': " + createdAt + ", " + more + "}";
    }

    /**
     * Builds one item of project 5 under group 70, tied to the given package, with global_order_no
     * equal to its id.
     */
    private static String item(long id, long packageId) {
        return "{'id': " + id + ", 'hash': 'i" + id + "', 'project_id': 5, 'package_id': " + packageId
                + ", 'parent_group_id': 70, 'global_order_no': " + id + "}";
    }
}
