/*
 * Accessor contract for a group in a project, with an id, a name, timestamps, a hash, a depth
 * value and both the project's id and a link to the Project object.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Project;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_GroupRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    /**
     * structureDepth is a nullable Long, so null and 0 are different values.
     */
    public Long realmGet$structureDepth();
    public void realmSet$structureDepth(Long value);
    /**
     * projectId and project are set through separate setters, so setting one does not change the
     * other.
     */
    public Long realmGet$projectId();
    public void realmSet$projectId(Long value);
    public Project realmGet$project();
    public void realmSet$project(Project value);
}
