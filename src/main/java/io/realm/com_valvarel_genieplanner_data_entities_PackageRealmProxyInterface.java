/*
 * Declares the accessor contract for a stored Package record: one realmGet$/realmSet$ pair per
 * persisted field, which Realm's managed proxy implements to read and write the row. Callers reach
 * scheduling, progress, status flags, budget and reporting fields through these pairs. They also
 * reach links to other records: a single Project, a TaskProgressInfo, and lists of tags,
 * attachments and related package ids. The interface holds no logic, so any consistency between
 * paired fields rests entirely with the callers that set them.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_PackageRealmProxyInterface {
    /**
     * The id is a primitive long, so it cannot be null. A caller that needs to tell "not yet
     * assigned" apart must use a value such as 0, not null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$packageWorkState();
    public void realmSet$packageWorkState(String value);
    /**
     * linkedProjectId is a boxed Long and may be null, unlike projectId just below, which is a
     * primitive long and always holds a number.
     */
    public Long realmGet$linkedProjectId();
    public void realmSet$linkedProjectId(Long value);
    /**
     * projectId and the project link below are separate fields, and nothing here keeps them in
     * agreement. Setting one does not update the other.
     */
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$packageDescription();
    public void realmSet$packageDescription(String value);
    public String realmGet$schedulingType();
    public void realmSet$schedulingType(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public int realmGet$days();
    public void realmSet$days(int value);
    public int realmGet$workDuration();
    public void realmSet$workDuration(int value);
    public int realmGet$workingWeekLength();
    public void realmSet$workingWeekLength(int value);
    /**
     * progress, dailyProgress and activitiesProgress are boxed Doubles, so a read can return null.
     * Unboxing them straight into a double throws NullPointerException when unset.
     */
    public Double realmGet$progress();
    public void realmSet$progress(Double value);
    public Double realmGet$dailyProgress();
    public void realmSet$dailyProgress(Double value);
    public Date realmGet$actualStartDate();
    public void realmSet$actualStartDate(Date value);
    public Double realmGet$activitiesProgress();
    public void realmSet$activitiesProgress(Double value);
    public String realmGet$activitiesProgressState();
    public void realmSet$activitiesProgressState(String value);
    public Date realmGet$actualEndDate();
    public void realmSet$actualEndDate(Date value);
    public String realmGet$lastReportComment();
    public void realmSet$lastReportComment(String value);
    /**
     * These boolean status flags are primitives and can only be true or false, never null.
     */
    public boolean realmGet$milestone();
    public void realmSet$milestone(boolean value);
    public boolean realmGet$criticalFlag();
    public void realmSet$criticalFlag(boolean value);
    public boolean realmGet$paused();
    public void realmSet$paused(boolean value);
    public Long realmGet$pauseReasonId();
    public void realmSet$pauseReasonId(Long value);
    public String realmGet$pauseReasonText();
    public void realmSet$pauseReasonText(String value);
    public boolean realmGet$delayed();
    public void realmSet$delayed(boolean value);
    public Long realmGet$orderNo();
    public void realmSet$orderNo(Long value);
    public boolean realmGet$rejected();
    public void realmSet$rejected(boolean value);
    public boolean realmGet$validated();
    public void realmSet$validated(boolean value);
    /**
     * The custom report bounds are primitive doubles. The interface does not check that the
     * minimum stays at or below the maximum.
     */
    public double realmGet$customReportUnitMin();
    public void realmSet$customReportUnitMin(double value);
    public double realmGet$customReportUnitMax();
    public void realmSet$customReportUnitMax(double value);
    public String realmGet$customReportUnitName();
    public void realmSet$customReportUnitName(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * Prerequisite and dependent package ids are held as lists of LongRealmWrapper objects rather
     * than raw longs. Each entry must be unwrapped to get the id.
     */
    public RealmList<LongRealmWrapper> realmGet$prerequisiteIds();
    public void realmSet$prerequisiteIds(RealmList<LongRealmWrapper> value);
    public RealmList<LongRealmWrapper> realmGet$dependentIds();
    public void realmSet$dependentIds(RealmList<LongRealmWrapper> value);
    /**
     * The project link is a reference to another stored object and may be null when unset,
     * separately from the primitive projectId.
     */
    public Project realmGet$project();
    public void realmSet$project(Project value);
    /**
     * dayProgress is a boxed Integer and may be null, unlike the primitive int fields days and
     * workDuration.
     */
    public Integer realmGet$dayProgress();
    public void realmSet$dayProgress(Integer value);
    public Long realmGet$budgetCurrencyId();
    public void realmSet$budgetCurrencyId(Long value);
    public Double realmGet$budget();
    public void realmSet$budget(Double value);
    public Double realmGet$approvedExtraCost();
    public void realmSet$approvedExtraCost(Double value);
    public Long realmGet$assignedUserId();
    public void realmSet$assignedUserId(Long value);
    public String realmGet$supplementalProjectName();
    public void realmSet$supplementalProjectName(String value);
    public String realmGet$ticketNumber();
    public void realmSet$ticketNumber(String value);
    public boolean realmGet$approved();
    public void realmSet$approved(boolean value);
    public boolean realmGet$flag();
    public void realmSet$flag(boolean value);
    public boolean realmGet$foreseeIssues();
    public void realmSet$foreseeIssues(boolean value);
    public Date realmGet$estimatedDeliveryDate();
    public void realmSet$estimatedDeliveryDate(Date value);
    public String realmGet$progressState();
    public void realmSet$progressState(String value);
    public String realmGet$progressReportingMode();
    public void realmSet$progressReportingMode(String value);
    /**
     * Tags are a RealmList of Tag objects, so they link to stored Tag records rather than holding
     * plain strings.
     */
    public RealmList<Tag> realmGet$tags();
    public void realmSet$tags(RealmList<Tag> value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public Double realmGet$estimatedProgress();
    public void realmSet$estimatedProgress(Double value);
    /**
     * progressInfo is a single link to a TaskProgressInfo object and may be null.
     */
    public TaskProgressInfo realmGet$progressInfo();
    public void realmSet$progressInfo(TaskProgressInfo value);
    /**
     * reportAttachments and attachments are two independent lists of the same Attachment type.
     * Adding to one does not affect the other.
     */
    public RealmList<Attachment> realmGet$reportAttachments();
    public void realmSet$reportAttachments(RealmList<Attachment> value);
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
}
