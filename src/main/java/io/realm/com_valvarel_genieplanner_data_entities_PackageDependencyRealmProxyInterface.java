/*
 * Accessor contract for a dependency between two packages in a project. It holds the dependent
 * package and its prerequisite both as primitive ids and as linked Package objects, with a delay
 * in whole days.
 */
package io.realm;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
    public long realmGet$packageId();
    public void realmSet$packageId(long value);
    /**
     * prerequisiteId and packageId are primitive longs that read as 0 when unset, independent of
     * the linked objects below.
     */
    public long realmGet$prerequisiteId();
    public void realmSet$prerequisiteId(long value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    /**
     * Package is written with its full package name because a bare Package would resolve to
     * java.lang.Package.
     */
    public com.valvarel.genieplanner.data.entities.Package realmGet$prerequisite();
    public void realmSet$prerequisite(com.valvarel.genieplanner.data.entities.Package value);
    public com.valvarel.genieplanner.data.entities.Package realmGet$aPackage();
    public void realmSet$aPackage(com.valvarel.genieplanner.data.entities.Package value);
    /**
     * delayDays is an int, so it counts whole days only, with no fractions.
     */
    public int realmGet$delayDays();
    public void realmSet$delayDays(int value);
}
