/*
 * Application record whose constructor fixes its type to Applytype_ApplyServe; it adds a serveId
 * and a ServeQusetionnaire.
 */
package com.weldanex.medicaldoctorapp.dal.apply;

import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

public class ApplyServe extends ApplyBase {
    public String serveId;
    public ServeQusetionnaire mServeQusetionnaire;

    public ApplyServe(){
        setApplytype(Applytype_ApplyServe);
    }

}
