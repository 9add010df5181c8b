/*
 * Declares the Realm accessor pairs for an item placed in a project's structure. Each item can
 * point to a group, a parent group and a package, held both as object links and as nullable
 * numeric ids, with local and global order numbers.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Group;
import com.valvarel.genieplanner.data.entities.Project;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ProjectItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Long realmGet$projectId();
    public void realmSet$projectId(Long value);
    public Group realmGet$group();
    public void realmSet$group(Group value);
    /**
     * Each object link here has a separate Long id field, such as group with groupId. The
     * interface keeps no link between the two.
     */
    public Long realmGet$groupId();
    public void realmSet$groupId(Long value);
    public Group realmGet$parentGroup();
    public void realmSet$parentGroup(Group value);
    public Long realmGet$parentGroupId();
    public void realmSet$parentGroupId(Long value);
    /**
     * Package is fully qualified because an unqualified Package would resolve to
     * java.lang.Package, which is imported implicitly.
     */
    public com.valvarel.genieplanner.data.entities.Package realmGet$aPackage();
    public void realmSet$aPackage(com.valvarel.genieplanner.data.entities.Package value);
    public Long realmGet$packageId();
    public void realmSet$packageId(Long value);
    public Long realmGet$orderNo();
    public void realmSet$orderNo(Long value);
    /**
     * orderNo and globalOrderNo are separate nullable Longs, so either can be null independently
     * of the other.
     */
    public Long realmGet$globalOrderNo();
    public void realmSet$globalOrderNo(Long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public Project realmGet$project();
    public void realmSet$project(Project value);
}
