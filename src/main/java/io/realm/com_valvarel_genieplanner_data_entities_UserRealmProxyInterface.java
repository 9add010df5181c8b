/*
 * Pairs a realmGet$ reader with a realmSet$ writer of the same type for each of a user's seventeen
 * stored fields, covering contact details, profile picture links, company data, timestamps and two
 * id lists.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.RealmWrappers.IntegerRealmWrapper;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_UserRealmProxyInterface {
    public String realmGet$email();
    public String realmGet$phoneNumber();
    public String realmGet$phoneNumberFormatted();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$profilePictureUrl();
    public String realmGet$profilePictureMediumUrl();
    /**
     * This is a boxed Integer, unlike the primitive long id, so companyId and lastUsedCurrencyId
     * can hold null.
     */
    public Integer realmGet$companyId();
    public String realmGet$companyName();
    /**
     * This is kept as a String, whereas createdAt and updatedAt use Date.
     */
    public String realmGet$fieldsChangedAt();
    public Integer realmGet$lastUsedCurrencyId();
    public String realmGet$hash();
    public long realmGet$id();
    public Date realmGet$createdAt();
    public Date realmGet$updatedAt();
    /**
     * Attachment and project ids are stored as IntegerRealmWrapper objects, which are int-sized,
     * although the user's own id is a long.
     */
    public RealmList<IntegerRealmWrapper> realmGet$attachmentsIds();
    public RealmList<IntegerRealmWrapper> realmGet$projectIds();
    public void realmSet$email(String value);
    public void realmSet$phoneNumber(String value);
    public void realmSet$phoneNumberFormatted(String value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$profilePictureUrl(String value);
    public void realmSet$profilePictureMediumUrl(String value);
    public void realmSet$companyId(Integer value);
    public void realmSet$companyName(String value);
    public void realmSet$fieldsChangedAt(String value);
    public void realmSet$lastUsedCurrencyId(Integer value);
    public void realmSet$hash(String value);
    /**
     * This takes a primitive long, so a null id cannot be passed.
     */
    public void realmSet$id(long value);
    public void realmSet$createdAt(Date value);
    public void realmSet$updatedAt(Date value);
    public void realmSet$attachmentsIds(RealmList<IntegerRealmWrapper> value);
    public void realmSet$projectIds(RealmList<IntegerRealmWrapper> value);
}
