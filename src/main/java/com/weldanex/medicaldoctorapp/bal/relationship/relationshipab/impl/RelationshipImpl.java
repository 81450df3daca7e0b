/*
 * Routes relationship-building requests from screens to sub-handlers that are created lazily, and
 * relays their results back to the screen callbacks. Each Find method creates its sub-handler on
 * first use, gives it this object as mRelationshipAb, stores the caller's callback on it, and then
 * starts the query. The get and result methods are the return path: they read the sub-handler
 * again and call the callback stored there. Each of them therefore depends on the matching Find
 * call having run first. First-level list results are routed by a type string, while second-level
 * stay, pass and audit work share one sub-handler that keeps a separate callback for each.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.impl;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipSecondInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl.RelationshipFirstAllAuditImpl;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl.RelationshipFirstAuditImpl;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl.RelationshipFirstPasslmpl;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.impl.RelationshipFirstStaylmpl;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.inface.RelationshipFirstAuditInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.impl.RelationshipSecondImpl;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondAuditInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondPassInface;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.List;

/**
 *
 *         bal 逻辑处理 关系建档的实现类
 */

public class RelationshipImpl extends RelationshipAb {


    /**
     * Does nothing; each sub-handler is instead built on demand by the first Find call that needs
     * it.
     */
    @Override
    public void init() {
    }

    /**
     * 关系建立一级界面通过数据--项目
     *
     * @param doctorid             用户id
     * @param relationshipFirstInface 界面接口
     */
    @Override
    public void FindRelationshipFirstPassData(String begin, String pagesize, String doctorid, String type, RelationshipFirstInface relationshipFirstInface) {
        // The pass handler is built only once and kept in the shared field, so later page requests
        // reuse it rather than starting fresh.
        if (mRelationshipFirstPassAb == null) {
            mRelationshipFirstPassAb = new RelationshipFirstPasslmpl();
        }
        // Both assignments run on every call, not just the first, so results this handler reports
        // go to the most recent caller's callback.
        mRelationshipFirstPassAb.mRelationshipAb = this;
        mRelationshipFirstPassAb.mRelationshipFirstInface = relationshipFirstInface;
        // begin and pagesize are passed through unchanged as strings; getRelationshipFirstPassData
        // sends replies tagged "1" back to this handler's callback.
        mRelationshipFirstPassAb.FindRelationshipFirstPassData(begin,pagesize, doctorid,type);

    }
    /**
     * 关系建立一级界面等客户审核数据--项目
     *
     * @param doctorid             用户id
     * @param relationshipFirstInface 界面接口
     */
    @Override
    public void FindRelationshipFirstStayData(String begin, String pagesize, String doctorid,String type, RelationshipFirstInface relationshipFirstInface) {
        // Follows the same create-once, rebind-every-call pattern as the pass handler; replies
        // tagged "0" are routed to this handler's callback.
        if (mRelationshipFirstStayAb == null) {
            mRelationshipFirstStayAb = new RelationshipFirstStaylmpl();
        }
        mRelationshipFirstStayAb.mRelationshipAb = this;
        mRelationshipFirstStayAb.mRelationshipFirstInface = relationshipFirstInface;
        mRelationshipFirstStayAb.FindRelationshipFirstStayData(begin,pagesize, doctorid,type);

    }
    /**
     * 关系建立一级界面预约项目的全部建议数据--项目
     *
     * @param doctorid             用户id
     * @param relationshipFirstInface 界面接口
     */
    @Override
    public void FindRelationshipFirstAllAuditData(String begin, String pagesize, String doctorid,String type, RelationshipFirstInface relationshipFirstInface) {
        // Follows the same pattern again; replies tagged "3" reach this handler's callback.
        if (mRelationshipFirstAllAuditAb == null) {
            mRelationshipFirstAllAuditAb = new RelationshipFirstAllAuditImpl();
        }
        mRelationshipFirstAllAuditAb.mRelationshipAb = this;
        mRelationshipFirstAllAuditAb.mRelationshipFirstInface = relationshipFirstInface;
        mRelationshipFirstAllAuditAb.FindRelationshipFirstAllAuditData(begin,pagesize, doctorid,type);

    }

    @Override
    public void getRelationshipFirstPassData(List<Patient> mListDatas, String type,boolean msg) {
        // Routes a page of patients by type: "1" goes to the pass handler's callback, "0" to the
        // stay handler's and "3" to the all-audit handler's. Any other value, including null, is
        // dropped without a call, and putting the constant first keeps a null type from throwing.
        // The chosen handler must already exist from its Find call, or reading its field throws
        // NullPointerException. For example, type "0" after FindRelationshipFirstStayData reaches
        // that call's callback.
        if ("1".equals(type)) {
            mRelationshipFirstPassAb.mRelationshipFirstInface.getRelationshipFirstPassData(mListDatas,msg);
        }else if ("0".equals(type)){
            mRelationshipFirstStayAb.mRelationshipFirstInface.getRelationshipFirstPassData(mListDatas,msg);
        }else if ("3".equals(type)){
            mRelationshipFirstAllAuditAb.mRelationshipFirstInface.getRelationshipFirstPassData(mListDatas,msg);
        }
    }

