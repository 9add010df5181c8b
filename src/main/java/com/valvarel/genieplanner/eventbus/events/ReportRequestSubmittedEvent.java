/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.valvarel.genieplanner.eventbus.events;

public class ReportRequestSubmittedEvent {
}
