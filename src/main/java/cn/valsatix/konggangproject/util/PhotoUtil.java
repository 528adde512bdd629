package cn.valsatix.konggangproject.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;

/**
 * Picking a photo from the gallery. choosePhoto1 opens the picker; the screen's onActivityResult
 * hands the result to onActivityResult here, which gives back the picked image's file path.
 */
public class PhotoUtil {
    /**
     * Request code of the gallery pick. Screens keep their own codes (34, 99) clear of it.
     */
    public static final int REQUEST_CHOOSE_PHOTO = 1001;

    /**
     * Opens the gallery. With a fragment the result goes to the fragment's onActivityResult,
     * otherwise to the activity's.
     */
    public static void choosePhoto1(Activity activity, Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
            } else {
                activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到相册应用");
        }
    }

    /**
     * The path of the picked image, or null when the result is not a successful gallery pick.
     */
    public static String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_PHOTO || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return null;
        }
        return FileUploadUtil.getPathFromUri(activity, data.getData());
    }
}
