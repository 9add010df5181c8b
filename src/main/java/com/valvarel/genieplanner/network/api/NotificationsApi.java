/*
 * Registers the device for notifications with a synchronous POST.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.RegisterDeviceRequestDto;

import retrofit.http.Body;
import retrofit.http.POST;

public interface NotificationsApi {
    /**
     * Blocks the calling thread until the server replies.
     */
    @POST("/register_notifications")
    Void registerDevice(
            @Body RegisterDeviceRequestDto requestBody
    );
}
