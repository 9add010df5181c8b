/*
 * Fetches users from the remote UsersApi into a local store through IUsersDao and answers lookups
 * against that store. Each fetch method checks connectivity first; when offline it returns an
 * Observable that emits one null, so subscribers complete without a request being made. When
 * online, the response is mapped through the DAO, which unwraps and saves it. The Observable's
 * value is therefore the result of the save. Current-user lookups read the user id from
 * GeniePlannerPreferences, and invalidateCache empties the user store.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IUsersDao;
import com.valvarel.genieplanner.data.dto.compare.request.UsersCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.api.UsersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class UserManager extends AbstractBaseEntityManager<User> implements IApiManager {

    @Inject
    UsersApi usersApi;

    @Inject
    GeniePlannerPreferences preferences;

    @Inject
    IUsersDao usersDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<User> getEntityDao() {
        return usersDao;
    }

    public Observable<Void> getAllUsersFromApi() {
        if (networkUtil.isConnected()) {
            return usersApi.getAllUsersAsync()
                    .map(usersDao::unwrapEntitiesFromDto)
                    .map(usersDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadAllUsersChangesFromApi() {
        if (networkUtil.isConnected()) {
            // Builds the request from the DAO's comparison data for the users already stored,
            // passing null and 0L as given; the response is handed to synchronizeComparedEntities.
            return usersApi.getUsersByCompareAllAsync(new UsersCompareAllRequestDto(
                    usersDao.getExistingEntitiesComparisonDataImplicitly(null, 0L)))
                    .map(usersDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> getUserFromApi(long userId) {
        if (networkUtil.isConnected()) {
            return usersApi.getUserAsync(userId)
                    .map(usersDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> getUsersForProjectFromApi(long projectId) {
        // Delegates to getAllUsersFromApi, so it loads the full user list.
        return getAllUsersFromApi();
    }

    public Observable<Void> getCurrentUserFromApi() {
        return getUserFromApi(preferences.getUserId());
    }

    public String getCurrentUsersName() {
        return getUsersName(getCurrentUser());
    }

    public String getUsersName(User user) {
        // A null user gives an empty string here, while getUserPictureUrl gives null for the same
        // case.
        return user != null ? user.getFullNameOrEmail() : "";
    }

    public User getCurrentUser() {
        return getUser(preferences.getUserId());
    }

    public String getCurrentUserPictureUrl() {
        return getUserPictureUrl(getCurrentUser());
    }

    public String getUserPictureUrl(User user) {
        return user != null ? user.getProfilePictureMediumUrl() : null;
    }

    public User getUser(String userId) {
        // A null or empty id returns null; otherwise "42" looks up 42L, and text that is not a
        // number makes Long.parseLong throw NumberFormatException.
        if (userId != null && userId.length() > 0) {
            return getUser(Long.parseLong(userId));
        } else {
            return null;
        }
    }

    public User getUser(long userId) {
        return usersDao.findById(userId);
    }

    /**
     * Each test checks whether the lowercased first name, last name or email starts with filter,
     * and a null field counts as "". The test itself is case-sensitive, so filter must already be
     * lowercase: "an" matches "Anna" but "An" matches nothing. An empty filter keeps every user,
     * and input order is preserved.
     */
    public List<User> filterUsers(String filter, List<User> usersFilter) {
        List<User> filtered = new ArrayList<>();
        for (User user : usersFilter) {
            String firstName = (user.getFirstName() != null ? user.getFirstName().toLowerCase() : "");
            String lastName = (user.getLastName() != null ? user.getLastName().toLowerCase() : "");
            String email = (user.getEmail() != null ? user.getEmail().toLowerCase() : "");
            if (firstName.startsWith(filter) || lastName.startsWith(filter) || email.startsWith(filter)) {
                filtered.add(user);
            }
        }
        return filtered;
    }

    @Override
    public void invalidateCache(Context context) {
        // Stored users are deleted first, and the read instances are closed afterwards.
        usersDao.deleteAllSync();
        usersDao.closeReadRealmInstances(context);
    }
}
