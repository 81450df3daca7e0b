/*
 * Listener for paged ServeBase data: one method delivers a list with a pull-up flag, and the other
 * two report the more-data and stop states as booleans.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface;

import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.List;

public interface RelationshipSecondPassInface {

    public void getRelationshipSecondPassData(List<ServeBase>serveBaseList, boolean pullup);
    public void getPassDataMoreState(boolean state);
    public void getPassDataStopState(boolean state);

}
