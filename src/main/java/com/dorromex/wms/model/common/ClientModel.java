/*
 * Holds one customer record as six strings, covering id, name, contact person and phone, a type
 * label and a creation time, with plain getters and setters and no checks.
 */
package com.dorromex.wms.model.common;

public class ClientModel {

    /**
     * customer_id : 客户id
     * customer_name : 客户名称
     * contact_realname : 联系人
     * contact_phone : 联系人电话
     * customer_type_text : 客户类型
     * create_time_text : 创建时间
     */

    private String customer_id;
    private String customer_name;
    private String contact_realname;
    /**
     * Kept as text, so leading zeros, spaces or a plus sign in the number survive unchanged.
     */
    private String contact_phone;
    /**
     * Type and creation time are kept as ready-made strings; no parsing or formatting happens in
     * this class.
     */
    private String customer_type_text;
    private String create_time_text;

    /**
     * Returns null until the setter or a deserializer has filled the field.
     */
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

    public String getContact_realname() {
        return contact_realname;
    }

    public void setContact_realname(String contact_realname) {
        this.contact_realname = contact_realname;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCustomer_type_text() {
        return customer_type_text;
    }

    public void setCustomer_type_text(String customer_type_text) {
        this.customer_type_text = customer_type_text;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }
}
