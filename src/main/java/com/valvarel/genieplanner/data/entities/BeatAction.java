/*
 * Lists the action kinds a beat can carry, each tied to one lowercase text code. Gson uses the
 * @SerializedName value to map JSON strings to constants. The action field holds the same code, so
 * getBeatActionByText can map stored or received text back to a constant.
 */
package com.valvarel.genieplanner.data.entities;

import com.google.gson.annotations.SerializedName;

public enum BeatAction {
    @SerializedName("signed_off") SIGNED_OFF("signed_off"),
    @SerializedName("tag_assigned") TAG_ASSIGNED("tag_assigned"),
    @SerializedName("user_assigned") USER_ASSIGNED("user_assigned"),
    @SerializedName("attached") ATTACHED("attached"),
    @SerializedName("deleted") DELETED("deleted"),
    @SerializedName("resumed") RESUMED("resumed"),
    @SerializedName("rfi_raised") RFI_RAISED("rfi_raised"),
    @SerializedName("update") UPDATE("update"),
    @SerializedName("new") NEW("new"),
    @SerializedName("started") STARTED("started"),
    @SerializedName("assigned") ASSIGNED("assigned"),
    @SerializedName("new_comment") NEW_COMMENT("new_comment"),
    @SerializedName("rfi_closed") RFI_CLOSED("rfi_closed"),
    @SerializedName("report_request_response") REPORT_REQUEST_RESPONSE("report_request_response"),
    @SerializedName("completed") COMPLETED("completed"),
    @SerializedName("report_created") REPORT_CREATED("report_created"),
    @SerializedName("rfi_read") RFI_READ("rfi_read"),
    @SerializedName("attachment") ATTACHMENT("attachment"),
    @SerializedName("attachments") ATTACHMENTS("attachments"),
    @SerializedName("rejected") REJECTED("rejected"),
    @SerializedName("tag_removed") TAG_REMOVED("tag_removed"),
    @SerializedName("report_request") REPORT_REQUEST("report_request"),
    @SerializedName("user_invited") USER_INVITED("user_invited"),
    @SerializedName("delete") DELETE("delete"),
    @SerializedName("rfi_responded") RFI_RESPONDED("rfi_responded"),
    @SerializedName("paused") PAUSED("paused"),
    @SerializedName("progress") PROGRESS("progress"),
    @SerializedName("scheduling_type") SCHEDULING_TYPE("scheduling_type"),
    @SerializedName("dependencies_updated") DEPENDENCIES_UPDATED("dependencies_updated"),
    @SerializedName("unsigned_off") UNSIGNED_OFF("unsigned_off");

    public final String action;

    BeatAction(String action) {
        this.action = action;
    }

    /**
     * Scans all constants with a case-insensitive match, so "COMPLETED" and "completed" both
     * return COMPLETED. Unknown text returns null, and so does null text, since
     * equalsIgnoreCase(null) is false.
     */
    public static BeatAction getBeatActionByText(String text) {
        for (BeatAction bAction : BeatAction.values()) {
            if (bAction.action.equalsIgnoreCase(text)) {
                return bAction;
            }
        }
        return null;
    }
}
