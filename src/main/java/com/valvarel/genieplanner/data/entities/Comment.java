package com.valvarel.genieplanner.data.entities;

/**
 * A comment posted on a package; sent as the bare request body, not stored.
 */
public class Comment {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
