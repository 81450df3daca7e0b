/*
 * Declares the contract for loading one page of patients still waiting for first-assessment
 * review, by type; the rows belong in mPatientList and results go through mRelationshipAb, both
 * public so the owner can wire or read them.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.List;

/**
 * 一次评估-待审核的model层
 *
 */
public abstract class RelationshipFirstStayAb {


    public RelationshipAb mRelationshipAb    ;
    public RelationshipFirstInface mRelationshipFirstInface;
    public List<Patient>  mPatientList;

    /**
     * 查询待审核病人信息--要根据类型查询
     */
    public abstract void FindRelationshipFirstStayData(String begin,String pageSize, String doctorid, String type);



}
