/*
 * Request body that nests the tag payload under the field tag.
 */
package com.valvarel.genieplanner.data.dto;

public class SaveTagsRequestDto {
    public SaveTagsRequestInternalDto tag;
}
