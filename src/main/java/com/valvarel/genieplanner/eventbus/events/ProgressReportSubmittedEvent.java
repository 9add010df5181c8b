/*
 * Event carrying a single progress report through the generic DataLoadedEvent payload read by
 * getData.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.ProgressReport;

public class ProgressReportSubmittedEvent extends DataLoadedEvent<ProgressReport> {

    public ProgressReportSubmittedEvent(ProgressReport data) {
        super(data);
    }
}
