/*
 * Stores a user as a Realm object: contact and company details, picture URLs, lists of attachment
 * and project ids, and the id, timestamps and hash from IBaseHashedEntity. getFullNameOrEmail
 * builds the display name, and the mention text, suggestion id, suggestion text and sort order are
 * all derived from it. The user can be written to an Android Parcel and rebuilt from one; the
 * wrapped id lists travel as plain Integer lists and are rewrapped on the way back in. equals and
 * hashCode depend only on the primary key id.
 */
package com.valvarel.genieplanner.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valvarel.genieplanner.data.entities.RealmWrappers.IntegerRealmWrapper;
import com.linkedin.android.spyglass.mentions.Mentionable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User extends RealmObject implements Mentionable, Parcelable, Comparable, IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_UserRealmProxyInterface {

    private String email;

    private String firstName;

    private String lastName;

    /**
     * Boxed, so the value may be absent. It crosses the parcel through writeValue and readValue,
     * which carry null.
     */
    private Integer lastUsedCurrencyId;

    private String companyName;

    /**
     * Boxed like lastUsedCurrencyId, and parcelled the same way, so null survives the round trip.
     */
    private Integer companyId;

    private String profilePictureUrl;

    private String profilePictureMediumUrl;

    /**
     * Attachment ids held in IntegerRealmWrapper objects. Both constructors start this as an empty
     * list.
     */
    private RealmList<IntegerRealmWrapper> attachmentsIds;

    /**
     * Kept as a raw String and passed through the parcel unchanged.
     */
    private String fieldsChangedAt;

    private String phoneNumber;
    private String phoneNumberFormatted;

    /**
     * Project ids, wrapped and parcelled the same way as attachmentsIds.
     */
    private RealmList<IntegerRealmWrapper> projectIds;

    /**
     * Primary key, and the only field that equals and hashCode compare.
     */
    @PrimaryKey
    protected long id;

    protected Date updatedAt;
    protected Date createdAt;

    protected String hash;

    /**
     * Display name. Email is used only when first and last name are both null or empty. Otherwise
     * a missing name is left out and two present names are joined by one space. Returns null if
     * both names and the email are absent.
     */
    public String getFullNameOrEmail() {
        // TextUtils.isEmpty treats null and "" alike, so firstName "" with lastName null falls
        // through to the email.
        if (TextUtils.isEmpty(realmGet$firstName()) && TextUtils.isEmpty(realmGet$lastName())) {
            return realmGet$email();
        }
        if (TextUtils.isEmpty(realmGet$lastName())) {
            return realmGet$firstName();
        }
        if (TextUtils.isEmpty(realmGet$firstName())) {
            return realmGet$lastName();
        }

        // For example, firstName "X" and lastName "Y" give "X Y".
        return String.format("%s %s", realmGet$firstName(), realmGet$lastName());
    }

    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both id lists start empty, so a new user has no null list.
        setAttachmentsIds(new RealmList<IntegerRealmWrapper>());
        setProjectIds(new RealmList<IntegerRealmWrapper>());
    }

    protected User(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The lists are set empty here, and the parcel contents read below then replace them.
        setAttachmentsIds(new RealmList<IntegerRealmWrapper>());
        setProjectIds(new RealmList<IntegerRealmWrapper>());

        // Fields are read in exactly the order writeToParcel writes them. Changing one side alone
        // shifts every later field.
        setEmail(in.readString());

        setFirstName(in.readString());

        setLastName(in.readString());

        // readValue returns the boxed Integer, or null if writeValue wrote null, so an absent
        // currency id is kept.
        setLastUsedCurrencyId((Integer) in.readValue(Integer.class.getClassLoader()));

        setCompanyName(in.readString());

        setCompanyId((Integer) in.readValue(Integer.class.getClassLoader()));

        setProfilePictureUrl(in.readString());

        setProfilePictureMediumUrl(in.readString());

        // Ids cross the parcel as plain Integers. They are read into a List and then rewrapped
        // with IntegerRealmWrapper.toRealmList.
        List<Integer> attachmentIds = new ArrayList<>();
        in.readList(attachmentIds, Integer.class.getClassLoader());
        setAttachmentsIds(IntegerRealmWrapper.toRealmList(attachmentIds));

        setFieldsChangedAt(in.readString());

        setPhoneNumber(in.readString());

        setPhoneNumberFormatted(in.readString());

        // The project ids follow the same unwrap-and-rewrap path as the attachment ids.
        List<Integer> projectIds = new ArrayList<>();
        in.readList(projectIds, Integer.class.getClassLoader());
        setProjectIds(IntegerRealmWrapper.toRealmList(projectIds));

        setId(in.readLong());

        // A stored -1 decodes to a null date.
        long updatedAtLong = in.readLong();
        setUpdatedAt(updatedAtLong == -1 ? null : new Date(updatedAtLong));

        long createdAtLong = in.readLong();
        setCreatedAt(createdAtLong == -1 ? null : new Date(createdAtLong));

        setHash(in.readString());
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public Integer getLastUsedCurrencyId() {
        return realmGet$lastUsedCurrencyId();
    }

    public void setLastUsedCurrencyId(Integer lastUsedCurrencyId) {
        realmSet$lastUsedCurrencyId(lastUsedCurrencyId);
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    public void setCompanyName(String companyName) {
        realmSet$companyName(companyName);
    }

    public Integer getCompanyId() {
        return realmGet$companyId();
    }

    public void setCompanyId(Integer companyId) {
        realmSet$companyId(companyId);
    }

    public String getProfilePictureUrl() {
        return realmGet$profilePictureUrl();
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        realmSet$profilePictureUrl(profilePictureUrl);
    }

    public String getProfilePictureMediumUrl() {
        return realmGet$profilePictureMediumUrl();
    }

    public void setProfilePictureMediumUrl(String profilePictureMediumUrl) {
        realmSet$profilePictureMediumUrl(profilePictureMediumUrl);
    }

    public RealmList<IntegerRealmWrapper> getAttachmentsIds() {
        return realmGet$attachmentsIds();
    }

    public void setAttachmentsIds(RealmList<IntegerRealmWrapper> attachmentsIds) {
        realmSet$attachmentsIds(attachmentsIds);
    }

    public String getFieldsChangedAt() {
        return realmGet$fieldsChangedAt();
    }

    public void setFieldsChangedAt(String fieldsChangedAt) {
        realmSet$fieldsChangedAt(fieldsChangedAt);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public RealmList<IntegerRealmWrapper> getProjectIds() {
        return realmGet$projectIds();
    }

    public void setProjectIds(RealmList<IntegerRealmWrapper> projectIds) {
        realmSet$projectIds(projectIds);
    }

    public String getPhoneNumberFormatted() {
        return realmGet$phoneNumberFormatted();
    }

    public void setPhoneNumberFormatted(String phoneNumberFormatted) {
        realmSet$phoneNumberFormatted(phoneNumberFormatted);
    }

    /**
     * Used by the Mentionable interface, this string will be inserted into the EditText when a mention is made.
     */
    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // FULL and PARTIAL both insert the display name from getFullNameOrEmail. Any other mode
        // inserts an empty string.
        switch (mode) {
            case FULL:
            case PARTIAL:
                return getFullNameOrEmail();
            default:
                return "";
        }
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    /**
     * This function should return an integer which is unique to this particular Mentionable.
     */
    @Override
    public int getSuggestibleId() {
        // For example, first name "X" and last name "Y" hash "user_X Y". The prefix keeps this
        // apart from a team's "team_" input of the same text.
        return ("user_" + getFullNameOrEmail()).hashCode();
    }

    /**
     * The primary text that will be displayed in the suggestions view.
     */
    @Override
    public String getSuggestiblePrimaryText() {
        // The suggestion list shows the same display name that a mention inserts.
        return getFullNameOrEmail();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor and must stay in step
        // with it.
        dest.writeString(realmGet$email());
        dest.writeString(realmGet$firstName());
        dest.writeString(realmGet$lastName());
        // writeValue is used instead of writeInt so that a null Integer can be written.
        dest.writeValue(realmGet$lastUsedCurrencyId());
        dest.writeString(realmGet$companyName());
        dest.writeValue(realmGet$companyId());
        dest.writeString(realmGet$profilePictureUrl());
        dest.writeString(realmGet$profilePictureMediumUrl());
        // The wrapped list is unwrapped with IntegerRealmWrapper.toList, because the reader
        // expects plain Integers.
        dest.writeList(IntegerRealmWrapper.toList(realmGet$attachmentsIds()));
        dest.writeString(realmGet$fieldsChangedAt());
        dest.writeString(realmGet$phoneNumber());
        dest.writeString(realmGet$phoneNumberFormatted());
        dest.writeList(IntegerRealmWrapper.toList(realmGet$projectIds()));
        dest.writeLong(realmGet$id());
        // writeLong cannot take null, so a missing date is sent as -1.
        dest.writeLong(realmGet$updatedAt() != null ? realmGet$updatedAt().getTime() : -1);
        dest.writeLong(realmGet$createdAt() != null ? realmGet$createdAt().getTime() : -1);
        dest.writeString(realmGet$hash());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof User)) {
            return false;
        }

        User user = (User) object;

        // Two users are equal when their ids match, regardless of names or other fields.
        if (realmGet$id() != user.realmGet$id()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same folding as Long.hashCode; for example, id 4294967296 gives 1. Only id is
        // used, which keeps this consistent with equals.
        return (int) (realmGet$id() ^ (realmGet$id() >>> 32));
    }

    public final static Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Rebuilds the user by reading fields in the order writeToParcel wrote them.
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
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
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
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
    public int compareTo(Object o) {
        // Orders users by display name without regard to case. For example, "Zed" and "amy"
        // compare as "zed" and "amy", so amy sorts first, whereas a plain compare would put "Zed"
        // first because 'Z' (90) is below 'a' (97). o must be a User, and both display names must
        // be non-null, since the result is cast and then lower-cased.
        return this.getFullNameOrEmail().toLowerCase().compareTo(((User)o).getFullNameOrEmail().toLowerCase());
    }

    /**
     * The realmGet$ and realmSet$ pairs below read and write the backing fields directly, and
     * every public getter and setter above goes through them.
     */
    @Override
    public RealmList realmGet$attachmentsIds() {
        return attachmentsIds;
    }

    @Override
    public Integer realmGet$companyId() {
        return companyId;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fieldsChangedAt() {
        return fieldsChangedAt;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public Integer realmGet$lastUsedCurrencyId() {
        return lastUsedCurrencyId;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$phoneNumberFormatted() {
        return phoneNumberFormatted;
    }

    @Override
    public String realmGet$profilePictureMediumUrl() {
        return profilePictureMediumUrl;
    }

    @Override
    public String realmGet$profilePictureUrl() {
        return profilePictureUrl;
    }

    @Override
    public RealmList realmGet$projectIds() {
        return projectIds;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$attachmentsIds(RealmList attachmentsIds) {
        this.attachmentsIds = attachmentsIds;
    }

    @Override
    public void realmSet$companyId(Integer companyId) {
        this.companyId = companyId;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fieldsChangedAt(String fieldsChangedAt) {
        this.fieldsChangedAt = fieldsChangedAt;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$lastUsedCurrencyId(Integer lastUsedCurrencyId) {
        this.lastUsedCurrencyId = lastUsedCurrencyId;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$phoneNumberFormatted(String phoneNumberFormatted) {
        this.phoneNumberFormatted = phoneNumberFormatted;
    }

    @Override
    public void realmSet$profilePictureMediumUrl(String profilePictureMediumUrl) {
        this.profilePictureMediumUrl = profilePictureMediumUrl;
    }

    @Override
    public void realmSet$profilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    @Override
    public void realmSet$projectIds(RealmList projectIds) {
        this.projectIds = projectIds;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