    @Override
    public void getDataStopState(boolean stopState, String type) {
        // Uses the same type routing as the list result, so a stop flag lands on the same screen
        // callback as its data.
        if ("1".equals(type)) {
            mRelationshipFirstPassAb.mRelationshipFirstInface.getDataStopState(stopState);
        }else if ("0".equals(type)){
            mRelationshipFirstStayAb.mRelationshipFirstInface.getDataStopState(stopState);
        }else if ("3".equals(type)){
            mRelationshipFirstAllAuditAb.mRelationshipFirstInface.getDataStopState(stopState);
        }
    }

    @Override
    public void getDataMoreState(boolean moreState, String type) {
        // Routes the load-more flag the same way; unknown types are ignored.
        if ("1".equals(type)) {
            mRelationshipFirstPassAb.mRelationshipFirstInface.getDataMoreState(moreState);
        }else if ("0".equals(type)){
            mRelationshipFirstStayAb.mRelationshipFirstInface.getDataMoreState(moreState);
        }else if ("3".equals(type)){
            mRelationshipFirstAllAuditAb.mRelationshipFirstInface.getDataMoreState(moreState);
        }
    }


    //查询审核问卷
    @Override
    public void FindQuestBase(String doctorid, String patientid ,RelationshipFirstAuditInface relationshipFirstAuditInface) {
        // The audit handler is created once and reused; its callback is replaced each time a
        // questionnaire is looked up.
        if (mRelationshipFirstAuditAb == null) {
            mRelationshipFirstAuditAb = new RelationshipFirstAuditImpl();
        }
        mRelationshipFirstAuditAb.mRelationshipAb = this;
        mRelationshipFirstAuditAb.mRelationshipFirstAuditInface = relationshipFirstAuditInface;
        mRelationshipFirstAuditAb.FindQuestBase(doctorid, patientid);
    }
    //问卷
    @Override
    public void qusetUinrl(QusetionnaireBase qusetionnaireBase, boolean type){
        // Forwards the questionnaire to the callback set by the latest FindQuestBase; calling this
        // before any FindQuestBase throws NullPointerException because the handler field is still
        // null.
        mRelationshipFirstAuditAb.mRelationshipFirstAuditInface.qusetUinrl(qusetionnaireBase,type);
    }
    //建议结果
    @Override
    public void relationshipFirstAuditResult(String type, int result, boolean finish){
        // Relays the type, the result code and the finish flag unchanged to that same callback.
        mRelationshipFirstAuditAb.mRelationshipFirstAuditInface.relationshipFirstAuditResult(type,result,finish);
    }
    //设置第一个关系建档建议审核的结果
    @Override
    public void setRelationshipFirstResult(String type,String patientid,String doctorid){
        // Unlike the two relays above, this calls the audit handler itself rather than its
        // callback, and it also needs FindQuestBase to have run first.
        mRelationshipFirstAuditAb.setRelationshipFirstResult(type,patientid,doctorid);
    }


    /*************************************************************************************************/
    //*******************一级审核状态 序对于成功后的二级关系建立*******************************************
    /*************************************************************************************************/
    //关系建立二级界面等客户付款数据
    @Override
    public void FidnRelationshipSecondStayData(String begin, String pagesize, String doctorid, String patientid ,String type, RelationshipSecondInface relationshipSecondInface) {
        // One second-level handler is shared by the stay, pass and service questionnaire requests
        // below, and whichever of them runs first creates it.
        if (mRelationshipSecondAb == null) {
            mRelationshipSecondAb = new RelationshipSecondImpl();
        }
        // Only the stay callback field is replaced here, so callbacks set earlier by the pass or
        // questionnaire requests stay in place on the shared handler.
        mRelationshipSecondAb.mRelationshipAb = this;
        mRelationshipSecondAb.mRelationshipSecondInface = relationshipSecondInface;
        mRelationshipSecondAb.FidnRelationshipSecondStayData(begin,pagesize, doctorid, patientid,type);
    }
    /**
     * 关系建立二级界面等客户付款数据
     *
     * @param mListDatasServeBase 服务包数据
     * @param msg                 网络是否请求成功信息
     */
    @Override
    public void getRelationshipSecondStayData(List<ServeBase> mListDatasServeBase, boolean msg) {
        // Reply path for the stay list; it needs the stay callback set by
        // FidnRelationshipSecondStayData, otherwise the handler or callback read is null.
        mRelationshipSecondAb.mRelationshipSecondInface.getRelationshipSecondStayData(mListDatasServeBase, msg);
    }

