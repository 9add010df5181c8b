/*
 * Builds a multi-line summary of the field changes in an update audit entry. New values come from
 * the contents' changes map and old values from its changed map, matched by key. Each kept key
 * becomes one line, usually through prepareGenericUpdateLine, which labels the field with the
 * string resource named after the key. Tag additions and removals are appended after the field
 * lines, and an exception stops the work and returns the text built so far.
 */
package com.valvarel.genieplanner.utils;

import android.content.Context;
import android.content.res.Resources;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;
import com.valvarel.genieplanner.data.valueobjects.WorkingWeekLength;
import com.valvarel.genieplanner.network.managers.UserManager;

import io.realm.RealmList;

/**
 * Helper class to create strings describing changes in Beats.
 */
public class BeatChangesParser {

    private final UserManager userManager;
    private final String packageName;

    public BeatChangesParser(UserManager userManager, Context context) {
        this.userManager = userManager;
        this.packageName = context.getPackageName();
    }

    public String prepareChangesSummary(BeatContents beatContents, Resources resources) {
        StringBuilder sb = new StringBuilder();
        // An exception from any step, such as parsing an empty old value as a number, is caught
        // below and the partial text is returned.
        try {
            String name = beatContents.getName();
            RealmList<StringStringMap> changesList = beatContents.getChangesMap();
            RealmList<StringStringMap> changedList = beatContents.getChangedMap();
            if (changesList != null) {
                for (StringStringMap changesDict : changesList) {
                    String key = changesDict.getKey();
                    if (!(key.endsWith("_id") || key.endsWith("_cache"))) { // Don't display changes to IDs and caches, we will provide human readable strings instead

                        String newValue = changesDict.getValue();
                        String oldValue = null;
                        if (changedList != null) {
                            // A missing old value, or a missing changed map, leaves oldValue as an
                            // empty string, so the equals checks below get a non-null value.
                            String value = StringStringMap.getValueForKeyFromList(key, changedList);
                            if (value != null) {
                                oldValue = value;
                            }
                        }

                        if (oldValue == null) {
                            oldValue = "";
                        }

                        // The separator goes before each entry except the first, so the first line
                        // gets no leading newline.
                        if (sb.length() > 0) sb.append("\n");

                        switch (key) {
                            case "name":
                                sb.append(resources.getString(R.string.changes_name, newValue));
                                break;
                            case "custom_report_unit_name":
                                // Example: oldValue "percentage" and newValue "bricks" give the
                                // localized percentage label as the old name and "bricks" as the
                                // new one; a null new value shows the unknown label instead.
                                String newName = oldValue.equals("percentage") ? newValue == null ? resources.getString(R.string.unknown) : newValue : resources.getString(R.string.percentage);
                                String oldName = oldValue.equals("percentage") ? resources.getString(R.string.percentage) : newValue == null ? resources.getString(R.string.unknown) : newValue;
                                sb.append(prepareGenericUpdateLine(oldName, newName, key, resources));
                                break;
                            case "assigned_member_id":
                                String oldMember = userManager.getUsersName(userManager.getUser(oldValue));
                                String newMember = userManager.getUsersName(userManager.getUser(newValue));
                                sb.append(prepareGenericUpdateLine(oldMember, newMember, key, resources));
                                break;
                            case "milestone":
                                // Boolean.valueOf is true only for "true" in any letter case; any
                                // other text, including null, reads as false.
                                if (Boolean.valueOf(newValue)) { // Now it's true
                                    sb.append(resources.getString(R.string.milestone_true, name));
                                } else { // Now it's false
                                    sb.append(resources.getString(R.string.milestone_false, name));
                                }
                                break;
                            case "progress_reporting_mode":
                                // Inserted at the start so the reporting-mode line precedes the
                                // lines already appended. The separator added above is removed
                                // first, and a trailing one left by the insert is removed after it.
                                if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n') sb.setLength(sb.length() - 1);
                                sb.insert(0, newValue.equals("percentage") ? resources.getString(R.string.reporting_mode_changed_to) +  " " + resources.getString(R.string.percentage) + "\n" : resources.getString(R.string.reporting_mode_changed_to) +  " " + resources.getString(R.string.custom_units) + "\n");
                                if (sb.charAt(sb.length() - 1) == '\n') sb.setLength(sb.length() - 1);
                                break;
                            case "scheduling_type":
                                // Any value other than "auto_schedule", including an empty old
                                // value, is shown with the manual label.
                                String oldSchedulingType = oldValue.equals("auto_schedule") ? resources.getString(R.string.scheduling_mode_auto_label) : resources.getString(R.string.scheduling_mode_manual_label);
                                String newSchedulingType = newValue.equals("auto_schedule") ? resources.getString(R.string.scheduling_mode_auto_label) : resources.getString(R.string.scheduling_mode_manual_label);
                                sb.append(prepareGenericUpdateLine(oldSchedulingType, newSchedulingType, key, resources));
                                break;
                            case "custom_report_unit_max":
                                // Parsed as a double and truncated, so "12.9" is shown as "12".
                                String max = String.valueOf(Double.valueOf(newValue).intValue());
                                sb.append(resources.getString(R.string.custom_report_unit_max)).append(" ").append(max);
                                break;
                            case "working_week_length":
                                // Both sides must be integer strings; an empty old value makes
                                // parseInt throw, which ends the summary through the outer catch.
                                WorkingWeekLength oldLength = WorkingWeekLength.fromInteger(Integer.parseInt(oldValue));
                                WorkingWeekLength newLength = WorkingWeekLength.fromInteger(Integer.parseInt(newValue));
                                sb.append(prepareGenericUpdateLine(resources.getString(oldLength.stringId), resources.getString(newLength.stringId), key, resources));
                                break;
                            default:
                                // Other keys are shown with their raw values, labelled by a string
                                // resource whose name matches the key exactly.
                                sb.append(prepareGenericUpdateLine(oldValue, newValue, key, resources));
                                break;
                        }
                    }
                }
            }
            if (beatContents.getTagsAdded() != null) {
                sb.append(resources.getString(R.string.at_tag_assigned, beatContents.getTagsAdded()));
            }
            if (beatContents.getTagsRemoved() != null) {
                sb.append(resources.getString(R.string.at_tag_removed, beatContents.getTagsRemoved()));
            }

            // Removes one trailing "\n", if present. The check only runs when the text is longer than two
            // characters.
            int sbLength = sb.length();
            if (sb.length() > 2) {
                int lastIndexOfNewLine = sb.lastIndexOf("\n");
                if (lastIndexOfNewLine == sbLength - 1) {
                    sb.delete(sbLength - 1, sbLength);
                }
            }
        } catch (Exception e) {
            Log.e(this, e.getLocalizedMessage());
        }

        return sb.toString();
    }

    /**
     * Example: key "scheduling_type" looks up the resource of that name as the field label and
     * formats it with the old and new values into changes_generic. If no such resource exists, the
     * identifier is 0, getString throws NotFoundException, and an empty line is returned.
     */
    private String prepareGenericUpdateLine(String oldValue, String newValue, String key, Resources r) {
        int fieldNameResId = r.getIdentifier(key, "string", packageName);
        String result = "";
        try {
            result = r.getString(R.string.changes_generic, r.getString(fieldNameResId), oldValue, newValue);
        } catch (Resources.NotFoundException e) {
            Log.e("AuditTrailParser", "Error during resource retrieval for resourceKey: " + key);
        }

        return result;
    }

}
