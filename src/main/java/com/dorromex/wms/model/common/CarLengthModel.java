/*
 * Holds one length option for the jdselector picker. The car_length accessors read and write id
 * and length_name, and getName and getId expose those same two fields through ISelectAble.
 */
package com.dorromex.wms.model.common;

import chihane.jdselector.ISelectAble;

public class CarLengthModel implements ISelectAble {

    /**
     * car_length_id : 车辆长度编号
     * car_length_value : 车辆长度
     * status : 是否显示
     */

    private String id;
    private String length_name;
    private String status;

    public String getCar_length_id() {
        return id;
    }

    public void setCar_length_id(String id) {
        this.id = id;
    }

    public String getCar_length_value() {
        return length_name;
    }

    public void setCar_length_value(String car_length_value) {
        this.length_name = car_length_value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return length_name;
    }

    @Override
    public int getId() {
        try {
            // A non-numeric or null id makes parseInt throw, so the trace is printed and 0 is
            // returned; "12" gives 12, while "12a" gives 0, the same result as a real "0".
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
