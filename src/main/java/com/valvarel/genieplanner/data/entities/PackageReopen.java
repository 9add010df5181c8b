package com.valvarel.genieplanner.data.entities;

/**
 * Body of a reopening (unsign-off), sent under the "package" key of ReopenPackageRequestDto.
 */
public class PackageReopen {
    private String hash;
    private double progress;
    private String comment;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
