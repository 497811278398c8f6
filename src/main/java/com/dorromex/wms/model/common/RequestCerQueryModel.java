/*
 * Holds three strings for one query (its id, a deduct status and a price), with plain getters and
 * setters.
 */
package com.dorromex.wms.model.common;

public class RequestCerQueryModel {
    private String query_id;
    private String deduct_status;
    /**
     * Price is text, so it keeps the digits exactly as given and must be parsed before any
     * arithmetic.
     */
    private String price;

    public String getDeduct_status() {
        return deduct_status;
    }

    public void setDeduct_status(String deduct_status) {
        this.deduct_status = deduct_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuery_id() {
        return query_id;
    }

    public void setQuery_id(String query_id) {
        this.query_id = query_id;
    }
}
