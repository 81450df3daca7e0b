/*
 * Screen callback for first-level relationship lists: it receives a page of patients with a
 * boolean msg flag, plus separate stop and load-more flags.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.inface;

import com.weldanex.medicaldoctorapp.dal.patient.Patient;

import java.util.List;

/**
 * 关系建立一级接口
 */
public interface RelationshipFirstInface {

    public void getRelationshipFirstPassData(List<Patient> mListDatas, boolean msg);

    public void getDataStopState(boolean stopState);

    public void getDataMoreState(boolean moreState);
}
