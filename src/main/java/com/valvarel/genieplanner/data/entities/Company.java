/*
 * Holds a company record for a Realm database: a primary-key id, a hash, a name, an optional logo
 * id and two timestamps. Each public getter and setter goes through a matching realmGet$/realmSet$
 * accessor. On an unmanaged instance that accessor reads or writes the plain field, and a
 * RealmObjectProxy subclass can override it to work on stored data. Equality and hashing use the
 * id alone.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Company extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_CompanyRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected String hash;
    private String name;
    /**
     * Boxed Long, so the logo id can be null, unlike the primitive id.
     */
    private Long logoId;
    protected Date updatedAt;
    protected Date createdAt;

    /**
     * A proxy instance needs its object context attached before any accessor runs, so the
     * constructor injects it; a plain new Company() skips this and keeps values in its own fields.
     */
    public Company() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Long getLogoId() {
        return realmGet$logoId();
    }

    public void setLogoId(Long logoId) {
        realmSet$logoId(logoId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Company)) return false;

        Company company = (Company) o;
        // Only the id is compared, so two instances with the same id but different names are
        // equal; the instanceof check above also lets proxy subclasses match.
        if (realmGet$id() != company.realmGet$id()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, e.g. id 0x100000002
        // gives 1 ^ 2 = 3; this agrees with equals because both depend on the id only.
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

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public Long realmGet$logoId() {
        return this.logoId;
    }

    public void realmSet$logoId(Long value) {
        this.logoId = value;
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
}
