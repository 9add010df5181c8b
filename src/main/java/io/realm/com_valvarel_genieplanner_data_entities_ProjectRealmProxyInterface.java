/*
 * Declares the Realm accessor pairs for a stored project. It covers descriptive fields, dates,
 * budget and progress. It also holds five separate lists of User links for different roles, a
 * subscription link with its own numeric id, an owner id, attachments and a hash. The interface
 * holds no logic, so callers must keep the paired id and link fields consistent.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.ProjectSubscription;
import com.valvarel.genieplanner.data.entities.User;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ProjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * projectSubscriptionId is a nullable Long kept apart from the projectSubscription link
     * further down. Neither updates the other.
     */
    public Long realmGet$projectSubscriptionId();
    public void realmSet$projectSubscriptionId(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$projectDescription();
    public void realmSet$projectDescription(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$dashboardImageUrl();
    public void realmSet$dashboardImageUrl(String value);
    public Double realmGet$budget();
    public void realmSet$budget(Double value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * archivedAt is a nullable Date, so a null read means no archive time is stored.
     */
    public Date realmGet$archivedAt();
    public void realmSet$archivedAt(Date value);
    public String realmGet$ticketNumber();
    public void realmSet$ticketNumber(String value);
    /**
     * budgetCurrencyId is an Integer here, whereas the package record uses a Long for the same
     * name. Code copying between the two must convert the value.
     */
    public Integer realmGet$budgetCurrencyId();
    public void realmSet$budgetCurrencyId(Integer value);
    public Double realmGet$progress();
    public void realmSet$progress(Double value);
    /**
     * managers, subcontractors, designTeam, workers and users are five independent User lists. A
     * user may appear in more than one, and nothing here keeps them in sync.
     */
    public RealmList<User> realmGet$managers();
    public void realmSet$managers(RealmList<User> value);
    public RealmList<User> realmGet$subcontractors();
    public void realmSet$subcontractors(RealmList<User> value);
    public RealmList<User> realmGet$designTeam();
    public void realmSet$designTeam(RealmList<User> value);
    public RealmList<User> realmGet$workers();
    public void realmSet$workers(RealmList<User> value);
    public RealmList<User> realmGet$users();
    public void realmSet$users(RealmList<User> value);
    public Long realmGet$ownerId();
    public void realmSet$ownerId(Long value);
    public ProjectSubscription realmGet$projectSubscription();
    public void realmSet$projectSubscription(ProjectSubscription value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
}
