/*
 * Holds one questionnaire's id, name, template url, creation time and patient-facing url, with
 * plain setters and getters. setQusetionnaireUrl derives the url by calling spellQusettionnairUrl,
 * which subclasses override, so the shape of the stored url follows the object's runtime type.
 */
package com.weldanex.medicaldoctorapp.dal.questionnaire;

import com.weldanex.medicaldoctorapp.tools.Constant;

public class QusetionnaireBase 
{
    public String qusetionnaireId;
    public String qusetionnaireName;
    public String qusetionnaireModelUrl;
    public String createTime;
    public String QusetionnaireUrl;
    /**
     * Copied from the constant when the object is built, so a later change to this field affects
     * only urls spelled afterwards.
     */
    public String questionnairebaseUrl = Constant.Url_RelationshipFirst_Quest;
    public String getQusetionnaireId() {
        return qusetionnaireId;
    }
    
    //设置问卷ID
    public void setQusetionnaireId(String qusetionnaireId) {
        this.qusetionnaireId = qusetionnaireId;
    }
    
    //获取问卷名称
    public String getQusetionnaireName() {
        return qusetionnaireName;
    }
    
    //设置问卷名称
    public void setQusetionnaireName(String qusetionnaireName) {
        this.qusetionnaireName = qusetionnaireName;
    }
    
    //获取问卷模版URL
    public String getQusetionnaireModelUrl() {
        return qusetionnaireModelUrl;
    }
    
    //设置问卷模版URL
    public void setQusetionnaireModelUrl(String qusetionnaireModelUrl) {
        this.qusetionnaireModelUrl = qusetionnaireModelUrl;
    }
    
    //获取问卷创建时间
    public String getCreateTime() {
        return createTime;
    }
    
    //设置问卷创建时间
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    //获取问卷URL
    public String getQusetionnaireUrl() {
        return QusetionnaireUrl;
    }
    
    //设置问卷URL
    public void setQusetionnaireUrl(String qusetionnaireid,String patientid) {
        this.QusetionnaireUrl = spellQusettionnairUrl(qusetionnaireid,patientid);
    }
    
    //获取问卷URL
    public String spellQusettionnairUrl(String qusetionnaireid,String patientid)
    {
        // For patient "p7" the result is the base url followed by
        // "?userId=p7&questionnaireType=0&clientType=1". The id is appended without escaping, and
        // a null patientid appears as the text null.
        StringBuffer url = new StringBuffer(questionnairebaseUrl);
        url.append("?");
        url.append("userId="+patientid);
        url.append("&questionnaireType="+"0");
        url.append("&clientType="+"1");
        
        return url.toString();
    }
}
