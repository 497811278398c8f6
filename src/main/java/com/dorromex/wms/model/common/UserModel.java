/*
 * Holds the user data that ApiService.login returns as a list: a token, merge_id, company_name and
 * profile_photos, all Strings. It has only plain getters and setters with no checks, so any field
 * may be null until set.
 */
package com.dorromex.wms.model.common;

public class UserModel {

    private String token;
    private String merge_id;
    private String company_name;
    private String profile_photos;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMerge_id() {
        return merge_id;
    }

    public void setMerge_id(String merge_id) {
        this.merge_id = merge_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public void setProfile_photos(String profile_photos) {
        this.profile_photos = profile_photos;
    }
}
