/*
 * Concrete subclass that adds nothing, so it only makes the inherited listener field instantiable.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipthreeab.impl;

import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipthreeab.RelationshipThreeAb;

public class RelationshipThreelmpl extends RelationshipThreeAb {
}
