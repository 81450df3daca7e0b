/*
 * Screen callback for the second-level list awaiting customer payment: it receives a page of
 * ServeBase items with a boolean msg flag, plus stop and load-more flags.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.inface;

import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.List;

/**
 * 关系建立二级界面
 */
public interface RelationshipSecondInface {
    public void getRelationshipSecondStayData(List<ServeBase> mListDatas, boolean msg);

    public void getStayDataStopState(boolean stopState);

    public void getStayDataMoreState(boolean moreState);
}
