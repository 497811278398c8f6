package com.dorromex.wms.model.common;

/**
 * One customer as returned by customer/detail (inside a list). The edit screen fills its form from
 * it. Every value is kept as the string received.
 */
public class ClientDetailModel {

    /**
     * customer_name : 客户名称
     * contact_realname : 联系人
     * contact_phone : 联系人电话
     * customer_type_text : 客户类型文字
     * business_license_number : 营业执照号
     * address : 详细地址
     * id_number : 身份证号
     */

    private String customer_name;
    private String contact_realname;
    private String contact_phone;
    private String customer_type_text;
    private String business_license_number;
    private String address;
    private String id_number;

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

    public String getBusiness_license_number() {
        return business_license_number;
    }

    public void setBusiness_license_number(String business_license_number) {
        this.business_license_number = business_license_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }
}
