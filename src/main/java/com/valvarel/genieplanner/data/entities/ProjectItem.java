/*
 * Holds one row of a project's task tree as a Realm object that keeps both the link object and its
 * id for the project, the group or package, and the parent group. Each id carries an IdEntityField
 * annotation naming the entity class, its DAO and the Realm field of the matching link: projectId
 * with project, groupId with group, parentGroupId with parentGroup, and packageId with aPackage.
 * orderNo and globalOrderNo hold the row's position. The IBaseHashedEntity getters and setters
 * route through the realmGet$/realmSet$ accessors, so a managed proxy instance reads and writes
 * the Realm.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.dao.GroupsDao;
import com.valvarel.genieplanner.data.dao.PackagesDao;
import com.valvarel.genieplanner.data.dao.ProjectsDao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A row of the project's ordered task tree: either a group (groupId set) or a package
 * (packageId set), under parentGroupId (null at the top level).
 */
public class ProjectItem extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_ProjectItemRealmProxyInterface {
    @PrimaryKey
    protected long id;
    /**
     * realmFieldName must match the name of the link field declared in this class (here project),
     * or the annotation points at a field that does not exist.
     */
    @IdEntityField(entityClass = Project.class, entityDao = ProjectsDao.class, realmFieldName = "project")
    private Long projectId;
    private Group group;
    @IdEntityField(entityClass = Group.class, entityDao = GroupsDao.class, realmFieldName = "group")
    private Long groupId;
    private Group parentGroup;
    @IdEntityField(entityClass = Group.class, entityDao = GroupsDao.class, realmFieldName = "parentGroup")
    private Long parentGroupId;
    /**
     * Named aPackage because package is a Java keyword; the public getter keeps that spelling as
     * getaPackage.
     */
    private Package aPackage;
    @IdEntityField(entityClass = Package.class, entityDao = PackagesDao.class, realmFieldName = "aPackage")
    private Long packageId;
    /**
     * Both order numbers are nullable Longs and have no public getter. Only the realm accessors
     * reach them, and nothing in this class computes or checks them.
     */
    private Long orderNo;
    private Long globalOrderNo;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    /**
     * The project link has no public getter; it is reached only through the realm accessors, as
     * the IdEntityField on projectId names it.
     */
    private Project project;

    public ProjectItem() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Group getGroup() {
        return realmGet$group();
    }

    public Long getGroupId() {
        return realmGet$groupId();
    }

    public Long getParentGroupId() {
        return realmGet$parentGroupId();
    }

    public Long getPackageId() {
        return realmGet$packageId();
    }

    public Package getaPackage() {
        return realmGet$aPackage();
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
     * Decided by groupId alone, whether or not the group link is loaded. A row with both groupId
     * and packageId set reports true, and a row with neither reports false.
     */
    public boolean isGroup() {
        return realmGet$groupId() != null;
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
    public Long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(Long value) {
        this.projectId = value;
    }

    @Override
    public Group realmGet$group() {
        return group;
    }

    @Override
    public void realmSet$group(Group value) {
        this.group = value;
    }

    @Override
    public Long realmGet$groupId() {
        return groupId;
    }

    @Override
    public void realmSet$groupId(Long value) {
        this.groupId = value;
    }

    @Override
    public Group realmGet$parentGroup() {
        return parentGroup;
    }

    @Override
    public void realmSet$parentGroup(Group value) {
        this.parentGroup = value;
    }

    @Override
    public Long realmGet$parentGroupId() {
        return parentGroupId;
    }

    @Override
    public void realmSet$parentGroupId(Long value) {
        this.parentGroupId = value;
    }

    @Override
    public Package realmGet$aPackage() {
        return aPackage;
    }

    @Override
    public void realmSet$aPackage(Package value) {
        this.aPackage = value;
    }

    @Override
    public Long realmGet$packageId() {
        return packageId;
    }

    @Override
    public void realmSet$packageId(Long value) {
        this.packageId = value;
    }

    @Override
    public Long realmGet$orderNo() {
        return orderNo;
    }

    @Override
    public void realmSet$orderNo(Long value) {
        this.orderNo = value;
    }

    @Override
    public Long realmGet$globalOrderNo() {
        return globalOrderNo;
    }

    @Override
    public void realmSet$globalOrderNo(Long value) {
        this.globalOrderNo = value;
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

    @Override
    public Project realmGet$project() {
        return project;
    }

    @Override
    public void realmSet$project(Project value) {
        this.project = value;
    }
}
