/*
 * Carries goods statistics: four totals stored as strings, a ranking list of the nested
 * RankPutBean, and a monthly chart of date labels with three Float series plus a list of titles.
 * The nested bean holds one ranked item, with its weight as a string and its ratio as a float.
 * Nothing is computed here, and every getter returns the stored value or list as it is.
 */
package com.dorromex.wms.model.common;

import java.util.List;

public class GoodsAnalyseModel {

    /**
     * category_count : 品种数
     * put_number_sum : 入库总量
     * out_number_sum : 出库总量
     * number_sum : 客户总数量
     * rank_put : [{"goods_id":"商品id","goods_name":"商品名称","net_weight_sum":"入库量","ratio":"占比"}]
     * month_list : ["02-01","02-02"]
     * month_left_sum : [1,2]
     * month_middle_sum : [1,2]
     * month_right_sum : [1,2]
     * month_goods_title : ["秦皇岛","唐山"]
     */

    private String category_count;
    /**
     * Totals are strings, so numeric use needs parsing and has to allow for null.
     */
    private String put_number_sum;
    private String out_number_sum;
    private String number_sum;
    /**
     * Items are RankPutBean, which carries goods_id, goods_name and net_weight_sum, unlike
     * RankChartModel's customer fields.
     */
    private List<RankPutBean> rank_put;
    private List<String> month_list;
    /**
     * Three series read by position against month_list; in the class doc example each series has
     * two values for the two labels.
     */
    private List<Float> month_left_sum;
    private List<Float> month_middle_sum;
    private List<Float> month_right_sum;
    /**
     * The class doc example lists two titles while there are three series, so pairing titles with
     * series by index needs a bounds check.
     */
    private List<String> month_goods_title;

    public String getCategory_count() {
        return category_count;
    }

    public void setCategory_count(String category_count) {
        this.category_count = category_count;
    }

    public String getPut_number_sum() {
        return put_number_sum;
    }

    public void setPut_number_sum(String put_number_sum) {
        this.put_number_sum = put_number_sum;
    }

    public String getOut_number_sum() {
        return out_number_sum;
    }

    public void setOut_number_sum(String out_number_sum) {
        this.out_number_sum = out_number_sum;
    }

    public String getNumber_sum() {
        return number_sum;
    }

    public void setNumber_sum(String number_sum) {
        this.number_sum = number_sum;
    }

    public List<RankPutBean> getRank_put() {
        return rank_put;
    }

    public void setRank_put(List<RankPutBean> rank_put) {
        this.rank_put = rank_put;
    }

    public List<String> getMonth_goods_title() {
        return month_goods_title;
    }

    public void setMonth_goods_title(List<String> month_goods_title) {
        this.month_goods_title = month_goods_title;
    }

    public List<String> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<String> month_list) {
        this.month_list = month_list;
    }

    public List<Float> getMonth_left_sum() {
        return month_left_sum;
    }

    public void setMonth_left_sum(List<Float> month_left_sum) {
        this.month_left_sum = month_left_sum;
    }

    public List<Float> getMonth_middle_sum() {
        return month_middle_sum;
    }

    public void setMonth_middle_sum(List<Float> month_middle_sum) {
        this.month_middle_sum = month_middle_sum;
    }

    public List<Float> getMonth_right_sum() {
        return month_right_sum;
    }

    public void setMonth_right_sum(List<Float> month_right_sum) {
        this.month_right_sum = month_right_sum;
    }

    /**
     * One entry of rank_put, with plain accessors only.
     */
    public static class RankPutBean {
        /**
         * goods_id : 商品id
         * goods_name : 商品名称
         * net_weight_sum : 入库量
         * ratio : 占比
         */

        private String goods_id;
        private String goods_name;
        /**
         * Weight kept as a string, unlike the float ratio beside it, so the two values arrive in
         * different types.
         */
        private String net_weight_sum;
        /**
         * Primitive float, so an absent ratio reads as 0 rather than null.
         */
        private float ratio;

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public String getNet_weight_sum() {
            return net_weight_sum;
        }

        public void setNet_weight_sum(String net_weight_sum) {
            this.net_weight_sum = net_weight_sum;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }

}
