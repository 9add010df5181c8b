package com.valvarel.genieplanner.tasksfiltering;

/**
 * The "unassigned" row of the custom filter dialog; checked means a null assignee is selected.
 */
public class UnassignedUserSelection implements ISelectableItem {
    private boolean checked;

    public UnassignedUserSelection(boolean checked) {
        this.checked = checked;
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
