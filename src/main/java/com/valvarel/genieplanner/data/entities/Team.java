/*
 * Stores a team as a Realm object with a project id, a list of member user ids, and the id,
 * timestamp and hash fields of IBaseHashedEntity. The team also acts as a mention suggestion whose
 * text is its name. It can be written to an Android Parcel and rebuilt from one through CREATOR,
 * which calls the protected Parcel constructor. equals and hashCode rest on the primary key id
 * alone.
 */
package com.valvarel.genieplanner.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.linkedin.android.spyglass.mentions.Mentionable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Team extends RealmObject implements Mentionable, IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_TeamRealmProxyInterface {

    /**
     * Holds the text "projectId", which matches the projectId field below, for code that names
     * that field as a string.
     */
    public static final String PROJECT_ID_FIELDNAME = "projectId";

    private String name;

    private long projectId;

    /**
     * Member user ids, each held in a LongRealmWrapper. Both constructors start this as an empty
     * list.
     */
    private RealmList<LongRealmWrapper> userIds;

    /**
     * Primary key, and the only field that equals and hashCode look at.
     */
    @PrimaryKey
    protected long id;

    protected Date updatedAt;
    protected Date createdAt;

    protected String hash;

    public Team() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A freshly built team gets an empty, non-null member list.
        setUserIds(new RealmList<LongRealmWrapper>());
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public long getProjectId() {
        return realmGet$projectId();
    }

    public void setProjectId(long projectId) {
        realmSet$projectId(projectId);
    }

    public RealmList<LongRealmWrapper> getUserIds() {
        return realmGet$userIds();
    }

    public void setUserIds(RealmList<LongRealmWrapper> userIds) {
        realmSet$userIds(userIds);
    }

    /**
     * Protected constructor, the object will be created by the parcelable class creator
     */
    protected Team(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUserIds(new RealmList<LongRealmWrapper>());

        // Fields are read in exactly the order writeToParcel writes them: name, project id, user
        // id list, id, updatedAt, createdAt, hash. Changing one side alone shifts every later
        // field.
        setName(in.readString());

        setProjectId(in.readLong());

        setUserIds(new RealmList<LongRealmWrapper>());
        // readList appends into the new list and rebuilds each element with the LongRealmWrapper
        // class loader.
        in.readList(getUserIds(), LongRealmWrapper.class.getClassLoader());

        setId(in.readLong());

        // A stored -1 stands for a null date, matching what writeToParcel writes.
        long updatedAtLong = in.readLong();
        setUpdatedAt(updatedAtLong == -1 ? null : new Date(updatedAtLong));

        long createdAtLong = in.readLong();
        setCreatedAt(createdAtLong == -1 ? null : new Date(createdAtLong));

        setHash(in.readString());
    }

    /**
     * Used by the Mentionable interface, this string will be inserted into the EditText when a mention is made.
     */
    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // Every display mode inserts the plain team name.
        return realmGet$name();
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
        // The "team_" prefix keeps this hash input apart from a user's "user_" input. A team named
        // "X" hashes "team_X", and a null name becomes "team_null" through string concatenation.
        return ("team_" + realmGet$name()).hashCode();
    }

    /**
     * The primary text that will be displayed in the suggestions view.
     */
    @Override
    public String getSuggestiblePrimaryText() {
        return realmGet$name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor and must stay in step
        // with it.
        dest.writeString(realmGet$name());
        dest.writeLong(realmGet$projectId());
        dest.writeList(realmGet$userIds());
        dest.writeLong(realmGet$id());
        // writeLong cannot take null, so a missing date is written as -1.
        dest.writeLong(realmGet$updatedAt() != null ? realmGet$updatedAt().getTime() : -1);
        dest.writeLong(realmGet$createdAt() != null ? realmGet$createdAt().getTime() : -1);
        dest.writeString(realmGet$hash());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Team)) {
            return false;
        }

        Team team = (Team) object;

        // Two teams are equal when their ids match, whatever their other fields hold.
        if (realmGet$id() != team.realmGet$id()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, id 5 gives 5, and id 4294967296 (2^32) gives 1. Only id is used,
        // which keeps this consistent with equals.
        return (int) (realmGet$id() ^ (realmGet$id() >>> 32));
    }

    public final static Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            // Rebuilds the team by reading fields in the order writeToParcel wrote them.
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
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
    public Date realmGet$createdAt() {
        return createdAt;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$projectId() {
        return projectId;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public RealmList realmGet$userIds() {
        return userIds;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$projectId(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userIds(RealmList userIds) {
        this.userIds = userIds;
    }
}
