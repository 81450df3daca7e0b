package com.weldanex.medicaldoctorapp.bal.relationship.inface;

/**
 * 关系建立三级界面
 */
public interface RelationshipThreeInface {
}
