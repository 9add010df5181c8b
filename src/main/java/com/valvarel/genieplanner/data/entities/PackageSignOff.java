package com.valvarel.genieplanner.data.entities;

/**
 * Body of a sign-off, sent under the "package" key of SignOffRequestDto.
 */
public class PackageSignOff {
    private String hash;
    private boolean signOff;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSignOff(boolean signOff) {
        this.signOff = signOff;
    }
}
