/*
 * Holds one ranked item: an id, a name, a weight string and two float figures for its share and
 * amount. Both the customer and contract statistics models use it for their ranking lists.
 */
package com.dorromex.wms.model.common;

public class RankChartModel {
    /**
     * customer_id : 客户id
     * customer_name : 客户名称
     * number_sum : 入库量
     * ratio : 占比
     */

    private String customer_id;
    private String customer_name;

    /**
     * net_weight_sum is text while number_sum is a float, so the two amounts reach callers in
     * different types.
     */
    private String net_weight_sum;

    public String getNet_weight_sum() {
        return net_weight_sum;
    }

    public void setNet_weight_sum(String net_weight_sum) {
        this.net_weight_sum = net_weight_sum;
    }

    /**
     * 占比 默认
     */
    private float ratio;
    /**
     * 数量
     */
    private float number_sum;

    /**
     * ratio is a primitive float, so an item whose ratio was never set returns 0 here, not null.
     */
    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getNumber_sum() {
        return number_sum;
    }

    public void setNumber_sum(float number_sum) {
        this.number_sum = number_sum;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}
