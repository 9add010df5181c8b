/*
 * Declares the Realm accessor pairs for a project membership record. It links a user and a team to
 * a project, keeping both primitive long ids and object links for User and Team, plus a role
 * string, timestamps and a hash.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * userId, teamId and projectId are primitive longs and cannot be null. The user and team links
     * below are object references that can.
     */
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public long realmGet$teamId();
    public void realmSet$teamId(long value);
    public Team realmGet$team();
    public void realmSet$team(Team value);
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
    public String realmGet$userRole();
    public void realmSet$userRole(String value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
}
