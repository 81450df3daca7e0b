/*
 * Holds the separator and validate strings for one option, keyed by optionId; all three fields
 * stay null until their setters run, and no setter checks its input.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurveycss;

public class OptionCss {
    private Integer optionId;
    private String separator;
    private String validate;

    public Integer getOptionId() {
        return optionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
