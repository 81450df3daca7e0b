package com.weldanex.medicaldoctorapp.tools.wheel;

/**
 * Wheel item
 */
public interface IWheelContent {
    /**
     * Gets item text
     */
    String getContent();
}
