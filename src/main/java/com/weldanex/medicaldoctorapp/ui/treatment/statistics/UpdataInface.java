/*
 * Declares one callback, State, that takes no arguments and returns nothing.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.statistics;

public interface UpdataInface {

    public abstract void State();
}
