package com.dorromex.wms.model.common;

/**
 * Returned by common/upload inside a list: url is the full address to show, path the value to
 * submit.
 */
public class UploadModel {

    /**
     * url : 图片完整地址
     * path : 图片路径 (提交用)
     */

    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