    /**
     * 获取在等客户付款数据 停止状态
     */
    @Override
    public void getStayDataStopState(boolean stopState) {
        // Stop flags for the stay list go to the same stay callback as its data.
        mRelationshipSecondAb.mRelationshipSecondInface.getStayDataStopState(stopState);
    }

    /**
     * 停留状态 继续获取数据
     */
    @Override
    public void getStayDataMoreState(boolean moreState) {
        // Load-more flags for the stay list also go to the stay callback.
        mRelationshipSecondAb.mRelationshipSecondInface.getStayDataMoreState(moreState);
    }

    //关系建立二级界面二级建议审核通过数据
    @Override
    public void FindRelationshipSecondPassData(String begin, String pagesize, String doctorid, String patientid ,String type, RelationshipSecondPassInface relationshipSecondPassInface) {
        // Reuses the shared handler created by the stay request, or creates it if this is the
        // first second-level call.
        if (mRelationshipSecondAb == null) {
            mRelationshipSecondAb = new RelationshipSecondImpl();
        }
        mRelationshipSecondAb.mRelationshipAb = this;
        // Sets only the pass callback and leaves the stay and audit callbacks untouched.
        mRelationshipSecondAb.mRelationshipSecondPassInface = relationshipSecondPassInface;
        mRelationshipSecondAb.FindRelationshipSecondPassData(begin,pagesize, doctorid, patientid,type);
    }

    /**
     * 关系建立二级界面二级建议审核通过数据
     *
     * @param mListDatasServeBase 服务包数据
     * @param msg                 网络是否请求成功信息
     */
    @Override
    public void getRelationshipSecondPassData(List<ServeBase> mListDatasServeBase, boolean msg) {
        // Reply path for the pass list; it reads the pass callback, so
        // FindRelationshipSecondPassData must have run before.
        mRelationshipSecondAb.mRelationshipSecondPassInface.getRelationshipSecondPassData(mListDatasServeBase, msg);
    }

    /**
     * 获取二级建议审核通过数据 停止状态
     */
    @Override
    public void getPassDataStopState(boolean stopState) {
        // Stop flags for the pass list go to the same pass callback as the pass data.
        mRelationshipSecondAb.mRelationshipSecondPassInface.getPassDataStopState(stopState);
    }

    /**
     * 二级建议审核通过数据 状态 继续获取数据
     */
    @Override
    public void getPassDataMoreState(boolean moreState) {
        // Load-more flags for the pass list also go to the pass callback.
        mRelationshipSecondAb.mRelationshipSecondPassInface.getPassDataMoreState(moreState);
    }

    //关系建立二级界面查询服务包问卷
    @Override
    public void FindRelationshipSecondServeQuest(String doctorid, String patientid,String serveid, RelationshipSecondAuditInface relationshipSecondAuditInface) {
        // Uses the shared handler again, so a questionnaire lookup can be the call that creates
        // it.
        if (mRelationshipSecondAb == null) {
            mRelationshipSecondAb = new RelationshipSecondImpl();
        }
        mRelationshipSecondAb.mRelationshipAb = this;
        // Stores the audit callback that serveQusetUrl and relationshipSecondAuditResult later
        // call.
        mRelationshipSecondAb.mRelationshipSecondAuditInface = relationshipSecondAuditInface;
        mRelationshipSecondAb.FindRelationshipSecondServeQuest(doctorid, patientid,serveid);
    }
    //问卷
    @Override
    public void serveQusetUrl(ServeQusetionnaire serveQusetionnaire, boolean type){
        // Forwards the service questionnaire to the stored audit callback.
        mRelationshipSecondAb.mRelationshipSecondAuditInface.serveQusetUrl(serveQusetionnaire,type);
    }
    //建议结果
    @Override
    public void relationshipSecondAuditResult(String type, int result, boolean finish){
        // Relays the second-level audit outcome unchanged to the same audit callback.
        mRelationshipSecondAb.mRelationshipSecondAuditInface.relationshipSecondAuditResult(type,result,finish);
    }
    //设置第二个关系建档建议审核的结果
    @Override
    public void setRelationshipSecondResult(String type,String patientid,String doctorid,String serveid){
        // Calls the shared handler itself, not a callback, passing serveid along with the patient
        // and doctor ids; it requires a prior second-level Find call so the handler exists.
        mRelationshipSecondAb.setRelationshipSecondResult(type,patientid,doctorid,serveid);
    }
}
