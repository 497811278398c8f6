/*
 * Carries customer statistics: six counts stored as strings, an inbound and outbound ratio list,
 * two ranking lists of RankChartModel items, and a monthly chart made of a label list and two
 * Float series. Nothing is computed here. Every list getter returns the stored list object itself,
 * so changes made through it also change this model.
 */
package com.dorromex.wms.model.common;

import java.util.List;

public class ClientAnalyseModel {

    /**
     * buyer_customer_count : 入库客户
     * sale_customer_count : 出库客户
     * customer_count : 客户总数
     * buyer_use_customer_count : 入库活跃客户
     * sale_use_customer_count : 出库活跃客户
     * use_customer_count : 客户活跃总数
     * buyer_sale_ratio : {"buyer":"入库","sale":"出库","buyer_value":"入库量","sale_value":"出库量"}
     * rank_buyer : [{"goods_id":"商品id","goods_name":"商品名称","number_sum":"商品数量","ratio":"占比"}]
     * rank_sale : [{"goods_id":"商品id","goods_name":"商品名称","number_sum":"商品数量","ratio":"占比"}]
     * month_list : ["02-01","02-02"]
     * month_put_sum : [1,2]
     * month_out_sum : [1,2]
     */

    private String buyer_customer_count;
    /**
     * The counts are strings, so numeric use needs parsing first and the caller must deal with a
     * null or empty value.
     */
    private String sale_customer_count;
    private String customer_count;
    private String buyer_use_customer_count;
    private String sale_use_customer_count;
    private String use_customer_count;
    /**
     * Read by position, so callers depend on the order of the entries rather than on any key
     * inside them.
     */
    private List<PieChartModel> buyer_sale_ratio;
    /**
     * Both ranking lists reuse RankChartModel, whose float ratio and number_sum read as 0 when a
     * value was never set.
     */
    private List<RankChartModel> rank_buyer;
    private List<RankChartModel> rank_sale;
    /**
     * Labels for the monthly chart, matched by position with month_put_sum and month_out_sum; in
     * the class doc example, "02-01" lines up with the first value of each series. Nothing here
     * checks that the three lists have the same length.
     */
    private List<String> month_list;
    /**
     * Elements are boxed Float rather than float, so an element can be null, and unboxing a null
     * element throws a NullPointerException.
     */
    private List<Float> month_put_sum;
    private List<Float> month_out_sum;

    public String getBuyer_customer_count() {
        return buyer_customer_count;
    }

    public void setBuyer_customer_count(String buyer_customer_count) {
        this.buyer_customer_count = buyer_customer_count;
    }

    public String getSale_customer_count() {
        return sale_customer_count;
    }

    public void setSale_customer_count(String sale_customer_count) {
        this.sale_customer_count = sale_customer_count;
    }

    public String getCustomer_count() {
        return customer_count;
    }

    public void setCustomer_count(String customer_count) {
        this.customer_count = customer_count;
    }

    public String getBuyer_use_customer_count() {
        return buyer_use_customer_count;
    }

    public void setBuyer_use_customer_count(String buyer_use_customer_count) {
        this.buyer_use_customer_count = buyer_use_customer_count;
    }

    public String getSale_use_customer_count() {
        return sale_use_customer_count;
    }

    public void setSale_use_customer_count(String sale_use_customer_count) {
        this.sale_use_customer_count = sale_use_customer_count;
    }

    public String getUse_customer_count() {
        return use_customer_count;
    }

    public void setUse_customer_count(String use_customer_count) {
        this.use_customer_count = use_customer_count;
    }

    /**
     * 下标0为入库，下标1为出库
     */
    public List<PieChartModel> getBuyer_sale_ratio() {
        // Returns the stored list itself, so index-based reads also see any later changes made to
        // that list.
        return buyer_sale_ratio;
    }

    public void setBuyer_sale_ratio(List<PieChartModel> buyer_sale_ratio) {
        this.buyer_sale_ratio = buyer_sale_ratio;
    }

    public List<RankChartModel> getRank_buyer() {
        return rank_buyer;
    }

    public void setRank_buyer(List<RankChartModel> rank_buyer) {
        this.rank_buyer = rank_buyer;
    }

    public List<RankChartModel> getRank_sale() {
        return rank_sale;
    }

    public void setRank_sale(List<RankChartModel> rank_sale) {
        this.rank_sale = rank_sale;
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
