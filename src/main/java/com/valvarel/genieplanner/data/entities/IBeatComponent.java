/*
 * Lets a feed entry act as an IBeat by forwarding all six IBeat accessors to the wrapped Beat, so
 * implementers supply only getBeat, getCreatedAt and getId.
 */
package com.valvarel.genieplanner.data.entities;

import java.util.Date;

/**
 * A feed entry wrapping a Beat; by default the IBeat accessors delegate to that beat.
 */
public interface IBeatComponent extends IBeat {
    /**
     * Must not return null, because every default accessor dereferences it and would throw
     * NullPointerException.
     */
    Beat getBeat();

    Date getCreatedAt();

    long getId();

    @Override
    default BeatAction getAction() {
        return getBeat().getAction();
    }

    @Override
    default Long getUserId() {
        return getBeat().getUserId();
    }

    @Override
    default Long getItemId() {
        return getBeat().getItemId();
    }

    @Override
    default String getItemType() {
        return getBeat().getItemType();
    }

    @Override
    default BeatContents getContent() {
        return getBeat().getContent();
    }

    @Override
    default boolean isItemArchived() {
        return getBeat().isItemArchived();
    }
}
