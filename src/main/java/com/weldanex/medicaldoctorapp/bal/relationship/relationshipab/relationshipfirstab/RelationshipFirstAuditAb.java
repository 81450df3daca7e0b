/*
 * Declares the first-assessment audit step: FindQuestBase supplies questionnaire data for a doctor
 * and patient, setRelationshipFirstResult submits an audit decision, and backAuditrusltToUi
 * carries the outcome back as a type, an integer message code and a success flag. The public
 * fields are the collaborators and data that an implementation works with and that the owner can
 * wire or read directly.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab;

import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.inface.RelationshipFirstAuditInface;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.dal.relationship.RelationshipFirst;

public abstract class RelationshipFirstAuditAb {
    public RelationshipFirstAuditInface mRelationshipFirstAuditInface;
    public RelationshipAb mRelationshipAb;
    public RelationshipFirst mRelationshipFirst;
    public QusetionnaireBase mQusetionnaireBase;

    /**
     * 返回UI界面本地网络获取问卷数据
     *
     * @param doctorid
     * @param patientid
     */
    public abstract void FindQuestBase(String doctorid, String patientid);

    /**
     * 提交审核结果
     */

    public abstract void setRelationshipFirstResult(String type, String patientid, String doctorid);

    /**
     * 返回审核的结果给UI页面;
     */
    public abstract void backAuditrusltToUi(String type, int resultMsg, boolean isSuccess);
}
