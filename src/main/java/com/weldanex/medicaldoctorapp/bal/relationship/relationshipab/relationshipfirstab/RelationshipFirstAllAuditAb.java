/*
 * Declares the contract for loading one page of patients in the all-audited first-assessment list:
 * an implementation receives paging values, a doctor id and a type, fills the shared mPatientList
 * and reports through mRelationshipAb.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.List;

/**
 * 一次评估--全部审核的model层
 *
 */
public abstract class RelationshipFirstAllAuditAb {
    public RelationshipAb mRelationshipAb;
    public RelationshipFirstInface mRelationshipFirstInface;
    public List<Patient> mPatientList;

    /**
     * 查询已审核病人信息--要根据类型查询
     */

    public abstract void FindRelationshipFirstAllAuditData(String begin, String pageSize, String doctorid, String type);
}
