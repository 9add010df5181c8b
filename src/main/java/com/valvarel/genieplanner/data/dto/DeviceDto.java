/*
 * Holds a device UUID, set through the constructor and sent wrapped in RegisterDeviceRequestDto.
 */
package com.valvarel.genieplanner.data.dto;

public class DeviceDto {
    public String deviceUuid;

    public DeviceDto(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
}
