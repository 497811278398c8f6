/*
 * Holds one type option for the jdselector picker. The car_type accessors read and write id and
 * category_name, and getName and getId expose those same two fields through ISelectAble.
 */
package com.dorromex.wms.model.common;

import chihane.jdselector.ISelectAble;

public class CarTypeModel implements ISelectAble {

    /**
     * car_type_id : 车辆类型编号
     * car_type_name : 车辆类型
     * status : 是否显示
     */

    private String id;
    private String category_name;
    private String status;

    public String getCar_type_id() {
        return id;
    }

    public void setCar_type_id(String id) {
        this.id = id;
    }

    public String getCar_type_name() {
        return category_name;
    }

    public void setCar_type_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public int getId() {
        try {
            // A null or non-numeric id falls into the catch and yields 0; "7" gives 7, while "7b"
            // gives 0, which matches a real "0".
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getArg() {
        // The item carries no extra payload.
        return null;
    }
}
