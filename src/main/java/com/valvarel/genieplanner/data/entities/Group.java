/*
 * Stores one work-breakdown group as a Realm object tied to a project. Each public getter or
 * setter forwards to the realmGet$/realmSet$ pair of the same field, which the Realm proxy
 * interface requires. On a managed proxy those pairs are overridden, so the same calls read and
 * write the database instead of the plain fields. projectId holds the raw server reference and
 * project holds the resolved link, which the DAO layer fills using the field name given in the
 * annotation. Only name, structureDepth and the IBaseHashedEntity fields have public accessors.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.dao.ProjectsDao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A node of the project's work breakdown structure. structureDepth is not sent by the server; it
 * is computed on the device from the project items.
 */
public class Group extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_GroupRealmProxyInterface {
    /**
     * Primary key: as a primitive it reads 0 until an id is stored, and two stored Groups cannot
     * share one value.
     */
    @PrimaryKey
    protected long id;
    private String name;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    /**
     * Boxed, so a depth that has not been computed reads as null, which is distinct from a real
     * depth of 0.
     */
    private Long structureDepth;
    /**
     * realmFieldName must name the link field below exactly; renaming project without updating
     * this string breaks the id-to-link resolution.
     */
    @IdEntityField(entityClass = Project.class, entityDao = ProjectsDao.class, realmFieldName = "project")
    private Long projectId;
    private Project project;

    public Group() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * There is no public setter for name; it is written only through realmSet$name.
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Returns null until setStructureDepth stores a value, so callers that unbox it to long must
     * check for null first.
     */
    public Long getStructureDepth() {
        return realmGet$structureDepth();
    }

    public void setStructureDepth(Long structureDepth) {
        realmSet$structureDepth(structureDepth);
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

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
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
    public Long realmGet$structureDepth() {
        return structureDepth;
    }

    @Override
    public void realmSet$structureDepth(Long value) {
        this.structureDepth = value;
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
    public Project realmGet$project() {
        return project;
    }

    @Override
    public void realmSet$project(Project value) {
        this.project = value;
    }
}
