package com.valvarel.genieplanner.data.entities;

/**
 * What the beats feed shows of one activity entry.
 */
public interface IBeat {
    BeatAction getAction();

    Long getUserId();

    Long getItemId();

    String getItemType();

    BeatContents getContent();

    boolean isItemArchived();
}
