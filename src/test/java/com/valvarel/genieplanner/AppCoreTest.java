/*
 * Exercises login, compare-all project sync and session loss through managers injected from the
 * app's own GeniePlannerModule, against a BackendServer started for each test. setUp starts the
 * server, then builds the object graph and injects the fields. tearDown stops the server and
 * deletes everything in the default Realm, so no test sees another's rows. Each test logs in
 * before calling authenticated managers. The sync test edits the server's store between two loads,
 * so that additions and deletions arrive locally.
 */
package com.valvarel.genieplanner;

import com.google.gson.JsonObject;
import com.valvarel.genieplanner.data.dto.ErrorDto;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import backend.BackendServer;
import dagger.ObjectGraph;
import io.realm.Realm;
import retrofit.RetrofitError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The session and the compare-all sync, through the app's managers as its module builds them,
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    private static final String EMAIL = "owner@example.com";
    /**
     * The id the server gives EMAIL's user; the login test asserts that preferences store exactly
     * this.
     */
    private static final long USER_ID = 1L;

    @Inject AuthenticationManager authenticationManager;
    @Inject ProjectManager projectManager;
    @Inject GeniePlannerPreferences preferences;

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start();
        // TestEntryPointsModule lists this class as an entry point, which Dagger 1 needs before it
        // injects it.
        ObjectGraph.create(new GeniePlannerModule(RuntimeEnvironment.getApplication()), new TestEntryPointsModule())
                .inject(this);
    }

    @After
    public void tearDown() {
        server.stop();
        Realm realm = Realm.getDefaultInstance();
        // Deleting everything inside one transaction keeps stored entities from leaking into the
        // next test.
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    @Test
    public void loginStoresSessionAndWrongPasswordGivesLoginError() {
        try {
            authenticationManager.login(EMAIL, "wrong").toBlocking().single();
            fail("login with a wrong password succeeded");
        } catch (RetrofitError error) {
            // The login screen shows the server's message, through the string resource named after it.
            String message = ((ErrorDto) error.getBodyAs(ErrorDto.class)).error;
            assertEquals("Invalid email or password", message);
            assertEquals("Invalid email or password",
                    RuntimeEnvironment.getApplication().getString(R.string.invalid_email_or_password));
        }
        // The failed attempt leaves no current user behind.
        assertFalse(authenticationManager.verifyCurrentUser());

        authenticationManager.login(EMAIL, "password").toBlocking().single();

        // The stored token is what ApplicationUtils sends as the Authorization header.
        assertNotNull(preferences.getToken());
        assertEquals(USER_ID, preferences.getUserId());
        assertTrue(authenticationManager.verifyCurrentUser());
    }

    @Test
    public void compareAllSyncStoresProjectsAndAppliesDeletion() {
        JsonObject added = new JsonObject();
        added.addProperty("name", "Harbour Warehouse");
        // The store assigns the id and returns the inserted row, so the membership below can point
        // at it.
        long addedId = server.store().insert("projects", added).get("id").getAsLong();
        JsonObject member = new JsonObject();
        member.addProperty("project_id", addedId);
        member.addProperty("user_id", USER_ID);
        member.addProperty("role", "owner");
        // Makes the logged-in user an owner of the new project.
        server.store().insert("project_members", member);
        authenticationManager.login(EMAIL, "password").toBlocking().single();

        projectManager.loadAllProjectsChangesFromApi().toBlocking().single();
        // Riverside Offices is already in the store with id 1, as the deletion below shows.
        assertEquals(Arrays.asList("Harbour Warehouse", "Riverside Offices"), projectNames());

        server.store().delete("projects", 1L);
        // The second compare-all sync reports project 1 as gone, and the local copy is removed.
        projectManager.loadAllProjectsChangesFromApi().toBlocking().single();
        assertEquals(Arrays.asList("Harbour Warehouse"), projectNames());
    }

    @Test
    public void unauthorizedWithStoredTokenEndsInInvalidSession() {
        authenticationManager.login(EMAIL, "password").toBlocking().single();
        // The server forgets the token while preferences still hold it, so the next request is
        // rejected.
        server.store().dropSessions();
        try {
            projectManager.loadAllProjectsChangesFromApi().toBlocking().single();
            fail("a request with a dropped session succeeded");
        } catch (RetrofitError error) {
            // DrilldownFragment.handleError checks this same cause before it asks BaseActivity to
            // invalidate the session.
            assertTrue(error.getCause() instanceof InvalidSessionException);
        }
    }

    private List<String> projectNames() {
        List<String> names = new ArrayList<>();
        // Names are collected in the order getProjects returns them, and the assertions above
        // check that order.
        for (Project project : projectManager.getProjects()) {
            names.add(project.getName());
        }
        return names;
    }
}
