/*
 * Checks the DAOs against the default Realm: lookups and deletions by id, the id-and-hash list a
 * compare-all request sends, applying a compare-all reply of changed and deleted rows, and turning
 * id fields into relations. setUp empties the Realm and stores three tags (1 wall, 2 roof, 3 door)
 * before every test, so each test starts from the same rows. Entities are parsed from JSON through
 * RealmTestSupport.fromJson, with single-quoted keys and the snake_case field names the DTOs read.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.data.dto.compare.request.TeamsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetPackagesCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetProjectMembersCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetTeamsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.ProjectsDto;
import com.valvarel.genieplanner.data.dto.mulan.TagsDto;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valvarel.genieplanner.data.dao.RealmTestSupport.GSON;
import static com.valvarel.genieplanner.data.dao.RealmTestSupport.daysFromNow;
import static com.valvarel.genieplanner.data.dao.RealmTestSupport.fromJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Runs under Robolectric with GeniePlannerApplication as the application, whose context
 * PackagesDao takes below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GeniePlannerApplication.class)
public class DaosTest {
    /**
     * JUnit builds a new instance for each test, so these DAOs are fresh each time, while the data
     * lives in the shared default Realm.
     */
    private final TagsDao tagsDao = new TagsDao();
    private final TeamsDao teamsDao = new TeamsDao();

    @Before
    public void setUp() {
        RealmTestSupport.emptyDefaultRealm();
        tagsDao.saveSync(tagsDao.unwrapEntitiesFromDto(fromJson(
                "{'tags': [{'id': 1, 'hash': 'a', 'name': 'wall'}, {'id': 2, 'hash': 'b', 'name': 'roof'},"
                        + " {'id': 3, 'hash': 'c', 'name': 'door'}]}", TagsDto.class)));
    }

    @Test
    public void savedEntitiesAreFoundByIdAndByIds() {
        assertEquals("roof", tagsDao.findById(2).getName());
        // A missing id gives null rather than throwing.
        assertNull(tagsDao.findById(4));

        // Id 4 matches nothing and is dropped without error.
        assertEquals(Arrays.asList("wall", "door"), names(tagsDao.findByIds(ids(1, 3, 4))));
        assertEquals(Arrays.asList("roof"), names(tagsDao.findByIds(ids(2))));
        // An empty id list finds nothing, rather than every tag.
        assertEquals(0, tagsDao.findByIds(ids()).size());
    }

    @Test
    public void deletesByIdsAndAll() {
        // Deletes ids 1 and 3 in one call, which leaves only roof.
        tagsDao.deleteByIdsSync(Arrays.asList(1L, 3L));
        assertEquals(Arrays.asList("roof"), names(tagsDao.findAll()));

        tagsDao.deleteAllSync();
        assertEquals(0, tagsDao.count());
    }

    @Test
    public void compareAllSendsIdsAndHashesOfTheProjectAndAppliesTheReply() {
        // Teams 7 and 2 belong to project 5, and team 3 belongs to project 6; team 7 is saved
        // before team 2.
        teamsDao.saveSync(Arrays.asList(
                fromJson("{'id': 7, 'hash': 'h7', 'name': 'Roofers', 'project_id': 5}", Team.class),
                fromJson("{'id': 2, 'hash': 'h2', 'name': 'Masons', 'project_id': 5}", Team.class),
                fromJson("{'id': 3, 'hash': 'h3', 'name': 'Others', 'project_id': 6}", Team.class)));

        // Only project 5's teams are sent, as bare id and hash, sorted by id: 2 comes before 7
        // although 7 was saved first.
        assertEquals("{\"teams\":[{\"id\":2,\"hash\":\"h2\"},{\"id\":7,\"hash\":\"h7\"}]}", GSON.toJson(
                new TeamsCompareAllRequestDto(teamsDao.getExistingEntitiesComparisonDataImplicitly("projectId", 5))));

        // The reply gives team 7 a new hash and name, adds team 8 and lists team 2 as deleted.
        teamsDao.synchronizeComparedEntities(fromJson("{'teams': [{'id': 7, 'hash': 'h7b', 'name': 'Tilers',"
                + " 'project_id': 5}, {'id': 8, 'hash': 'h8', 'name': 'Glaziers', 'project_id': 5}],"
                + " 'deleted_teams': [2]}", GetTeamsCompareAllResponseDto.class));

        // The next request carries team 7 with its new hash, the new team 8, and no team 2.
        assertEquals("{\"teams\":[{\"id\":7,\"hash\":\"h7b\"},{\"id\":8,\"hash\":\"h8\"}]}", GSON.toJson(
                new TeamsCompareAllRequestDto(teamsDao.getExistingEntitiesComparisonDataImplicitly("projectId", 5))));
        // The whole row was replaced, not only its hash.
        assertEquals("Tilers", teamsDao.findById(7).getName());
    }

    @Test
    public void idFieldsAreResolvedIntoRelations() {
        // Project 5 is stored first, so the package's project_id has a row to resolve to.
        new ProjectsDao().saveSync(fromJson("{'projects': [{'id': 5, 'hash': 'p', 'name': 'Site'}]}",
                ProjectsDto.class).getEntities());
        teamsDao.saveSync(fromJson("{'id': 20, 'hash': 't', 'name': 'Masons', 'project_id': 5}", Team.class));

        PackagesDao packagesDao = new PackagesDao(RuntimeEnvironment.getApplication());
        // Tag id 9 has no stored tag. The dates are daysFromNow values, one day before now and
        // three days after.
        packagesDao.synchronizeComparedEntities(fromJson("{'packages': [{'id': 100, 'hash': 'x', 'name': 'Pour',"
                + " 'project_id': 5, 'tag_ids': [1, 9], 'work_state': 'in_progress', 'start_date': " + daysFromNow(-1)
                + ", 'end_date': " + daysFromNow(3) + "}], 'deleted_packages': []}", GetPackagesCompareAllResponseDto.class));
        Package pkg = packagesDao.findById(100);
        // project_id 5 has become a link to the stored project.
        assertEquals("Site", pkg.getProject().getName());
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : pkg.getTags()) tagNames.add(tag.getId() + ":" + tag.getName());
        // 9 is not stored yet: a tag carrying only its id stands in for it
        assertEquals(Arrays.asList("1:wall", "9:null"), tagNames);

        // A member carries its user and team and stores them whole, before the users' own load.
        ProjectMembersDao membersDao = new ProjectMembersDao();
        membersDao.synchronizeComparedEntities(fromJson("{'project_members': [{'id': 30, 'hash': 'm',"
                + " 'project_id': 5, 'user_id': 10, 'team_id': 20, 'user_role': 'owner', 'user': {'id': 10, 'hash': 'u',"
                + " 'email': 'ann@example.com', 'first_name': 'Ann', 'last_name': 'Lee'}, 'team': {'id': 20, 'hash': 't',"
                + " 'name': 'Masons', 'project_id': 5}}], 'deleted_project_members': []}", GetProjectMembersCompareAllResponseDto.class));
        ProjectMember member = membersDao.findById(30);
        // User 10 is stored only because the member carried it; its full name joins the first and
        // last names.
        assertEquals("Ann Lee", new UsersDao().findById(10).getFullNameOrEmail());
        // team_id 20 resolves to the team the member carried.
        assertEquals("Masons", member.getTeam().getName());
        assertEquals(UserRole.OWNER, membersDao.findRoleByProjectAndUserId(5, 10));
        // User 11 has no membership in project 5, and the lookup still gives SUB_CONTRACTOR rather
        // than null.
        assertEquals(UserRole.SUB_CONTRACTOR, membersDao.findRoleByProjectAndUserId(5, 11));
    }

    /**
     * Wraps raw ids in the RealmList of LongRealmWrapper that findByIds takes; with no arguments
     * the list is empty.
     */
    private static RealmList<LongRealmWrapper> ids(long... ids) {
        RealmList<LongRealmWrapper> list = new RealmList<>();
        for (long id : ids) list.add(new LongRealmWrapper(id));
        return list;
    }

    /**
     * Keeps tag names in the order the DAO returned them, so the assertions check order too.
     */
    private static List<String> names(List<Tag> tags) {
        List<String> names = new ArrayList<>();
        for (Tag tag : tags) names.add(tag.getName());
        return names;
    }
}
