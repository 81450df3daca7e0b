/*
 * Third layer, which adds only an equal-relationship flag to the inherited succeed value.
 */
package com.weldanex.medicaldoctorapp.dal.relationship;

public class RelationshipThird extends RelationshipLayerData
{
    public boolean mIsEquity;//是否是同等关系
}
