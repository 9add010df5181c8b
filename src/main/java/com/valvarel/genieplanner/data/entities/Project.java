/*
 * Stores one construction project as a Realm object with its schedule, budget, progress, people
 * and attachments. The public API covers only the name, dates, progress, dashboard image URL,
 * subscription id and the IBaseHashedEntity fields. The budget, archive date, owner, ticket and
 * the five user lists are reached only through the realmGet$/realmSet$ pairs. Those pairs are what
 * the Realm proxy interface needs, and a managed proxy overrides them so the same calls read and
 * write the database. Group links here through its projectId.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A construction project. Archived projects (archivedAt set) are hidden by ProjectsDao.
 */
public class Project extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_ProjectRealmProxyInterface {
    @PrimaryKey
    protected long id;
    private Long projectSubscriptionId;
    private String name;
    private String projectDescription;
    /**
     * Both dates are nullable and have setters; nothing here checks that startDate precedes
     * endDate.
     */
    private Date startDate;
    private Date endDate;
    private String dashboardImageUrl;
    /**
     * budget and budgetCurrencyId are boxed and independent, so an amount may be present with a
     * null currency id, or the reverse.
     */
    private Double budget;
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * A non-null value marks the project archived; there is no public accessor, only
     * realmGet$archivedAt and realmSet$archivedAt.
     */
    private Date archivedAt;
    private String ticketNumber;
    private Integer budgetCurrencyId;
    /**
     * Boxed, so a project without a progress value reads null, and getProgress passes that null
     * through.
     */
    private Double progress;
    /**
     * The five user lists are independent, so one User may sit in several of them; on an unmanaged
     * instance each list is null until assigned.
     */
    private RealmList<User> managers;
    private RealmList<User> subcontractors;
    private RealmList<User> designTeam;
    private RealmList<User> workers;
    private RealmList<User> users;
    /**
     * A plain id with no linked object and no relation annotation.
     */
    private Long ownerId;
    private ProjectSubscription projectSubscription;
    protected String hash;
    private RealmList<Attachment> attachments;

    public Project() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Stores the value as given, including null.
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    /**
     * Callers unboxing the result to double must check for null first, or they get a
     * NullPointerException.
     */
    public Double getProgress() {
        return realmGet$progress();
    }

    public String getDashboardImageUrl() {
        return realmGet$dashboardImageUrl();
    }

    /**
     * May be null; it is read from its own field, not from the projectSubscription link.
     */
    public Long getProjectSubscriptionId() {
        return realmGet$projectSubscriptionId();
    }

    /**
     * Primitive, so a project built without setId reports 0.
     */
    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
    }

    @Override
    public String getHash() {
        return realmGet$hash();
    }

    @Override
    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    @Override
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public Long realmGet$projectSubscriptionId() {
        return projectSubscriptionId;
    }

    @Override
    public void realmSet$projectSubscriptionId(Long value) {
        this.projectSubscriptionId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$projectDescription() {
        return projectDescription;
    }

    @Override
    public void realmSet$projectDescription(String value) {
        this.projectDescription = value;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(Date value) {
        this.startDate = value;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(Date value) {
        this.endDate = value;
    }

    @Override
    public String realmGet$dashboardImageUrl() {
        return dashboardImageUrl;
    }

    @Override
    public void realmSet$dashboardImageUrl(String value) {
        this.dashboardImageUrl = value;
    }

    @Override
    public Double realmGet$budget() {
        return budget;
    }

    @Override
    public void realmSet$budget(Double value) {
        this.budget = value;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }

    @Override
    public Date realmGet$archivedAt() {
        return archivedAt;
    }

    @Override
    public void realmSet$archivedAt(Date value) {
        this.archivedAt = value;
    }

    @Override
    public String realmGet$ticketNumber() {
        return ticketNumber;
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        this.ticketNumber = value;
    }

    @Override
    public Integer realmGet$budgetCurrencyId() {
        return budgetCurrencyId;
    }

    @Override
    public void realmSet$budgetCurrencyId(Integer value) {
        this.budgetCurrencyId = value;
    }

    @Override
    public Double realmGet$progress() {
        return progress;
    }

    @Override
    public void realmSet$progress(Double value) {
        this.progress = value;
    }

    /**
     * Returns the list itself, not a copy, so on an unmanaged instance changes to it change this
     * project.
     */
    @Override
    public RealmList<User> realmGet$managers() {
        return managers;
    }

    @Override
    public void realmSet$managers(RealmList<User> value) {
        this.managers = value;
    }

    @Override
    public RealmList<User> realmGet$subcontractors() {
        return subcontractors;
    }

    @Override
    public void realmSet$subcontractors(RealmList<User> value) {
        this.subcontractors = value;
    }

    @Override
    public RealmList<User> realmGet$designTeam() {
        return designTeam;
    }

    @Override
    public void realmSet$designTeam(RealmList<User> value) {
        this.designTeam = value;
    }

    @Override
    public RealmList<User> realmGet$workers() {
        return workers;
    }

    @Override
    public void realmSet$workers(RealmList<User> value) {
        this.workers = value;
    }

    @Override
    public RealmList<User> realmGet$users() {
        return users;
    }

    @Override
    public void realmSet$users(RealmList<User> value) {
        this.users = value;
    }

    @Override
    public Long realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(Long value) {
        this.ownerId = value;
    }

    @Override
    public ProjectSubscription realmGet$projectSubscription() {
        return projectSubscription;
    }

    /**
     * Sets only the link; projectSubscriptionId is left unchanged.
     */
    @Override
    public void realmSet$projectSubscription(ProjectSubscription value) {
        this.projectSubscription = value;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$hash(String value) {
        this.hash = value;
    }

    @Override
    public RealmList<Attachment> realmGet$attachments() {
        return attachments;
    }

    /**
     * Replaces the reference; any earlier list is no longer held by this project.
     */
    @Override
    public void realmSet$attachments(RealmList<Attachment> value) {
        this.attachments = value;
    }
}
