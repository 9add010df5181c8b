/*
 * Pairs one task progress state with a checked flag that the custom filter dialog toggles through
 * ISelectableItem; the state is fixed at construction.
 */
package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.TaskProgressState;

/**
 * A task state row of the custom filter dialog.
 */
public class TaskStateSelection implements ISelectableItem {
    private final TaskProgressState state;
    /**
     * Starts with the constructor's value and changes only through setChecked.
     */
    private boolean checked;

    public TaskStateSelection(TaskProgressState state, boolean checked) {
        this.state = state;
        this.checked = checked;
    }

    public TaskProgressState getState() {
        return state;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }
}
