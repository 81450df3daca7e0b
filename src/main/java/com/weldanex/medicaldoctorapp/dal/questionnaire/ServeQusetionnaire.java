/*
 * Serve-level questionnaire whose url uses the second-layer address and carries the questionnaire
 * id; the inherited setQusetionnaireUrl reaches this version through overriding.
 */
package com.weldanex.medicaldoctorapp.dal.questionnaire;

import com.weldanex.medicaldoctorapp.tools.Constant;

public class ServeQusetionnaire extends QusetionnaireBase
{
    public String questionnaireServerUrl = Constant.Url_RelationshipSecond_Quest;
    
    //获取问卷URL
    @Override
    public String spellQusettionnairUrl(String qusetionnaireid,String patientid)
    {
        // For id "q3" the result is the server url followed by "?id=q3&clientType=1".
        StringBuffer url = new StringBuffer(questionnaireServerUrl);
        url.append("?");
        url.append("id="+qusetionnaireid);
        url.append("&clientType="+"1");
        
        return url.toString();
    }
    
    @Override
    public void setQusetionnaireUrl(String qusetionnaireid,String patientid) {
        this.QusetionnaireUrl = spellQusettionnairUrl(qusetionnaireid,patientid);
    }
    
}
