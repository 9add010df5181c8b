/*
 * Immutable row of person details: a type tag saying whether the texts hold a name, email or phone
 * number, an int icon value, and primary and secondary text.
 */
package com.valvarel.genieplanner.data.valueobjects;

public class PeopleDetailsItem {

    public final ValueType type;
    public final int icon;
    public final String primaryText;
    public final String secondaryText;

    public PeopleDetailsItem(ValueType type, int icon, String primaryText, String secondaryText) {
        this.type = type;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public enum ValueType {
        NAME,
        EMAIL,
        PHONE_NUMBER,
    }
}
