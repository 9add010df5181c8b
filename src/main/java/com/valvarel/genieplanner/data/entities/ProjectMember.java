/*
 * Records one user's membership in a project as a Realm object. It keeps the linked User and Team
 * with their ids, the project id, and the role as stored text. getRole turns that text into a
 * UserRole through UserRole.getUserRoleByText on every call, so the string, not an enum, is what
 * gets persisted. Getters and setters go through the realmGet$/realmSet$ accessors, so a managed
 * proxy instance works on the Realm rather than on the fields.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Membership of a user in a project, within a team and with a role.
 */
public class ProjectMember extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxyInterface {
    @PrimaryKey
    protected long id;
    /**
     * userId, teamId and projectId are primitive longs, so an id that was never set reads as 0
     * rather than null.
     */
    private long userId;
    private long teamId;
    private Team team;
    private long projectId;
    /**
     * Kept as raw text; read it through getRole so callers compare UserRole values instead of
     * strings.
     */
    private String userRole;
    private User user;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;

    public ProjectMember() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Team getTeam() {
        return realmGet$team();
    }

    /**
     * Setting the team link leaves teamId as it was, because the two are separate columns and this
     * setter writes only the link.
     */
    public void setTeam(Team team) {
        realmSet$team(team);
    }

    public long getTeamId() {
        return realmGet$teamId();
    }

    public User getUser() {
        return realmGet$user();
    }

    /**
     * Only the user link changes here; userId keeps its old value unless set through its own
     * accessor.
     */
    public void setUser(User user) {
        realmSet$user(user);
    }

    public long getUserId() {
        return realmGet$userId();
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
    }

    @Override
    public String getHash() {
        return realmGet$hash();
    }

    @Override
    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    @Override
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * The stored role text as a UserRole; null when unknown.
     */
    public UserRole getRole() {
        // Nothing is cached, so each call converts the current userRole text again and a changed
        // role shows on the next call.
        return UserRole.getUserRoleByText(realmGet$userRole());
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }

    @Override
    public long realmGet$teamId() {
        return teamId;
    }

    @Override
    public void realmSet$teamId(long value) {
        this.teamId = value;
    }

    @Override
    public Team realmGet$team() {
        return team;
    }

    @Override
    public void realmSet$team(Team value) {
        this.team = value;
    }

    @Override
    public long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(long value) {
        this.projectId = value;
    }

    @Override
    public String realmGet$userRole() {
        return userRole;
    }

    @Override
    public void realmSet$userRole(String value) {
        this.userRole = value;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(User value) {
        this.user = value;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$hash(String value) {
        this.hash = value;
    }
}
