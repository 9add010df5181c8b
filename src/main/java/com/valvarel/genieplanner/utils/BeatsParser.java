/*
 * Turns a beat into display data: a localized title, a description, a background color and an
 * icon. The title comes from a string resource named "lb_" plus the lowercased action, formatted
 * with arguments that getTitle picks per action from the beat contents; formatting failures give
 * an empty title. Descriptions go to BeatChangesParser for updates and to MentionsParser for
 * comment text. Color and icon come from two static maps keyed by action, and resource names
 * resolve against the package name captured in the constructor.
 */
package com.valvarel.genieplanner.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.BeatAction;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.DependencyChanges;
import com.valvarel.genieplanner.data.entities.IBeat;
import com.valvarel.genieplanner.network.managers.UserManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;

public class BeatsParser {

    /**
     * Color resource ids per action. Actions not listed here, such as UPDATE, NEW or ATTACHMENT,
     * and a null action get a transparent background in getBackgroundColor.
     */
    private final static Map<BeatAction, Integer> BEATS_COLORS_MAP = new HashMap<>();

    static {
        BEATS_COLORS_MAP.put(BeatAction.ASSIGNED, R.color.grey);
        BEATS_COLORS_MAP.put(BeatAction.USER_ASSIGNED, R.color.grey);
        BEATS_COLORS_MAP.put(BeatAction.STARTED, R.color.light_green);
        BEATS_COLORS_MAP.put(BeatAction.REPORT_CREATED, R.color.light_green);
        BEATS_COLORS_MAP.put(BeatAction.PROGRESS, R.color.light_green);
        BEATS_COLORS_MAP.put(BeatAction.NEW_COMMENT, R.color.success_normal);
        BEATS_COLORS_MAP.put(BeatAction.REPORT_REQUEST, R.color.amber);
        BEATS_COLORS_MAP.put(BeatAction.REPORT_REQUEST_RESPONSE, R.color.light_green);
        BEATS_COLORS_MAP.put(BeatAction.COMPLETED, R.color.blue);
        BEATS_COLORS_MAP.put(BeatAction.REJECTED, R.color.red);
        BEATS_COLORS_MAP.put(BeatAction.SIGNED_OFF, R.color.dark_green);
        BEATS_COLORS_MAP.put(BeatAction.UNSIGNED_OFF, R.color.red);
        BEATS_COLORS_MAP.put(BeatAction.PAUSED, R.color.red);
        BEATS_COLORS_MAP.put(BeatAction.RESUMED, R.color.light_green);

    }

    /**
     * Drawable ids per action, with the same keys as the color map; any other action yields a null
     * icon from getIcon.
     */
    private final static Map<BeatAction, Integer> BEATS_ICONS_MAP = new HashMap<>();

    static {
        BEATS_ICONS_MAP.put(BeatAction.ASSIGNED, R.drawable.ic_beats_task_assigned_white);
        BEATS_ICONS_MAP.put(BeatAction.USER_ASSIGNED, R.drawable.ic_beats_task_assigned_white);
        BEATS_ICONS_MAP.put(BeatAction.STARTED, R.drawable.ic_beats_update_submitted_white);
        BEATS_ICONS_MAP.put(BeatAction.REPORT_CREATED, R.drawable.ic_beats_update_submitted_white);
        BEATS_ICONS_MAP.put(BeatAction.PROGRESS, R.drawable.ic_beats_update_submitted_white);
        BEATS_ICONS_MAP.put(BeatAction.NEW_COMMENT, R.drawable.ic_beats_comments_white);
        BEATS_ICONS_MAP.put(BeatAction.REPORT_REQUEST, R.drawable.ic_beats_update_requested_white);
        BEATS_ICONS_MAP.put(BeatAction.REPORT_REQUEST_RESPONSE, R.drawable.ic_beats_update_submitted_white);
        BEATS_ICONS_MAP.put(BeatAction.COMPLETED, R.drawable.ic_beats_task_completed_white);
        BEATS_ICONS_MAP.put(BeatAction.REJECTED, R.drawable.ic_beats_task_rejected_white);
        BEATS_ICONS_MAP.put(BeatAction.SIGNED_OFF, R.drawable.ic_beats_task_signedoff_white);
        BEATS_ICONS_MAP.put(BeatAction.UNSIGNED_OFF, R.drawable.ic_beats_task_rejected_white);
        BEATS_ICONS_MAP.put(BeatAction.PAUSED, R.drawable.ic_beats_task_rejected_white);
        BEATS_ICONS_MAP.put(BeatAction.RESUMED, R.drawable.ic_beats_update_submitted_white);
    }

