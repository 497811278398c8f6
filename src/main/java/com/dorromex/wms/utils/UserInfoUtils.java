package com.dorromex.wms.utils;

import android.content.Context;

import com.dorromex.wms.model.common.UserModel;

import java.util.List;

/**
 * Keeps the signed-in user.
 */
public class UserInfoUtils {

    private UserInfoUtils() {
    }

    /**
     * Saves the first user of the user/login answer through SPUtils under "token",
     * "company_name" and "profile_photos".
     */
    public static void saveInfo(Context context, List<UserModel> users) {
        UserModel user = users.get(0);
        SPUtils.put(context, "token", user.getToken());
        SPUtils.put(context, "company_name", user.getCompany_name());
        SPUtils.put(context, "profile_photos", user.getProfile_photos());
    }
}
