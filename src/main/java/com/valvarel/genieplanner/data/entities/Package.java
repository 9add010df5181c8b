/*
 * Defines a work package record that Realm persists and Gson maps from JSON. It holds the
 * scheduling, budget, progress, flag and attachment data for one item of a project. Most members
 * are plain accessors over stored fields. The few derived methods turn stored raw values into
 * typed or scaled forms: the work state enum, the working week length value object and a
 * whole-number percentage. Tag and attachment id lists sit beside the persisted relation lists but
 * are left out of storage, and equals and hashCode depend only on the primary key id.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.dao.AttachmentsDao;
import com.valvarel.genieplanner.data.dao.ProjectsDao;
import com.valvarel.genieplanner.data.dao.TagsDao;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.data.valueobjects.WorkingWeekLength;
import com.google.gson.annotations.SerializedName;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Package extends RealmObject implements IBaseHashedEntity {

    /**
     * The primary key; it is the only value that equals and hashCode compare, so two instances
     * with the same id are treated as one package however much their other fields differ.
     */
    @PrimaryKey
    protected long id;

    protected String hash;

    protected Date createdAt;

    protected Date updatedAt;

    // DATABASE FIELDS AND ATTRIBUTES, NAMES. BEGIN

    public static final String ASSIGNED_USER_ID_FIELDNAME = "assignedUserId";

    // package name
    public static final String NAME_FIELDNAME = "name";

    /**
     * These name constants must spell the Java field names exactly (packageWorkState, orderNo and
     * so on), so renaming a field without updating its constant breaks any lookup that uses the
     * constant.
     */
    public static final String PACKAGE_WORK_STATE_FIELDNAME = "packageWorkState";

    // package ordering
    public static final String ORDER_NO_FIELDNAME = "orderNo";

    /**
     * Note that this names the nullable progress field, whose stored value can be null even though
     * getProgress never returns null.
     */
    public static final String PROGRESS_FIELDNAME = "progress";
    public static final String PROJECT_ID_FIELDNAME = "projectId";
    public static final String FORESEE_ISSUES_FIELDNAME = "foreseeIssues";

    /**
     * These four are stored values rather than field names; of them only
     * PROGRESS_REPORTING_MODE_CUSTOM_UNITS is used in this class, where
     * isCustomUnitReportingPackage compares it without regard to case.
     */
    public static final String AUTO_SCHEDULING = "auto_schedule";
    public static final String MANUAL_SCHEDULING = "manual";
    public static final String PROGRESS_REPORTING_MODE_CUSTOM_UNITS = "custom_units";
    public static final String PROGRESS_REPORTING_MODE_PERCENTAGE = "percentage";
    public static final String SUPPLEMENTAL_PROJECT_NAME_FIELDNAME = "supplementalProjectName";

    public static final String END_DATE_FIELDNAME = "endDate";
    public static final String START_DATE_FIELDNAME = "startDate";

    // DATABASE FIELDS AND ATTRIBUTES, NAMES. END

    @SerializedName("original_budget")
    private Double budget;
    /**
     * Cost and currency fields are boxed, so null means no value was given; getters return null
     * unchanged, unlike getProgress.
     */
    private Double approvedExtraCost;
    private Long budgetCurrencyId;

    // core properties
    private String name;
    private String packageDescription;
    private String ticketNumber;
    private boolean flag;
    private boolean criticalFlag;
    private Long orderNo;
    private Long assignedUserId;

    private boolean foreseeIssues;

    private RealmList<Tag> tags;
    private Integer dayProgress;
    private Double dailyProgress;
    private Double estimatedProgress;
    private String schedulingType;
    /**
     * Gson reads the JSON key work_state into this raw string; typed access goes through
     * getWorkState and setWorkState.
     */
    @SerializedName("work_state")
    private String packageWorkState;
    private String progressState;

    private boolean paused;
    private boolean delayed;
    private boolean rejected;
    private boolean validated;
    private boolean approved;
    private boolean milestone;
    private int days;
    private String activitiesProgressState;
    private Double activitiesProgress;

    private String pauseReasonText;
    private Long pauseReasonId;

    private double customReportUnitMin;
    private double customReportUnitMax;

    /**
     * Related package ids are held as wrapper objects in Realm lists, one list per direction;
     * nothing here keeps the two directions consistent with each other.
     */
    private RealmList<LongRealmWrapper> dependentIds;
    private RealmList<LongRealmWrapper> prerequisiteIds;

    private RealmList<Attachment> attachments;

    /**
     * Kept apart from attachments, so hasAttachments does not count these.
     */
    private RealmList<Attachment> reportAttachments;

    private String lastReportComment;

    private Date startDate;
    private Date endDate;

    private Date actualStartDate;
    private Date actualEndDate;

    private Date estimatedDeliveryDate;

    private TaskProgressInfo progressInfo;

    /**
     * Null when never set; getProgress reads null as 0, and getPercentProgress scales this value
     * by 100, so it is kept as a fraction.
     */
    private Double progress;

    private Project project;

    @IdCollectionField(entityClass = Attachment.class, entityDao = AttachmentsDao.class, realmFieldName = "attachments")
    @Ignore
    private List<Long> attachmentsIds;

    /**
     * Unlike the ignored id lists, this id is stored alongside the project object; setProjectId
     * and setProject each change only their own field.
     */
    @IdEntityField(entityClass = Project.class, entityDao = ProjectsDao.class, realmFieldName = "project")
    private long projectId;

    @IdCollectionField(entityClass = Tag.class, entityDao = TagsDao.class, realmFieldName = "tags")
    @Ignore
    private List<Long> tagIds;

    /**
     * Stored as a plain int; getWrappedWorkingWeekLength converts it to the value object each time
     * it is read.
     */
    private int workingWeekLength;

    private int workDuration;

    private Long linkedProjectId;

    private String progressReportingMode; // 'percentage' or 'custom_units'

    private String customReportUnitName;

    // optional supplemental project name
    private String supplementalProjectName;


    /**
     * Every list starts empty rather than null, so callers can add items at once; the setters can
     * still put null back, which is why hasAttachments checks for null.
     */
    public Package() {
        setDependentIds(new RealmList<LongRealmWrapper>());
        setPrerequisiteIds(new RealmList<LongRealmWrapper>());
        setAttachments(new RealmList<Attachment>());
        setAttachmentsIds(new ArrayList<Long>());
        setTags(new RealmList<Tag>());
        setTagIds(new ArrayList<Long>());

        setReportAttachments(new RealmList<Attachment>());
    }

    public WorkingWeekLength getWrappedWorkingWeekLength() {
        return WorkingWeekLength.fromInteger(getWorkingWeekLength());
    }

    /**
     * Rounds the fractional progress to the nearest whole percent, so 0.456 gives 45.6 and then
     * 46; null progress gives 0.
     */
    public int getPercentProgress() {
        return (int) Math.round(getProgress() * 100);
    }

    public String getSchedulingType() {
        return schedulingType;
    }

    public void setSchedulingType(String schedulingType) {
        this.schedulingType = schedulingType;
    }


    /**
     * Looks only at the persisted attachments list; attachmentsIds and reportAttachments play no
     * part, so a package with ids but an empty list reports false.
     */
    public boolean hasAttachments() {
        return getAttachments() != null && getAttachments().size() > 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public String getProgressState() {
        return progressState;
    }

    public void setProgressState(String progressState) {
        this.progressState = progressState;
    }

    /**
     * Never returns null: if progress is null the 0 branch is taken; otherwise the stored value is
     * returned, and the result is boxed back to a Double.
     */
    public Double getProgress() {
        return progress != null ? progress : 0;
    }

    /**
     * Null is allowed and is later read back by getProgress as 0.
     */
    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public Double getBudget() {
        return budget;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public Double getApprovedExtraCost() {
        return approvedExtraCost;
    }

    public void setApprovedExtraCost(Double approvedExtraCost) {
        this.approvedExtraCost = approvedExtraCost;
    }

    public Long getBudgetCurrencyId() {
        return budgetCurrencyId;
    }

    public void setBudgetCurrencyId(Long budgetCurrencyId) {
        this.budgetCurrencyId = budgetCurrencyId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isCriticalFlag() {
        return criticalFlag;
    }

    public void setCriticalFlag(boolean criticalFlag) {
        this.criticalFlag = criticalFlag;
    }

    public Long getAssignedUserId() {
        return assignedUserId;
    }

    public void setAssignedUserId(Long assignedUserId) {
        this.assignedUserId = assignedUserId;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isMilestone() {
        return milestone;
    }

    public void setMilestone(boolean milestone) {
        this.milestone = milestone;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public Double getActivitiesProgress() {
        return activitiesProgress;
    }

    public void setActivitiesProgress(Double activitiesProgress) {
        this.activitiesProgress = activitiesProgress;
    }

    public String getActivitiesProgressState() {
        return activitiesProgressState;
    }

    public void setActivitiesProgressState(String activitiesProgressState) {
        this.activitiesProgressState = activitiesProgressState;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public Double getDailyProgress() {
        return dailyProgress;
    }

    public void setDailyProgress(Double dailyProgress) {
        this.dailyProgress = dailyProgress;
    }

    public Integer getDayProgress() {
        return dayProgress;
    }

    public void setDayProgress(Integer dayProgress) {
        this.dayProgress = dayProgress;
    }

    public Double getEstimatedProgress() {
        return estimatedProgress;
    }

    public void setEstimatedProgress(Double estimatedProgress) {
        this.estimatedProgress = estimatedProgress;
    }

    public boolean isForeseeIssues() {
        return foreseeIssues;
    }

    public void setForeseeIssues(boolean foreseeIssues) {
        this.foreseeIssues = foreseeIssues;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Returns the list through the read-only ordered collection type, while the setter takes a
     * RealmList.
     */
    public OrderedRealmCollection<Tag> getTags() {
        return tags;
    }

    public void setTags(RealmList<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Like attachmentsIds, this list is ignored by Realm and kept apart from tags.
     */
    public List<Long> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Long> tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * Converts the stored text through PackageWorkState's lookup, so what comes back for null or
     * unknown text is decided there.
     */
    public PackageWorkState getWorkState() {
        return PackageWorkState.getPackageWorkStateByText(getPackageWorkState());
    }

    /**
     * Stores the enum constant's name(), so passing null throws a NullPointerException before
     * anything is written.
     */
    public void setWorkState(PackageWorkState value) {
        setPackageWorkState(value.name());
    }

    public String getPackageWorkState() {
        return packageWorkState;
    }

    public void setPackageWorkState(String packageWorkState) {
        this.packageWorkState = packageWorkState;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    public Long getPauseReasonId() {
        return pauseReasonId;
    }

    public void setPauseReasonId(Long pauseReasonId) {
        this.pauseReasonId = pauseReasonId;
    }

    public String getPauseReasonText() {
        return pauseReasonText;
    }

    public void setPauseReasonText(String pauseReasonText) {
        this.pauseReasonText = pauseReasonText;
    }

    public String getLastReportComment() {
        return lastReportComment;
    }

    public void setLastReportComment(String lastReportComment) {
        this.lastReportComment = lastReportComment;
    }

    public RealmList<LongRealmWrapper> getDependentIds() {
        return dependentIds;
    }

    public void setDependentIds(RealmList<LongRealmWrapper> dependentIds) {
        this.dependentIds = dependentIds;
    }

    public RealmList<LongRealmWrapper> getPrerequisiteIds() {
        return prerequisiteIds;
    }

    public void setPrerequisiteIds(RealmList<LongRealmWrapper> prerequisiteIds) {
        this.prerequisiteIds = prerequisiteIds;
    }

    public RealmList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<Long> getAttachmentsIds() {
        return attachmentsIds;
    }

    public void setAttachmentsIds(List<Long> attachmentsIds) {
        this.attachmentsIds = attachmentsIds;
    }


    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public Date getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(Date estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public TaskProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(TaskProgressInfo progressInfo) {
        this.progressInfo = progressInfo;
    }

    public int getWorkingWeekLength() {
        return workingWeekLength;
    }

    public void setWorkingWeekLength(int workingWeekLength) {
        this.workingWeekLength = workingWeekLength;
    }

    public int getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(int workDuration) {
        this.workDuration = workDuration;
    }

    /**
     * A second attachment list, separate from attachments, with its own getter and setter.
     */
    public RealmList<Attachment> getReportAttachments() {
        return reportAttachments;
    }

    public void setReportAttachments(RealmList<Attachment> reportAttachments) {
        this.reportAttachments = reportAttachments;
    }

    public Long getLinkedProjectId() {
        return linkedProjectId;
    }

    public void setLinkedProjectId(Long linkedProjectId) {
        this.linkedProjectId = linkedProjectId;
    }

    public String getProgressReportingMode() {
        return progressReportingMode;
    }

    public void setProgressReportingMode(String progressReportingMode) {
        this.progressReportingMode = progressReportingMode;
    }

    public String getCustomReportUnitName() {
        return customReportUnitName;
    }

    public void setCustomReportUnitName(String customReportUnitName) {
        this.customReportUnitName = customReportUnitName;
    }

    public double getCustomReportUnitMax() {
        return customReportUnitMax;
    }

    public void setCustomReportUnitMax(double customReportUnitMax) {
        this.customReportUnitMax = customReportUnitMax;
    }

    public double getCustomReportUnitMin() {
        return customReportUnitMin;
    }

    public void setCustomReportUnitMin(double customReportUnitMin) {
        this.customReportUnitMin = customReportUnitMin;
    }

    public String getSupplementalProjectName() {
        return supplementalProjectName;
    }

    public void setSupplementalProjectName(String supplementalProjectName) {
        this.supplementalProjectName = supplementalProjectName;
    }

    /**
     * Returns false when the mode is null; otherwise matches custom_units in any case, so
     * "CUSTOM_UNITS" counts and "percentage" or any other text does not.
     */
    public boolean isCustomUnitReportingPackage() {
        return getProgressReportingMode() != null
                && getProgressReportingMode().equalsIgnoreCase(Package.PROGRESS_REPORTING_MODE_CUSTOM_UNITS);
    }

    /**
     * Chooses the upper bound of the report scale: with true and customReportUnitMax 40 it returns
     * 40, with false it returns 100 whatever the stored maximum is; it does not check
     * isCustomUnitReportingPackage itself.
     */
    public double calculateMaxUnitValue(boolean isDiscreteHoursActivity) {
        return isDiscreteHoursActivity ? getCustomReportUnitMax() : 100;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Compares only ids; instanceof also lets subclasses match, and two instances that keep the
     * default id 0 count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Package))
            return false;

        Package that = (Package) other;

        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does, so equal ids give equal
        // hashes; for id 2^32 + 1 the XOR gives 2^32, which casts to 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public Date getUpdatedAt() {
        // The timestamp and hash accessors below satisfy IBaseHashedEntity and store whatever they
        // are given, null included.
        return updatedAt;
    }

    @Override
    public void setUpdatedAt(Date date) {
        updatedAt = date;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public void setCreatedAt(Date date) {
        createdAt = date;
    }

    @Override
    public String getHash() {
        return hash;
    }

    @Override
    public void setHash(String value) {
        hash = value;
    }
}
