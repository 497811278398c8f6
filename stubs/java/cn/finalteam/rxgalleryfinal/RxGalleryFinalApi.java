/*
 * Small stand-in for RxGalleryFinal's RxGalleryFinalApi, written for this project; it is not the
 * library itself. It only opens the system camera, writing the photo to a new file.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class RxGalleryFinalApi {

    /** Request code of the camera started by {@link #openZKCamera}. */
    private static final int TAKE_IMAGE_REQUEST_CODE = 19001;

    /** File the last started camera writes its photo to. */
    public static File fileImagePath;

    /**
     * Makes a new jpg path in the app's pictures folder, keeps it in
     * {@link #fileImagePath} and starts the camera to write there (through the app's FileProvider),
     * for result {@link #TAKE_IMAGE_REQUEST_CODE}.
     */
    public static void openZKCamera(Activity activity) {
        File dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        fileImagePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileImagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_IMAGE_REQUEST_CODE);
    }
}
