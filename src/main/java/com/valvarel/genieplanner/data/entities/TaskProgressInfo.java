/*
 * Persists a task's progress as a Realm object: the state is kept as its enum constant name in a
 * string column, next to an integer text key and a text value. getState and setState convert
 * between that string and TaskProgressState. Every public accessor goes through the matching
 * realmGet$ or realmSet$ method, so when the instance is a RealmObjectProxy subclass that
 * overrides them, those overrides serve every read and write.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class TaskProgressInfo extends RealmObject implements Serializable,
        com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxyInterface {

    private String taskProgressState;
    private int stateTextKey;
    private String stateTextValue;

    @Ignore
    private TaskProgressState state;

    public TaskProgressInfo() {
        // The proxy check runs first, so the object context is injected before any setter below is
        // called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts with no state string, so getState yields UNKNOWN until a state is set.
        setTaskProgressState(null);
        realmSet$stateTextKey(0);
        realmSet$stateTextValue(null);
    }

    public TaskProgressInfo(TaskProgressState state, int stateTextKey, String stateTextValue) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // state must be non-null, because setState calls name() on it.
        setState(state);
        realmSet$stateTextKey(stateTextKey);
        realmSet$stateTextValue(stateTextValue);
    }
    /**
     * Parses the stored string without regard to case. Stored "COMPLETED" maps back to COMPLETED,
     * and a null or unmatched string gives UNKNOWN rather than null.
     */
    public TaskProgressState getState() {
        return TaskProgressState.getTaskProgressStateByText(getTaskProgressState());
    }

    public void setState(TaskProgressState state) {
        setTaskProgressState(state.name());
    }

    public String getTaskProgressState() {
        return realmGet$taskProgressState();
    }

    public void setTaskProgressState(String taskProgressState) {
        realmSet$taskProgressState(taskProgressState);
    }

    public int getStateTextKey() {
        return realmGet$stateTextKey();
    }

    public String getStateTextValue() {
        return realmGet$stateTextValue();
    }

    /**
     * The realmGet$ and realmSet$ methods below read and write the backing fields directly.
     */
    @Override
    public int realmGet$stateTextKey() {
        return stateTextKey;
    }

    @Override
    public String realmGet$stateTextValue() {
        return stateTextValue;
    }

    @Override
    public String realmGet$taskProgressState() {
        return taskProgressState;
    }

    @Override
    public void realmSet$stateTextKey(int stateTextKey) {
        this.stateTextKey = stateTextKey;
    }

    @Override
    public void realmSet$stateTextValue(String stateTextValue) {
        this.stateTextValue = stateTextValue;
    }

    @Override
    public void realmSet$taskProgressState(String taskProgressState) {
        this.taskProgressState = taskProgressState;
    }
}
