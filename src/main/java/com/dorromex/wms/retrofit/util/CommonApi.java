package com.dorromex.wms.retrofit.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.model.common.UploadModel;
import com.dorromex.wms.retrofit.http.Api;
import com.dorromex.wms.retrofit.http.HttpUtil;
import com.dorromex.wms.retrofit.http.ProgressSubscriber;
import com.dorromex.wms.retrofit.model.HttpResult;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Picking and uploading images (common/upload).
 */
public class CommonApi {

    /**
     * Request code of the camera / storage permission request.
     */
    public static final int REQUEST_PERMISSION_CODE = 1001;

    private CommonApi() {
    }

    public static CommonApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CommonApi INSTANCE = new CommonApi();
    }

    /**
     * Receives an uploaded image: netUrl to show, paramsUrl to submit.
     */
    public interface UpLoadImageParam {
        void resultImageUrl(String netUrl, String paramsUrl);
    }

    /**
     * Opens the camera (result 19001 in the activity, file in RxGalleryFinalApi.fileImagePath)
     * when camera and storage are allowed, else asks for both permissions. The upload itself is
     * done by setPath once the activity has the picture, so module, fileType, the two extras
     * (FeedBackActivity passes "") and listener are not needed here.
     */
    public void checkPermission(Activity activity, String module, String fileType, String extra1, String extra2, UpLoadImageParam listener) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            RxGalleryFinalApi.openZKCamera(activity);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * Uploads the image at localPath to common/upload under module and hands the first result's
     * url and path to listener. The request ends with the activity (a BaseActivity).
     */
    public void setPath(Activity activity, String module, String localPath, final UpLoadImageParam listener) {
        File file = new File(localPath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", MyApplication.getInstances().getToken())
                .addFormDataPart("module", module)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(body);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(activity) {
            @Override
            protected void _onNext(List<UploadModel> uploadModels) {
                UploadModel model = uploadModels.get(0);
                listener.resultImageUrl(model.getUrl(), model.getPath());
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) activity).lifecycleSubject, false, true, true);
    }
}
