/*
 * Accessor contract for a user's membership in a company. It records the user and company ids, a
 * role string, and who created the invitation along with when it was created and accepted.
 */
package io.realm;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    /**
     * All the id fields here are nullable Longs, so a membership can exist before it is linked to
     * a user or company.
     */
    public Long realmGet$invitationCreatedById();
    public void realmSet$invitationCreatedById(Long value);
    public Long realmGet$userId();
    public void realmSet$userId(Long value);
    public Long realmGet$companyId();
    public void realmSet$companyId(Long value);
    public String realmGet$role();
    public void realmSet$role(String value);
    /**
     * invitationAcceptedAt is a separate nullable Date, so a null value means the acceptance time
     * is not recorded.
     */
    public Date realmGet$invitationCreatedAt();
    public void realmSet$invitationCreatedAt(Date value);
    public Date realmGet$invitationAcceptedAt();
    public void realmSet$invitationAcceptedAt(Date value);
}
