/*
 * Holds the storage analysis payload that ApiService.out_put returns as a list: totals kept as
 * Strings, three ranking lists of PieChartModel, and month labels with float sums. It has no
 * logic. Each getter returns the field as stored, and each setter stores the given reference, so a
 * list passed in stays shared with the caller and later changes to it show here. Every field is
 * null until set, so readers must handle a missing value.
 */
package com.dorromex.wms.model.common;

import java.util.List;

public class StorageAnalyseModel {
    /**
     * Kept as a String like every count here, so any numeric parsing or formatting is left to the
     * code that reads it.
     */
    private String put_number_value;
    private String put_number;
    private String out_number_value;
    private String out_number;
    private String put_number_sum;//入库货权数量统计
    private String put_surplus_sum;//入库在库余量统计
    private String out_number_sum;//出库货权数量统计
    private String out_surplus_sum;//出库在库余量统计
    private List<PieChartModel> rank_put_storage_bin;//入库库存排名
    private List<PieChartModel> rank_out_storage_bin;//出库库存排名
    private List<PieChartModel> rank_surplus_storage_bin;//余量库存排名
    /**
     * Month labels. month_put_sum and month_out_sum are separate lists, and nothing in this class
     * keeps their lengths equal to this one, so pairing them by index must check sizes first.
     */
    private List<String> month_list;
    /**
     * Elements are boxed Float, so a null element is possible and unboxing it would throw.
     */
    private List<Float> month_put_sum;
    private List<Float> month_out_sum;

    public String getPut_number_value() {
        return put_number_value;
    }

    public void setPut_number_value(String put_number_value) {
        this.put_number_value = put_number_value;
    }

    public String getPut_number() {
        return put_number;
    }

    public void setPut_number(String put_number) {
        this.put_number = put_number;
    }

    public String getOut_number_value() {
        return out_number_value;
    }

    public void setOut_number_value(String out_number_value) {
        this.out_number_value = out_number_value;
    }

    public String getOut_number() {
        return out_number;
    }

    public void setOut_number(String out_number) {
        this.out_number = out_number;
    }

    public String getPut_number_sum() {
        return put_number_sum;
    }

    public void setPut_number_sum(String put_number_sum) {
        this.put_number_sum = put_number_sum;
    }

    public String getPut_surplus_sum() {
        return put_surplus_sum;
    }

    public void setPut_surplus_sum(String put_surplus_sum) {
        this.put_surplus_sum = put_surplus_sum;
    }

    public String getOut_number_sum() {
        return out_number_sum;
    }

    public void setOut_number_sum(String out_number_sum) {
        this.out_number_sum = out_number_sum;
    }

    public String getOut_surplus_sum() {
        return out_surplus_sum;
    }

    public void setOut_surplus_sum(String out_surplus_sum) {
        this.out_surplus_sum = out_surplus_sum;
    }

    public List<PieChartModel> getRank_put_storage_bin() {
        return rank_put_storage_bin;
    }

    public void setRank_put_storage_bin(List<PieChartModel> rank_put_storage_bin) {
        this.rank_put_storage_bin = rank_put_storage_bin;
    }

    public List<PieChartModel> getRank_out_storage_bin() {
        return rank_out_storage_bin;
    }

    public void setRank_out_storage_bin(List<PieChartModel> rank_out_storage_bin) {
        this.rank_out_storage_bin = rank_out_storage_bin;
    }

    public List<PieChartModel> getRank_surplus_storage_bin() {
        return rank_surplus_storage_bin;
    }

    public void setRank_surplus_storage_bin(List<PieChartModel> rank_surplus_storage_bin) {
        this.rank_surplus_storage_bin = rank_surplus_storage_bin;
    }

    public List<String> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<String> month_list) {
        this.month_list = month_list;
    }

    public List<Float> getMonth_put_sum() {
        return month_put_sum;
    }

    public void setMonth_put_sum(List<Float> month_put_sum) {
        this.month_put_sum = month_put_sum;
    }

    public List<Float> getMonth_out_sum() {
        return month_out_sum;
    }

    public void setMonth_out_sum(List<Float> month_out_sum) {
        this.month_out_sum = month_out_sum;
    }
}
