/*
 * Holds one survey answer option: an id, the option text and a display name, a score, a type
 * string, two Integer flags, a unit string, and separator and validate strings. Every field starts
 * null and each setter stores its argument unchanged, so nothing here checks ranges, format or
 * consistency between fields.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey;

public class Options {
    private Integer id;
    private String option;
    private String optionName;
    private Integer score;
    private String optionTyp;
    /**
     * isDefaultChecked and isUnit are Integer rather than boolean, so they can be null or any
     * number; this class gives no meaning to particular values, and callers that unbox them must
     * handle null first.
     */
    private Integer isDefaultChecked;
    private Integer isUnit;
    private String unit;
    private String separator;
    private String validate;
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



    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getOptionTyp() {
        return optionTyp;
    }

    public void setOptionTyp(String optionTyp) {
        this.optionTyp = optionTyp;
    }

    public Integer getIsDefaultChecked() {
        return isDefaultChecked;
    }

    public void setIsDefaultChecked(Integer isDefaultChecked) {
        this.isDefaultChecked = isDefaultChecked;
    }

    public Integer getIsUnit() {
        return isUnit;
    }

    public void setIsUnit(Integer isUnit) {
        this.isUnit = isUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
