/*
 * Holds one classification entry as six strings (id, parent reference, title, sort key, edit flag
 * and creation time), with plain getters and setters.
 */
package com.dorromex.wms.model.common;

public class CommonModel {


    /**
     * id : ID
     * par_no : 父级ID
     * title : 分类标题
     * sort : 排序
     * edit_status :  是否可编辑 1是 0否
     */

    private String create_time_text;
    private String id;
    private String par_no;
    private String title;
    /**
     * sort is a String, so ordering by it compares text: "10" comes before "9" unless the value is
     * parsed first.
     */
    private String sort;
    /**
     * The flag stays a string, so a check has to compare it with "1" or "0" rather than test a
     * boolean or int.
     */
    private String edit_status;

    public String getCreate_time_text() {
        return create_time_text;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPar_no() {
        return par_no;
    }

    public void setPar_no(String par_no) {
        this.par_no = par_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getEdit_status() {
        return edit_status;
    }

    public void setEdit_status(String edit_status) {
        this.edit_status = edit_status;
    }
}
