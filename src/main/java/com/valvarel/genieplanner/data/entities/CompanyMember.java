/*
 * Records one user's membership in a company for a Realm database: the company and user ids, a
 * role string, invitation details, and the usual id, hash and timestamps. Every accessor delegates
 * to a realmGet$/realmSet$ pair that touches the field directly unless a RealmObjectProxy subclass
 * overrides it. The constructor attaches the proxy's context first. Identity rests on the id:
 * equals and hashCode ignore company, user and role.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CompanyMember extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected String hash;
    /**
     * companyId and userId are boxed Longs, so either may be null, and callers unboxing them into
     * a long must check first.
     */
    private Long companyId;
    private Long userId;
    private String role;
    /**
     * The invitation fields are all nullable and this class fills none of them in; the setters
     * below store whatever the caller passes, including null.
     */
    private Date invitationAcceptedAt;
    private Long invitationCreatedById;
    private Date invitationCreatedAt;
    protected Date updatedAt;
    protected Date createdAt;
    /**
     * Spells the name of the userId field as a string; if either the field or this constant is
     * renamed, the other must be changed to match.
     */
    public static final String USER_ID_FIELDNAME = "userId";

    /**
     * Context injection runs only for proxy instances; on a plain instance the fields above are
     * the storage.
     */
    public CompanyMember() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Long getCompanyId() {
        return realmGet$companyId();
    }

    public void setCompanyId(Long companyId) {
        realmSet$companyId(companyId);
    }

    public Long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Long userId) {
        realmSet$userId(userId);
    }

    public String getRole() {
        return realmGet$role();
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    public Date getInvitationAcceptedAt() {
        return realmGet$invitationAcceptedAt();
    }

    public void setInvitationAcceptedAt(Date invitationAcceptedAt) {
        realmSet$invitationAcceptedAt(invitationAcceptedAt);
    }

    public Date getInvitationCreatedAt() {
        return realmGet$invitationCreatedAt();
    }

    public void setInvitationCreatedAt(Date invitationCreatedAt) {
        realmSet$invitationCreatedAt(invitationCreatedAt);
    }

    public Long getInvitationCreatedById() {
        return realmGet$invitationCreatedById();
    }

    public void setInvitationCreatedById(Long invitationCreatedById) {
        realmSet$invitationCreatedById(invitationCreatedById);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyMember)) return false;

        CompanyMember companyMember = (CompanyMember) o;
        // Two members with the same id are equal even when their userId or role differ, while a
        // duplicate membership stored under a new id counts as distinct.
        if (realmGet$id() != companyMember.realmGet$id()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same fold as the other entities: the high 32 bits XOR the low 32 bits of the id, so id 7
        // hashes to 7 and id 0x200000001 to 2 ^ 1 = 3.
        return (int) (realmGet$id() ^ (realmGet$id() >>> 32));
    }
    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getHash() {
        return realmGet$hash();
    }

    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long value) {
        this.id = value;
    }

    public String realmGet$hash() {
        return this.hash;
    }

    public void realmSet$hash(String value) {
        this.hash = value;
    }

    public Long realmGet$companyId() {
        return this.companyId;
    }

    public void realmSet$companyId(Long value) {
        this.companyId = value;
    }

    public Long realmGet$userId() {
        return this.userId;
    }

    public void realmSet$userId(Long value) {
        this.userId = value;
    }

    public String realmGet$role() {
        return this.role;
    }

    public void realmSet$role(String value) {
        this.role = value;
    }

    public Date realmGet$invitationAcceptedAt() {
        return this.invitationAcceptedAt;
    }

    public void realmSet$invitationAcceptedAt(Date value) {
        this.invitationAcceptedAt = value;
    }

    public Date realmGet$invitationCreatedAt() {
        return this.invitationCreatedAt;
    }

    public void realmSet$invitationCreatedAt(Date value) {
        this.invitationCreatedAt = value;
    }

    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }

    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    /**
     * Unlike its neighbours, this getter reads the field without a this. prefix, which makes no
     * difference because no parameter shadows it.
     */
    public Long realmGet$invitationCreatedById() {
        return invitationCreatedById;
    }

    public void realmSet$invitationCreatedById(Long invitationCreatedById) {
        this.invitationCreatedById = invitationCreatedById;
    }
}
