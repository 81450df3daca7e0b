/*
 * Subtype of InformationListInface that declares no methods of its own.
 */
package com.weldanex.medicaldoctorapp.bal.Information.inface;

public interface InformationListFiveInface extends InformationListInface{

}
