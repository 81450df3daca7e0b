/*
 * Abstract base that only holds a public RelationshipThreeInface listener for subclasses and
 * callers to set.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipthreeab;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipThreeInface;

public abstract class RelationshipThreeAb {

    public RelationshipThreeInface mRelationshipThreeInface;


}