    /**
     * Captured once from the context so getIdentifier can resolve string resources by name in this
     * app's package.
     */
    private final String packageName;
    private final BeatChangesParser beatChangesParser;
    private final MentionsParser mentionsParser;
    private final UserManager userManager;
    private final GeniePlannerPreferences preferences;

    /**
     * The BeatChangesParser and MentionsParser built here belong to this instance and are used
     * only by getDescription.
     */
    public BeatsParser(Context context, UserManager userManager, GeniePlannerPreferences preferences) {
        packageName = context.getPackageName();
        this.userManager = userManager;
        this.preferences = preferences;
        beatChangesParser = new BeatChangesParser(userManager, context);
        mentionsParser = new MentionsParser();
    }

    /**
     * Each field is derived from the same beat independently, so the order of the four calls does
     * not matter.
     */
    public BeatParsedData parseBeat(IBeat beat, Resources resources) {
        BeatParsedData beatParsedData = new BeatParsedData();
        beatParsedData.title = getTitle(beat, resources);
        beatParsedData.description = getDescription(beat, resources);
        beatParsedData.backgroundColor = getBackgroundColor(beat, resources);
        beatParsedData.icon = getIcon(beat);
        return beatParsedData;
    }

    /**
     * The order of params must match the placeholders of the string chosen by getTitleResourceKey;
     * for example an UPDATE with a name change uses lb_update_name with old name then new name,
     * while a plain UPDATE passes only the name.
     */
    private String getTitle(IBeat beat, Resources resources) {
        BeatAction action = beat.getAction();
        BeatContents contents = beat.getContent();
        String titleKey = getTitleResourceKey(beat);
        String key = getProgress(contents);
        List<Object> params = new LinkedList<>();
        // A null action returns an empty title before any format arguments are collected.
        if (action == null) {
            return "";
        }

        switch (action) {
            case UPDATE:
                if (Boolean.TRUE.equals(contents.getNameChange())) {
                    params.add(contents.getOldName());
                }
                params.add(contents.getName());
                break;
            case NEW:
                // The lowercased item type is used as a string resource name, with package mapped
                // to the a_package key; when no such resource exists getIdentifier returns 0 and
                // the raw item type is shown instead.
                if (beat.getItemType() != null) {
                    String type = beat.getItemType().toLowerCase(Locale.ROOT);
                    if (type.equals("package")) {
                        type = "a_package";
                    }
                    int translationId = resources.getIdentifier(type, "string", packageName);
                    params.add(translationId != 0 ? resources.getString(translationId) : beat.getItemType());
                } else {
                    // With no item type the generic object string is used.
                    params.add(resources.getString(resources.getIdentifier("object", "string", packageName)));
                }
                params.add(contents.getName());
                // falls through to default, which adds the name once more
            default:
                params.add(contents.getName());
                break;
            // The changed dependencies are joined into one string by DependencyChanges and passed
            // as the second argument.
            case DEPENDENCIES_UPDATED:
                params.add(contents.getName());
                params.add(DependencyChanges.getDetokenizedStringOfPackageNamesFromList(contents.getChangedDependencies()));
                break;
            case REPORT_REQUEST:
                params.add(contents.getRequestToUserName());
                params.add(contents.getName());
                break;
            case REPORT_CREATED:
            case REPORT_REQUEST_RESPONSE:

                // Here key holds the percentage from getProgress; with a progress of 0.456, custom
                // unit name hours and unit progress 12.7, the value becomes 46% (12 hours), since
                // intValue truncates.
                String valueWithCustomUnitName = key;
                if (contents.getCustomReportUnitName() != null && contents.getCustomUnitNumberProgress() != null) {
                    valueWithCustomUnitName += " (" + contents.getCustomUnitNumberProgress().intValue() + " " + contents.getCustomReportUnitName() + ")";
                }
                params.add(valueWithCustomUnitName);
                params.add(contents.getName());
                break;
            case ATTACHMENT:
                params.add(contents.getActorFullName());
                params.add(contents.getAttachmentFileName());
                break;
            case ATTACHMENTS:
                params.add(contents.getActorFullName());
                params.add(contents.getAttachmentsFileNames());
                break;
            case ASSIGNED:
            case USER_ASSIGNED:
                params.add(contents.getName());
                String userName = contents.getAssignedUserName();
                Long assignedUserId = contents.getAssignedUserId();
                // When the assigned user id matches the user id in preferences, the name is
                // replaced by the assigned_to_you string.
                if (assignedUserId != null && assignedUserId == preferences.getUserId()) {
                    userName = resources.getString(R.string.assigned_to_you);
                }
                params.add(userName);
                break;
            // Scheduling titles take three arguments: actor, item name and scheduling type.
            case SCHEDULING_TYPE:
                params.add(contents.getActorFullName());
                params.add(contents.getName());

                params.add(contents.getSchedulingType());
                break;
            case USER_INVITED:
                params.add(contents.getInvitedUserDisplayedName());
                break;
        }
        // Actions without a case of their own reach default and pass only the name; if the string
        // needs more arguments than were collected, createStringFromResources returns an empty
        // title.
        return createStringFromResources(titleKey, resources, params.toArray());
    }

