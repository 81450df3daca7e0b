/*
 * Declares the contract for relationship-building logic as paired request and reply methods. The
 * pairs cover first-level patient lists, first-level questionnaire audits, second-level
 * service-package lists and second-level service questionnaire audits. Request methods take a
 * screen callback, and reply methods carry results back toward that callback. The public fields
 * hold the sub-handlers an implementation creates and reuses, so a request and its later reply
 * meet through these shared fields.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipSecondInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstAllAuditAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstAuditAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstPassAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstStayAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.inface.RelationshipFirstAuditInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.RelationshipSecondAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondAuditInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondPassInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipthreeab.RelationshipThreeAb;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.List;
import java.util.Map;

/**
 * 关系建立的抽象代表
 */
public abstract class RelationshipAb {
    public Map mRelationshipFirstMap;//一级关系建议数据

    /**
     * Shared by the second-level stay, pass and service questionnaire work in the implementation;
     * the handler keeps one callback field for each of them.
     */
    public RelationshipSecondAb mRelationshipSecondAb;//服务包二级关系建议数据
    public RelationshipThreeAb mRelationshipThreeAb;//服务包三级关系建议数据

    /**
     * Each of these four first-level handlers is created by its matching request method the first
     * time it is needed, then reused for later requests.
     */
    public RelationshipFirstPassAb mRelationshipFirstPassAb;//第一个建议通过数据接口
    public RelationshipFirstStayAb mRelationshipFirstStayAb;//第一个建议待审核数据接口
    public RelationshipFirstAuditAb mRelationshipFirstAuditAb;//第一个建议审核数据接口
    public RelationshipFirstAllAuditAb mRelationshipFirstAllAuditAb;//第一个建议审核全数据接口

    /**
     * Called once by RelationshipFactory right after construction, before the instance is handed
     * out.
     */
    public abstract void init();

    //关系建立一级界面通过数据
    public abstract void FindRelationshipFirstPassData(String begin,String pagesize, String doctorid,String type,RelationshipFirstInface relationshipFirstInface);

    //关系建立一级界面待审核数据
    public abstract void FindRelationshipFirstStayData(String begin,String pagesize, String doctorid,String type,RelationshipFirstInface relationshipFirstInface);

    //关系建立一级界面服务包全部建议数据
    public abstract void FindRelationshipFirstAllAuditData(String begin,String pagesize, String doctorid,String type,RelationshipFirstInface relationshipFirstInface);

    //关系建立一级界面数据
    public abstract void getRelationshipFirstPassData(List<Patient> mListDatas,String type, boolean msg);

    /**
     * The type value picks which first-level list this stop flag belongs to, using the same values
     * as getRelationshipFirstPassData.
     */
    public abstract void getDataStopState(boolean stopState, String type);

    /**
     * The load-more flag is routed by type in the same way as the stop flag.
     */
    public abstract void getDataMoreState(boolean moreState, String type);

    //----------------------设置数据----------------------------------

    //查询审核问卷
    public abstract void FindQuestBase(String doctorid,String patientid,RelationshipFirstAuditInface relationshipFirstAuditInface);
    //问卷
    public abstract void qusetUinrl(QusetionnaireBase qusetionnaireBase, boolean type);
    //建议结果
    public abstract void relationshipFirstAuditResult(String type, int result, boolean finish);
    //设置第一个关系建档建议审核的结果
    public abstract void setRelationshipFirstResult(String type,String patientid,String doctorid);


    //关系建立二级界面等客户付款数据
    public abstract void FidnRelationshipSecondStayData(String begin,String pagesize, String doctorid,String patientid,String type,RelationshipSecondInface relationshipSecondInface);

    //关系建立二级界面数据
    public abstract void getRelationshipSecondStayData(List<ServeBase> mListDatas,boolean msg);
    /**
     * Stop and more flags for the second-level stay list take no type, because only one stay
     * callback receives them.
     */
    public abstract void getStayDataStopState(boolean stopState);
    public abstract void getStayDataMoreState(boolean moreState);

    //-----------------------关系建立二级界面数据通过状态
    //关系建立二级界面服务包审核通过数据
    public abstract void FindRelationshipSecondPassData(String begin,String pagesize, String doctorid,String patientid,String type,RelationshipSecondPassInface relationshipSecondPassInface);

    //关系建立二级界面数据
    public abstract void getRelationshipSecondPassData(List<ServeBase> mListDatas,boolean msg);
    /**
     * Stop and more flags for the second-level pass list, likewise untyped and sent to the single
     * pass callback.
     */
    public abstract void getPassDataStopState(boolean stopState);
    public abstract void getPassDataMoreState(boolean moreState);


    //----------------------设置数据----------------------------------

    //查询审核问卷
    public abstract void FindRelationshipSecondServeQuest(String doctorid,String patientid,String serveid,RelationshipSecondAuditInface relationshipSecondAuditInface);
    //问卷
    public abstract void serveQusetUrl(ServeQusetionnaire serveQusetionnaire, boolean type);
    //建议结果
    public abstract void relationshipSecondAuditResult(String type, int result, boolean finish);
    //设置第二个关系建档建议审核的结果
    public abstract void setRelationshipSecondResult(String type,String patientid,String doctorid,String serveid);


}
