/*
 * Turns one audit trail entry into display text. Entries with action "update" are summarized by
 * BeatChangesParser. Every other action selects a string resource named "at_" plus the action,
 * sometimes with "_comment" added, and formats it with arguments taken from the entry's
 * BeatContents. Resources are looked up by name at runtime, so a resource name that does not exist
 * yields empty text.
 */
package com.valvarel.genieplanner.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.valvarel.genieplanner.data.entities.AuditTrail;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.DependencyChanges;
import com.valvarel.genieplanner.network.managers.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AuditTrailParser {

    private final UserManager userManager;
    private final BeatChangesParser beatChangesParser;
    private final MentionsParser mentionsParser;
    private final String packageName;

    public AuditTrailParser(UserManager userManager, Context context) {
        this.packageName = context.getPackageName();
        this.userManager = userManager;
        this.beatChangesParser = new BeatChangesParser(userManager, context);
        this.mentionsParser = new MentionsParser();
    }

    /**
     * Only the exact action "update" takes the changes-summary path; every other action goes
     * through the resource-key description.
     */
    public SpannableStringBuilder prepareAuditTrailText(AuditTrail trail, Resources resources) {
        String actionName = trail.getAction();
        BeatContents beatContents = trail.getContent();

        if ("update".equals(actionName)) {
            return new SpannableStringBuilder(beatChangesParser.prepareChangesSummary(beatContents, resources));
        } else {
            return createBasicActionDescription(trail, beatContents, resources);
        }
    }

    /**
     * Collects format arguments in the order the resource expects. Example: action "rejected" with
     * progress 0.5 and comment "ok" gives key "at_rejected_comment" and arguments "50%" and the
     * decoded comment; without a comment the key stays "at_rejected" with just "50%". Actions not
     * listed get no arguments.
     */
    private SpannableStringBuilder createBasicActionDescription(AuditTrail trail, BeatContents beatContents, Resources resources) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String action = trail.getAction();

        String comment = beatContents.getReportComment();
        String progress = getAuditProgress(beatContents);
        StringBuilder resourceKey = createResourceKey(trail);
        // Stays empty except in the "rejected" case, so the attachment cases fall back to an empty
        // name.
        String changedProperty = "";
        List<Object> data = new ArrayList<>();

        switch (action) {
            case "report_request":
                String actorName = beatContents.getRequestToUserName();
                data.add(actorName);
                break;
            case "report_created": {
                // The unit figure is appended only when both custom unit progress and unit name
                // exist. For example, progress 0.4 with 12.7 units of "bricks" gives "40% (12
                // bricks)", because intValue truncates.
                String unitProgress = beatContents.getCustomUnitNumberProgress() == null || beatContents.getCustomReportUnitName() == null ? progress : progress + " (" + beatContents.getCustomUnitNumberProgress().intValue() + " " + beatContents.getCustomReportUnitName() + ")";
                data.add(unitProgress);

                if (!TextUtils.isEmpty(comment)) {
                    resourceKey.append("_comment");
                    data.add(mentionsParser.decodeMentionsInCustomString(beatContents, comment));
                }

                break;
            }
            case "user_assigned":
            case "assigned": {
                data.add(beatContents.getAssignedUserName());
                break;
            }
            case "new_comment":
                data.add(mentionsParser.decodeMentions(beatContents));
                break;
            case "tag_assigned":
                data.add(beatContents.getTags());
                break;
            case "tag_removed":
                data.add(beatContents.getTags());
                break;
            case "attachment":
                String attachmentName = beatContents.getAttachmentFileName() != null ? beatContents.getAttachmentFileName() : changedProperty;
                data.add(attachmentName);
                break;

            case "del_attachment":
                attachmentName = beatContents.getAttachmentFileName() != null ? beatContents.getAttachmentFileName() : changedProperty;
                data.add(attachmentName);
                break;
            case "new":
                data.add(beatContents.getActorFullName());
                break;

            case "unsigned_off":
            case "signed_off":
                data.add(beatContents.getActorFullName());
                break;
            case "completed":
            case "started":
                data.add(beatContents.getName());
                break;
            case "rejected":
                changedProperty = progress;

                if (!TextUtils.isEmpty(comment)) {
                    resourceKey.append("_comment");
                    data.add(changedProperty);
                    data.add(mentionsParser.decodeMentionsInCustomString(beatContents, comment));
                } else {
                    data.add(changedProperty);
                }

                break;
            case "dependencies_updated":
                // Changed dependencies are joined into a single argument by DependencyChanges.
                String dependencies = DependencyChanges.getDetokenizedStringOfPackageNamesFromList(beatContents.getChangedDependencies());
                data.add(dependencies);
                break;
        }

        String text = createDescription(resourceKey.toString(), resources, data.toArray());
        spannableStringBuilder.append(text);
        return spannableStringBuilder;
    }

    private String createDescription(String resourceKey, Resources r, Object... objects) {
        // getIdentifier returns 0 when no resource has that name; getString then throws
        // NotFoundException, which is logged and leaves the result empty.
        int stringId = r.getIdentifier(resourceKey, "string", packageName);
        String result = "";
        try {
            result = r.getString(stringId, objects);
        } catch (Resources.NotFoundException e) {
            Log.e("AuditTrailParser", "Error during resource retrieval for resourceKey: " + resourceKey);
        }
        return result;
    }

    /**
     * Builds "at_" plus the action, e.g. "at_tag_assigned"; it is returned as a StringBuilder so
     * callers can append "_comment".
     */
    private StringBuilder createResourceKey(AuditTrail trail) {
        String action = trail.getAction();
        StringBuilder keyBuilder = new StringBuilder("at");

        keyBuilder.append("_").append(action);

        return keyBuilder;
    }

    /**
     * Progress takes precedence over reported progress. The fraction is scaled to a rounded whole
     * percent, e.g. 0.456 becomes "46%", and the result is empty when both are null.
     */
    private String getAuditProgress(BeatContents beatContents) {
        Double progress = null;

        if (beatContents.getProgress() != null) {
            progress = beatContents.getProgress();
        }

        if (progress == null && beatContents.getReportedProgress() != null) {
            progress = beatContents.getReportedProgress();
        }

        if (progress != null) {
            int percent = (int) Math.round(progress * 100);
            return percent + "%";
        } else {
            return "";
        }
    }

}
