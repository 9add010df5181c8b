/*
 * Request body that nests a DeviceDto under the field device.
 */
package com.valvarel.genieplanner.data.dto;

public class RegisterDeviceRequestDto {
    public DeviceDto device;

    public RegisterDeviceRequestDto(DeviceDto device) {
        this.device = device;
    }
}
