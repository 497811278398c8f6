/*
 * Carries summary figures: inbound and outbound sums, remaining amounts and completion ratios,
 * four today_ counters, three ranking lists and a monthly chart. Every value is a String or a list
 * of Strings, so callers must parse before any arithmetic, plotting or ratio display. The class
 * only stores and returns values, and each list getter returns the stored list itself.
 */
package com.dorromex.wms.model.common;

import java.util.List;

public class HomeDataModel {


    /**
     * put_number_sum : 今日入库量
     * put_use_number_sum : 今日净重
     * put_surplus_sum : 今日余重
     * put_done_ratio : 入库完成比例
     * out_use_number_sum : 今日入库量
     * out_surplus_sum : 昨日出库量
     * out_done_ratio : 出库完成比例
     * rank_category_list : 昨日品种量top5
     * rank_put_goods : ["@today_put_number","云,第二集"]
     * rank_out_goods : ["@today_out_number","即触,分体式Ni"]
     * month_list : ["01-01","01-02","01-03","01-04","01-05","01-06","01-07","01-08","01-09","01-10","01-11","01-12","01-13","01-14","01-15","01-16","01-17","01-18","01-19","01-20","01-21","01-22","01-23","01-24","01-25","01-26","01-27","01-28","01-29","01-30"]
     * month_put_sum : [0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,19617,21315]
     * month_out_sum : [0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]
     */

    private String put_number_sum;
    private String put_use_number_sum;
    private String put_surplus_sum;
    /**
     * Completion ratios arrive as text; this class fixes neither their scale nor their format, so
     * whatever displays them decides how to read them.
     */
    private String put_done_ratio;
    /**
     * out_number_sum is not named in the class doc, but it is stored and exposed like the other
     * sums.
     */
    private String out_number_sum;
    private String out_use_number_sum;
    private String out_surplus_sum;
    private String out_done_ratio;
    /**
     * Ranking entries are plain strings, not RankChartModel items, so no ratio or numeric amount
     * is attached to them.
     */
    private List<String> rank_category_list;
    private List<String> rank_put_goods;
    private List<String> rank_out_goods;
    /**
     * Labels for the monthly chart, matched by position with month_put_sum and month_out_sum; in
     * the class doc example each series holds one value per day label.
     */
    private List<String> month_list;
    /**
     * Unlike the Float series in the analyse models, these hold numbers as text, such as "19617",
     * so each value must be parsed before plotting; a blank or non-numeric string makes
     * Float.parseFloat throw.
     */
    private List<String> month_put_sum;
    private List<String> month_out_sum;
    /**
     * The four today_ values do not appear in the class doc; they are stored and returned as
     * strings like the other fields.
     */
    private String today_put_number;
    private String today_out_number;
    private String today_pl_count;
    private String today_print_count;

    public String getToday_put_number() {
        return today_put_number;
    }

    public void setToday_put_number(String today_put_number) {
        this.today_put_number = today_put_number;
    }

    public String getToday_out_number() {
        return today_out_number;
    }

    public void setToday_out_number(String today_out_number) {
        this.today_out_number = today_out_number;
    }

    public String getToday_pl_count() {
        return today_pl_count;
    }

    public void setToday_pl_count(String today_pl_count) {
        this.today_pl_count = today_pl_count;
    }

    public String getToday_print_count() {
        return today_print_count;
    }

    public void setToday_print_count(String today_print_count) {
        this.today_print_count = today_print_count;
    }

    public String getPut_number_sum() {
        return put_number_sum;
    }

    public void setPut_number_sum(String put_number_sum) {
        this.put_number_sum = put_number_sum;
    }

    public String getPut_use_number_sum() {
        return put_use_number_sum;
    }

    public void setPut_use_number_sum(String put_use_number_sum) {
        this.put_use_number_sum = put_use_number_sum;
    }

    public String getPut_surplus_sum() {
        return put_surplus_sum;
    }

    public void setPut_surplus_sum(String put_surplus_sum) {
        this.put_surplus_sum = put_surplus_sum;
    }

    public String getPut_done_ratio() {
        return put_done_ratio;
    }

    public void setPut_done_ratio(String put_done_ratio) {
        this.put_done_ratio = put_done_ratio;
    }

    public String getOut_number_sum() {
        return out_number_sum;
    }

    public void setOut_number_sum(String out_number_sum) {
        this.out_number_sum = out_number_sum;
    }

    public String getOut_use_number_sum() {
        return out_use_number_sum;
    }

    public void setOut_use_number_sum(String out_use_number_sum) {
        this.out_use_number_sum = out_use_number_sum;
    }

    public String getOut_surplus_sum() {
        return out_surplus_sum;
    }

    public void setOut_surplus_sum(String out_surplus_sum) {
        this.out_surplus_sum = out_surplus_sum;
    }

    public String getOut_done_ratio() {
        return out_done_ratio;
    }

    public void setOut_done_ratio(String out_done_ratio) {
        this.out_done_ratio = out_done_ratio;
    }

    public List<String> getRank_category_list() {
        return rank_category_list;
    }

    public void setRank_category_list(List<String> rank_category_list) {
        this.rank_category_list = rank_category_list;
    }

    public List<String> getRank_put_goods() {
        return rank_put_goods;
    }

    public void setRank_put_goods(List<String> rank_put_goods) {
        this.rank_put_goods = rank_put_goods;
    }

    public List<String> getRank_out_goods() {
        return rank_out_goods;
    }

    public void setRank_out_goods(List<String> rank_out_goods) {
        this.rank_out_goods = rank_out_goods;
    }

    public List<String> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<String> month_list) {
        this.month_list = month_list;
    }

    public List<String> getMonth_put_sum() {
        return month_put_sum;
    }

    public void setMonth_put_sum(List<String> month_put_sum) {
        this.month_put_sum = month_put_sum;
    }

    public List<String> getMonth_out_sum() {
        return month_out_sum;
    }

    public void setMonth_out_sum(List<String> month_out_sum) {
        this.month_out_sum = month_out_sum;
    }
}
