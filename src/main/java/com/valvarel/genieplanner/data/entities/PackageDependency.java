/*
 * Stores one dependency edge between two packages of a project as a Realm object. The server sends
 * the two package ids. The DAO layer resolves each id into the aPackage or prerequisite link,
 * finding the link by the field name given in its @IdEntityField. projectId is filled in from the
 * package at save time. Public accessors forward to realmGet$/realmSet$ pairs, which a managed
 * proxy overrides so the same calls reach the database. The entity also carries the hash and
 * timestamps used for IBaseHashedEntity synchronisation.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.dao.PackagesDao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Makes a package wait for a prerequisite package, delayed by delayDays. projectId is copied from
 * the package when saving (PackageDependenciesDao).
 */
public class PackageDependency extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * Primitive, so an entity saved before setProjectId runs carries 0; it has a setter but no
     * public getter.
     */
    private long projectId;
    /**
     * The realmFieldName strings must match the link fields aPackage and prerequisite exactly, or
     * the resolution cannot find them.
     */
    @IdEntityField(entityClass = Package.class, entityDao = PackagesDao.class, realmFieldName = "aPackage")
    private long packageId;
    @IdEntityField(entityClass = Package.class, entityDao = PackagesDao.class, realmFieldName = "prerequisite")
    private long prerequisiteId;
    protected String hash;
    private Package prerequisite;
    private Package aPackage;
    private int delayDays;

    public PackageDependency() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the resolved link, not a lookup by packageId; on an unmanaged instance it is null
     * until something assigns it.
     */
    public Package getaPackage() {
        return realmGet$aPackage();
    }

    public Package getPrerequisite() {
        return realmGet$prerequisite();
    }

    public int getDelayDays() {
        return realmGet$delayDays();
    }

    /**
     * Stored as given; nothing in this class rejects negative values.
     */
    public void setDelayDays(int delayDays) {
        realmSet$delayDays(delayDays);
    }

    public long getPackageId() {
        return realmGet$packageId();
    }

    /**
     * Changes only the raw id; aPackage and prerequisite keep their old targets until the relation
     * step resolves the ids again.
     */
    public void setPackageId(long packageId) {
        realmSet$packageId(packageId);
    }

    public long getPrerequisiteId() {
        return realmGet$prerequisiteId();
    }

    public void setPrerequisiteId(long prerequisiteId) {
        realmSet$prerequisiteId(prerequisiteId);
    }

    public void setProjectId(long projectId) {
        realmSet$projectId(projectId);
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
    public long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(long value) {
        this.projectId = value;
    }

    @Override
    public long realmGet$packageId() {
        return packageId;
    }

    @Override
    public void realmSet$packageId(long value) {
        this.packageId = value;
    }

    @Override
    public long realmGet$prerequisiteId() {
        return prerequisiteId;
    }

    @Override
    public void realmSet$prerequisiteId(long value) {
        this.prerequisiteId = value;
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
    public Package realmGet$prerequisite() {
        return prerequisite;
    }

    @Override
    public void realmSet$prerequisite(Package value) {
        this.prerequisite = value;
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
    public int realmGet$delayDays() {
        return delayDays;
    }

    @Override
    public void realmSet$delayDays(int value) {
        this.delayDays = value;
    }
}
