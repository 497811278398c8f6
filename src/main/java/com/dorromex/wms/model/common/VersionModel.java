package com.dorromex.wms.model.common;

/**
 * Returned by common/version_info inside a list. version_code holds an integer as a string and is
 * compared with the app's own versionCode.
 */
public class VersionModel {

    /**
     * version_code : 版本号
     * version_name : 版本名称
     * is_force : 是否强制更新 1是 0否
     * download_url : 下载地址
     * content : 更新内容
     */

    private String version_code;
    private String version_name;
    private String is_force;
    private String download_url;
    private String content;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
