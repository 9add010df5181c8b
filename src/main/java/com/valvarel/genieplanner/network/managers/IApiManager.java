/*
 * Contract for managers whose locally cached data can be wiped on request.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

public interface IApiManager {
    void invalidateCache(Context applicationContext);
}
