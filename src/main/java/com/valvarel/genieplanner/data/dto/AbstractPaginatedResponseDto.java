/*
 * Base class for paged beat responses: it holds the page counters, and each subclass returns its
 * own beat list through getBeats.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.IBeatComponent;

import java.util.List;

public abstract class AbstractPaginatedResponseDto {
    public PaginationPagesDto pages;

    public abstract List<? extends IBeatComponent> getBeats();
}
