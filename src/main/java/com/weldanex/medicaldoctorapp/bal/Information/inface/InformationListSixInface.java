/*
 * Subtype of InformationListInface that declares no additional methods.
 */
package com.weldanex.medicaldoctorapp.bal.Information.inface;

public interface InformationListSixInface extends InformationListInface{

}
