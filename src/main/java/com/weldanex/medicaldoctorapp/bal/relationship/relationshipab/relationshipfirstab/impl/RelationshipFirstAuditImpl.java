/*
 * Relays the first-assessment audit between the data layer and mRelationshipAb. Questionnaire data
 * is read synchronously from the RelatinshipDataAll singleton, audit submissions are handed to it
 * together with this object, and backAuditrusltToUi passes results on unchanged.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl;

import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstAuditAb;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.dal.relationship.RelatinshipDataAll;

public class RelationshipFirstAuditImpl extends RelationshipFirstAuditAb {


    /**
     * 返回问卷调查结果数据
     *
     * @param doctorid
     * @param patientid
     */
    @Override
    public void FindQuestBase(String doctorid, String patientid) {
        QusetionnaireBase qusetionnaireBase = RelatinshipDataAll.getRelatinshipDataAll().getQusetionnaireBase(doctorid, patientid);
        mRelationshipAb.qusetUinrl(qusetionnaireBase, true);
    }

    @Override
    public void setRelationshipFirstResult(String type, String patientid, String doctorid) {
        // Passing this gives the data layer a reference back to this object, along with the audit
        // type and both ids.
        RelatinshipDataAll.getRelatinshipDataAll().setRelationshipFirstResult(type, patientid, doctorid, this);

    }

    @Override
    public void backAuditrusltToUi(String type, int resultMsg, boolean isSuccess) {
        mRelationshipAb.relationshipFirstAuditResult(type, resultMsg, isSuccess);

    }
}
