/*
 * Request body carrying one BeatStatus; the constructor replaces the default new BeatStatus with
 * the one passed in, including when that argument is null.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.BeatStatus;

public class MarkAsReadBeatStatusRequestDto {
    public BeatStatus beatsStatus = new BeatStatus();

    public MarkAsReadBeatStatusRequestDto(BeatStatus beatsStatus) {
        this.beatsStatus = beatsStatus;
    }
}
