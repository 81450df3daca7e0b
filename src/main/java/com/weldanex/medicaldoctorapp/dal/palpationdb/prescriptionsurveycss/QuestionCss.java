/*
 * Groups per-question settings: a location, the question id qustionId, an isLine value, and a list
 * of OptionCss entries that each carry their own optionId.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurveycss;

import java.util.List;

public class QuestionCss {
    private Integer location;
    private Integer qustionId;
    private Integer isLine;
    /**
     * Package-private, so classes in this package can read or replace the list directly;
     * setOptionCss stores the given list itself rather than a copy.
     */
    List<OptionCss> optionCss;
    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public Integer getQustionId() {
        return qustionId;
    }

    public void setQustionId(Integer qustionId) {
        this.qustionId = qustionId;
    }
    public Integer getIsLine() {
        return isLine;
    }

    public void setIsLine(Integer isLine) {
        this.isLine = isLine;
    }

    public List<OptionCss> getOptionCss() {
        return optionCss;
    }

    public void setOptionCss(List<OptionCss> optionCss) {
        this.optionCss = optionCss;
    }
}
