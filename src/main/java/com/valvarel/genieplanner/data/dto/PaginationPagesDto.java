package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class PaginationPagesDto {
    /**
     * Both fields are 0 when the response omits them, since they are primitives.
     */
    public int all;
    public int current;
}
