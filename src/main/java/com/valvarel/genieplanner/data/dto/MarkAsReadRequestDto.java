/*
 * Request body carrying a single lastReadId, which is zero until set.
 */
package com.valvarel.genieplanner.data.dto;

public class MarkAsReadRequestDto {
    public long lastReadId;
}
