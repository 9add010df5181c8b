/*
 * Builds and injects UserManager instances for Dagger's object graph. attach looks up a binding
 * for each of the four dependencies UserManager receives, plus the members binding of
 * AbstractBaseEntityManager. getDependencies reports all five bindings as members-injection
 * dependencies. get creates an instance with the no-argument constructor and then fills its
 * fields. attach must run before get or injectMembers, because the binding fields stay null until
 * it does.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dao.api.IUsersDao;
import com.valvarel.genieplanner.network.api.UsersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UserManager$$InjectAdapter extends Binding<UserManager> {

    private Binding<UsersApi> usersApi;
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<IUsersDao> usersDao;
    private Binding<NetworkUtil> networkUtil;
    private Binding<AbstractBaseEntityManager> supertype;

    public UserManager$$InjectAdapter() {
        // The first key is used to provide the type and the second to inject its members; true
        // makes the binding a singleton, matching the @Singleton annotation on UserManager.
        super("com.valvarel.genieplanner.network.managers.UserManager", "members/com.valvarel.genieplanner.network.managers.UserManager", true, UserManager.class);
    }

    @Override
    public void attach(Linker linker) {
        usersApi = (Binding<UsersApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.UsersApi", UserManager.class, getClass().getClassLoader());
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", UserManager.class, getClass().getClassLoader());
        usersDao = (Binding<IUsersDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IUsersDao", UserManager.class, getClass().getClassLoader());
        networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", UserManager.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so its own injected fields are filled on
        // an existing object instead of a new one being created.
        supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", UserManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(usersApi);
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(usersDao);
        injectMembersBindings.add(networkUtil);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UserManager get() {
        UserManager result = new UserManager();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UserManager object) {
        // The fields are assigned directly, so they need at least package visibility in
        // UserManager; the superclass's members are injected only after these four.
        object.usersApi = usersApi.get();
        object.preferences = preferences.get();
        object.usersDao = usersDao.get();
        object.networkUtil = networkUtil.get();
        supertype.injectMembers(object);
    }

}
