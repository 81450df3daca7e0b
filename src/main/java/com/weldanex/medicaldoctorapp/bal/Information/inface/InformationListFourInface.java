/*
 * Subtype of InformationListInface that adds no further methods.
 */
package com.weldanex.medicaldoctorapp.bal.Information.inface;

public interface InformationListFourInface extends  InformationListInface {

}
