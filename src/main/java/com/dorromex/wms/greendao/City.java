package com.dorromex.wms.greendao;

import org.greenrobot.greendao.annotation.Entity;

/**
 * One region row of the local CITY table (see CityDao). The table has no primary key.
 */
@Entity
public class City {

    /**
     * region_id : 地区id
     * region_name : 地区名称
     * region_type : 地区级别
     * pid : 上级地区id
     */

    private String region_id;
    private String region_name;
    private String region_type;
    private String pid;

    public City(String region_id, String region_name, String region_type, String pid) {
        this.region_id = region_id;
        this.region_name = region_name;
        this.region_type = region_type;
        this.pid = pid;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
