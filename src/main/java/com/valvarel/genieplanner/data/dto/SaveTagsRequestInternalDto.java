/*
 * Holds a tag name, which starts as an empty string rather than null.
 */
package com.valvarel.genieplanner.data.dto;

public class SaveTagsRequestInternalDto {
    public String name = "";
}
