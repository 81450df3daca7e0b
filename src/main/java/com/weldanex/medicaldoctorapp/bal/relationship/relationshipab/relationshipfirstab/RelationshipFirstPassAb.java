/*
 * Declares the contract for loading one page of patients who passed first-assessment review, by
 * type; an implementation keeps the accumulated rows in mPatientList and reports them through
 * mRelationshipAb, both public so the owner can wire or read them.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.List;

/**
 * 一次评估--通过审核的model层
 */
public abstract class RelationshipFirstPassAb {
    public RelationshipAb mRelationshipAb;
    public RelationshipFirstInface mRelationshipFirstInface;
    public List<Patient> mPatientList;


    /**
     * 查询已经通过审核病人信息--要根据类型查询
     */

    public abstract void FindRelationshipFirstPassData(String begin, String pageSize, String doctorid, String type);
}
