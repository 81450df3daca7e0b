/*
 * Holds one survey question's name and its list of Options; both are plain fields behind
 * accessors, and the list is stored as passed in.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey;

import java.util.List;

/**
 * 问卷中的一道题：题目名称和它的选项。
 */
public class Question {
    private String name;
    private List<Options> optionList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Options> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<Options> optionList) {
        this.optionList = optionList;
    }
}
