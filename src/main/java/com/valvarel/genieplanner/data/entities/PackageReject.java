package com.valvarel.genieplanner.data.entities;

/**
 * Body of a progress rejection, sent under the "package" key of RejectRequestDto.
 */
public class PackageReject {
    private String hash;
    private double actualProgress;
    private String comment;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setActualProgress(double actualProgress) {
        this.actualProgress = actualProgress;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
