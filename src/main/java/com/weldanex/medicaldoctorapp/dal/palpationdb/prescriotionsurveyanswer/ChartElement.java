/*
 * Keeps one chart entry's fields exactly as passed to the constructor; there are no setters, so
 * they stay fixed after creation.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer;

/**
 * 图表的一个元素：名称、数值（单个数值或一组数值 double[]）和颜色。
 */
public class ChartElement {
    private String name;
    private Object value;
    private String color;

    public ChartElement(String name, Object value, String color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
