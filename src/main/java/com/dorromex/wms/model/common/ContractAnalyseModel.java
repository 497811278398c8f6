/*
 * Carries contract statistics: five counts stored as strings, inbound and outbound ranking lists
 * of RankChartModel, and a monthly chart of date labels with inbound and outbound Float series.
 * The class only stores values. Each list getter returns the stored list itself, not a copy.
 */
package com.dorromex.wms.model.common;

import java.util.List;

public class ContractAnalyseModel {

    /**
     * contract_count : 入库合同吨数
     * put_contract_number : 入库合同次数
     * put_contract_count : 入库合同车次
     * out_contract_number : 出库合同次数
     * out_contract_count : 出库合同车次
     * rank_put : [{"goods_id":"商品id","goods_name":"商品名称","number_sum":"入库量","ratio":"占比"}]
     * rank_out : [{"goods_id":"商品id","goods_name":"商品名称","number_sum":"入库量","ratio":"占比"}]
     * month_list : ["02-01","02-02"]
     * month_put_sum : [1,2]
     * month_out_sum : [1,2]
     */

    private String contract_count;
    /**
     * All counts are strings, so arithmetic or comparison needs parsing first, and the caller has
     * to deal with null.
     */
    private String put_contract_number;
    private String put_contract_count;
    private String out_contract_number;
    private String out_contract_count;
    /**
     * Ranking items share RankChartModel with the customer statistics, so an unset ratio or
     * number_sum reads as 0.
     */
    private List<RankChartModel> rank_put;
    private List<RankChartModel> rank_out;
    /**
     * Labels matched by position with month_put_sum and month_out_sum, as in the class doc example
     * where each list has two entries; the lengths are not checked here.
     */
    private List<String> month_list;
    /**
     * Boxed Float elements can be null, and unboxing a null element throws a NullPointerException.
     */
    private List<Float> month_put_sum;
    private List<Float> month_out_sum;

    public String getContract_count() {
        return contract_count;
    }

    public void setContract_count(String contract_count) {
        this.contract_count = contract_count;
    }

    public String getPut_contract_number() {
        return put_contract_number;
    }

    public void setPut_contract_number(String put_contract_number) {
        this.put_contract_number = put_contract_number;
    }

    public String getPut_contract_count() {
        return put_contract_count;
    }

    public void setPut_contract_count(String put_contract_count) {
        this.put_contract_count = put_contract_count;
    }

    public String getOut_contract_number() {
        return out_contract_number;
    }

    public void setOut_contract_number(String out_contract_number) {
        this.out_contract_number = out_contract_number;
    }

    public String getOut_contract_count() {
        return out_contract_count;
    }

    public void setOut_contract_count(String out_contract_count) {
        this.out_contract_count = out_contract_count;
    }

    public List<RankChartModel> getRank_put() {
        return rank_put;
    }

    public void setRank_put(List<RankChartModel> rank_put) {
        this.rank_put = rank_put;
    }

    public List<RankChartModel> getRank_out() {
        return rank_out;
    }

    public void setRank_out(List<RankChartModel> rank_out) {
        this.rank_out = rank_out;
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
