package com.weldanex.medicaldoctorapp.tools.wheel;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

  /**
   * The number of items the wheel can request through getItem.
   */
  int getItemsCount();

  String getItem(int index);

  /**
     * Gets maximum item length.
     * @return the maximum item length
     */
    int getMaximumLength();
}
