/*
 * Holds two configuration strings, a privacy policy address and a service phone number, with plain
 * getters and setters and no validation.
 */
package com.dorromex.wms.model.common;

public class ConfigModel {

    /**
     * privacy_url : 隐私政策相关url
     * server_mobile : 客服电话
     */

    private String privacy_url;
    private String server_mobile;

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getServer_mobile() {
        return server_mobile;
    }

    public void setServer_mobile(String server_mobile) {
        this.server_mobile = server_mobile;
    }
}
