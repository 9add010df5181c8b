package com.valvarel.genieplanner.data.entities;

import java.util.Date;

/**
 * A stored entity identified by its server id and versioned by the server's hash, which the
 * compare_all synchronisation sends back with the id.
 */
public interface IBaseHashedEntity {
    long getId();

    void setId(long id);

    Date getCreatedAt();

    void setCreatedAt(Date createdAt);

    Date getUpdatedAt();

    void setUpdatedAt(Date updatedAt);

    String getHash();

    void setHash(String hash);
}
