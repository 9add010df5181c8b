package com.valvarel.genieplanner.data.entities;

import java.util.Date;

/**
 * A feed entry wrapping a Beat; the IBeat accessors delegate to that beat.
 */
public interface IBeatComponent extends IBeat {
    Beat getBeat();

    Date getCreatedAt();

    long getId();
}
