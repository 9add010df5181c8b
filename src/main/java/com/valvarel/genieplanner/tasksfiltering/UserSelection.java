/*
 * Pairs one user with a checked flag for the filter dialog; the user is fixed at construction and
 * only the flag changes, through setChecked.
 */
package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.User;

/**
 * An assignee row of the custom filter dialog.
 */
public class UserSelection implements ISelectableItem {
    private final User user;
    private boolean checked;

    public UserSelection(User user, boolean checked) {
        this.user = user;
        this.checked = checked;
    }

    public User getUser() {
        return user;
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
