package com.dorromex.wms.model.common;

/**
 * One menu tile, as returned by index/menu and data/menu. mark tells which screen a tap opens.
 */
public class DataBoardModel {

    /**
     * image_path : 图标地址
     * title : 标题
     * mark : 标识 (首页 1客户 2商品 3库位 4标题)
     */

    private String image_path;
    private String title;
    private String mark;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
