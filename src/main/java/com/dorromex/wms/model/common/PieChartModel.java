package com.dorromex.wms.model.common;

/**
 * One slice of a pie chart and its legend row. ratio is a primitive float, so a missing value
 * reads as 0.
 */
public class PieChartModel {

    /**
     * title : 标题
     * count : 数量
     * number : 数量 (count 为空时显示)
     * ratio : 占比
     */

    private String title;
    private String count;
    private String number;
    private float ratio;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
