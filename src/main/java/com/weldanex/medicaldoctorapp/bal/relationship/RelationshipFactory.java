/*
 * Builds one RelationshipImpl on the first request, runs its init once, and returns that same
 * instance to every later caller as the shared relationship logic.
 */
package com.weldanex.medicaldoctorapp.bal.relationship;

import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.impl.RelationshipImpl;

/**
 *
 *         代表工厂
 */

public class RelationshipFactory {
    private static RelationshipAb mRelationshipAb;

    public static RelationshipAb getRelationshipAb() {
        if (mRelationshipAb == null) {
            mRelationshipAb = new RelationshipImpl();
            mRelationshipAb.init();
        }
        return mRelationshipAb;
    }
}
