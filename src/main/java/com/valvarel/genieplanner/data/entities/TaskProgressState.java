/*
 * Lists the task progress states, each tied to a string resource id for its label, and maps stored
 * text back to a state.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.R;

public enum TaskProgressState {
    PROBLEM(R.string.problem),
    DELAYED(R.string.delayed),
    NOT_STARTED(R.string.not_started),
    IN_PROGRESS(R.string.in_progress),
    COMPLETED(R.string.completed),
    SIGNED_OFF(R.string.signed_off),
    UNKNOWN(R.string.unknown);
    public int labelResourceKey;
    TaskProgressState(int labelResourceKey){
        this.labelResourceKey = labelResourceKey;
    }

    /**
     * Compares against constant names ignoring case, so "in_progress" gives IN_PROGRESS. Null or
     * any other text falls back to UNKNOWN.
     */
    public static TaskProgressState getTaskProgressStateByText(String stateText) {
        for(TaskProgressState state : values()){
            if(state.name().equalsIgnoreCase(stateText)){
                return state;
            }
        }
        return UNKNOWN;
    }
}