    /**
     * UPDATE beats are described by their change summary even if a comment is present; other
     * actions show the comment with mentions decoded inside the bd_comment format, or an empty
     * string when there is no comment.
     */
    private String getDescription(IBeat beat, Resources resources) {
        String description = "";
        BeatAction action = beat.getAction();
        BeatContents content = beat.getContent();
        if (action == BeatAction.UPDATE) {
            description = beatChangesParser.prepareChangesSummary(content, resources);
        } else if (!TextUtils.isEmpty(content.getCommentText())) {
            description = resources.getString(R.string.bd_comment, mentionsParser.decodeMentions(content));
        }
        return description;
    }

    private int getBackgroundColor(IBeat beat, Resources resources) {
        // Resolves the mapped resource to its color value, so backgroundColor holds a color, not a
        // resource id.
        return resources.getColor(BEATS_COLORS_MAP.containsKey(beat.getAction()) ? BEATS_COLORS_MAP.get(beat.getAction()) : android.R.color.transparent);
    }

    private Integer getIcon(IBeat beat) {
        return BEATS_ICONS_MAP.get(beat.getAction());
    }

    /**
     * Looks up a string resource by its key and formats it with the given arguments.
     * <p/>
     * {@code android.content.res.Resources#getIdentifier} returns 0 for an unknown key instead of failing,
     * while {@code android.content.res.Resources#getString} throws in that case, so the failure is caught here.
     *
     * @param resourceKey key of resourceId to be retrieved and used as translation
     * @return Empty or Translated and formatted string with optional params.
     */
    private String createStringFromResources(String resourceKey, Resources resources, Object... arguments) {
        String text;
        // A format with more placeholders than arguments throws MissingFormatArgumentException and
        // also ends in an empty string, while surplus arguments are ignored by the formatter.
        int resourceId = resources.getIdentifier(resourceKey, "string", packageName);
        try {
            text = resources.getString(resourceId, arguments);
        } catch (Resources.NotFoundException | MissingFormatArgumentException e) {
            Log.e("BeatsParser", "Error during resource retrieval for resourceKey: " + resourceKey + " arguments: " + arguments);
            text = "";
        }

        return text;
    }

    /**
     * Example: REPORT_REQUEST gives lb_report_request; UPDATE gets _name when the name changed,
     * else _date when the date changed, so a name change wins over a date change.
     */
    private String getTitleResourceKey(IBeat beat) {
        BeatAction action = beat.getAction();
        StringBuilder builder = new StringBuilder();
        builder.append("lb").append("_");
        if (action != null) {
            builder.append(action.name().toLowerCase(Locale.ROOT));
        }
        if (beat.getAction() == BeatAction.UPDATE) {
            if (Boolean.TRUE.equals(beat.getContent().getNameChange())) {
                builder.append("_name");
            } else if (Boolean.TRUE.equals(beat.getContent().getDateChange())) {
                builder.append("_date");
            }
        }
        return builder.toString();
    }

    /**
     * Prefers progress over reported progress and scales the fraction to a rounded percent, so
     * 0.456 becomes 46%; with neither value it returns an empty string.
     */
    private String getProgress(BeatContents contents) {
        Double progress = contents.getProgress() != null ? contents.getProgress() : null;
        if (progress == null && contents.getReportedProgress() != null) {
            progress = contents.getReportedProgress();
        }
        return progress != null ? (int) Math.round(progress * 100) + "%" : "";
    }

    /**
     * Display data filled by parseBeat; icon is null for actions missing from the icon map.
     */
    public static class BeatParsedData {
        public String title;
        public String description;
        public int backgroundColor;
        public Integer icon;
    }
}
