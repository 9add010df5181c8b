/*
 * Lists the user roles, each with a lowercase text name; @SerializedName makes Gson read and write
 * these same lowercase strings.
 */
package com.valvarel.genieplanner.data.entities;

import com.google.gson.annotations.SerializedName;

public enum UserRole {
    @SerializedName("subcontractor")
    SUB_CONTRACTOR ("subcontractor"),
    @SerializedName("manager")
    MANAGER ("manager"),
    @SerializedName("owner")
    OWNER ("owner"),
    @SerializedName("observer")
    OBSERVER ("observer");

    UserRole(String name) {
        this.name = name;
    }

    public final String name;

    /**
     * Matches the text name ignoring case, so "Manager" gives MANAGER. Null or no match returns
     * null, not a default role.
     */
    public static UserRole getUserRoleByText(String roleName) {
        for(UserRole role : values()){
            if(role.name.equalsIgnoreCase(roleName)){
                return role;
            }
        }
        return null;
    }
}
