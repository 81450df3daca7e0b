/*
 * First relationship layer: the questionnaire application, its audit, the apply relationship id
 * that is copied into new audits, and a result number, on top of the inherited succeed value.
 */
package com.weldanex.medicaldoctorapp.dal.relationship;

import com.weldanex.medicaldoctorapp.dal.apply.ApplyCode;
import com.weldanex.medicaldoctorapp.dal.audit.AuditCode;

public class RelationshipFirst extends RelationshipLayerData
{
    public ApplyCode mApplyCode;
    public AuditCode mAuditCode;
    public String applyRelationshipId;
    public int result;
    public ApplyCode getmApplyCode() {
        return mApplyCode;
    }
    public void setmApplyCode(ApplyCode mApplyCode) {
        this.mApplyCode = mApplyCode;
    }
    public AuditCode getmAuditCode() {
        return mAuditCode;
    }
    public void setmAuditCode(AuditCode mAuditCode) {
        this.mAuditCode = mAuditCode;
    }
    
}
