/*
 * Holds one entry about a package affected by a dependency change, kept in Realm: the package id
 * and name, and the member and user it is assigned to. Unlike the hashed entities it has no hash
 * or timestamps, and it defines no equals or hashCode of its own. Accessors delegate to
 * realmGet$/realmSet$ pairs as in the other entities. A static helper turns a list of entries into
 * display text.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DependencyChanges extends RealmObject
        implements com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxyInterface {

    @PrimaryKey
    private long id;
    private long packageId;
    private String packageName;
    /**
     * The assigned member and user ids are primitive longs, so an unassigned package cannot be
     * stored as null, and a new unmanaged instance reads 0 until they are set.
     */
    private long packageAssignedMemberId;
    private long packageAssignedUserId;

    public DependencyChanges() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getPackageId() {
        return realmGet$packageId();
    }

    public void setPackageId(long packageId) {
        realmSet$packageId(packageId);
    }

    public String getPackageName() {
        return realmGet$packageName();
    }

    public void setPackageName(String packageName) {
        realmSet$packageName(packageName);
    }

    public long getPackageAssignedMemberId() {
        return realmGet$packageAssignedMemberId();
    }

    public void setPackageAssignedMemberId(long packageAssignedMemberId) {
        realmSet$packageAssignedMemberId(packageAssignedMemberId);
    }

    public long getPackageAssignedUserId() {
        return realmGet$packageAssignedUserId();
    }

    public void setPackageAssignedUserId(long packageAssignedUserId) {
        realmSet$packageAssignedUserId(packageAssignedUserId);
    }

    // One bulleted line per package name
    public static String getDetokenizedStringOfPackageNamesFromList(RealmList<DependencyChanges> dependencyChangesList) {
        StringBuilder sb = new StringBuilder();
        // Walks the list in order, so the text follows list order. An empty list gives an empty
        // string, a null list throws NullPointerException, and a null name is appended as the text
        // null.
        for (DependencyChanges dependency : dependencyChangesList) {
            // Each entry becomes a bullet, a space, the name and a newline, so names A and B yield
            // two lines, each ending in a newline, including the last.
            sb.append("\u2022 ").append(dependency.getPackageName()).append("\n");
        }
        return sb.toString();
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long value) {
        this.id = value;
    }

    public long realmGet$packageId() {
        return this.packageId;
    }

    public void realmSet$packageId(long value) {
        this.packageId = value;
    }

    public String realmGet$packageName() {
        return this.packageName;
    }

    public void realmSet$packageName(String value) {
        this.packageName = value;
    }

    public long realmGet$packageAssignedMemberId() {
        return this.packageAssignedMemberId;
    }

    public void realmSet$packageAssignedMemberId(long value) {
        this.packageAssignedMemberId = value;
    }

    public long realmGet$packageAssignedUserId() {
        return this.packageAssignedUserId;
    }

    public void realmSet$packageAssignedUserId(long value) {
        this.packageAssignedUserId = value;
    }
}
