/*
 * Exposes a readable and writable checked flag for a selectable item.
 */
package com.valvarel.genieplanner.tasksfiltering;

public interface ISelectableItem {
    boolean isChecked();

    void setChecked(boolean isChecked);
}
