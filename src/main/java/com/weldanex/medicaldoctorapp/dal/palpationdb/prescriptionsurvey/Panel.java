/*
 * Holds one survey panel's ordered list of questions; the setter and getter pass the same list
 * object through without copying it.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey;

import java.util.List;

/**
 * 问卷的一个面板（一组题目），由 palpation_question.question_model 的 JSON 解析而来。
 */
public class Panel {
    private List<Question> questionList;

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }
}
