/*
 * Carries two independent lists of DataBankColumn objects behind plain getters and setters, plus
 * whatever state PageOracle defines. Nothing here fills, links or checks the lists, and each is
 * null until set.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.List;

public class DataBankColumnAndRoot extends PageOracle {
    private List<DataBankColumn> dataBankColumnlist;
    private List<DataBankColumn> rootDataBankColumnList;

    /**
     * Returns the stored list itself, so edits to it change this object.
     */
    public List<DataBankColumn> getDataBankColumnlist() {
        return dataBankColumnlist;
    }

    public void setDataBankColumnlist(List<DataBankColumn> dataBankColumnlist) {
        this.dataBankColumnlist = dataBankColumnlist;
    }

    public List<DataBankColumn> getRootDataBankColumnList() {
        return rootDataBankColumnList;
    }

    public void setRootDataBankColumnList(List<DataBankColumn> rootDataBankColumnList) {
        this.rootDataBankColumnList = rootDataBankColumnList;
    }
}
