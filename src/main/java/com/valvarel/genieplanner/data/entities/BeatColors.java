/*
 * Declares an enum with no constants, so it has no values.
 */
package com.valvarel.genieplanner.data.entities;

public enum BeatColors { ;
}
