package com.pellevo.hospital.utile;

import android.graphics.Bitmap;
import android.os.Environment;

import com.common.application.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cache directories of the app and saving of picked images.
 */
public class FileUtil {

    /**
     * Images the app keeps for itself, in its private cache directory.
     */
    public static String getImageCachePathPrivate() {
        return MainApplication.mainContext.getCacheDir().getAbsolutePath() + "/ddysys_images";
    }

    /**
     * Images on external storage.
     */
    public static String getImageCachePathPublic() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddysys_zms_images";
    }

    /**
     * Chat recordings on external storage (the directory FileDownloadManager downloads into).
     */
    public static String getVoiceCacheFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddysys_zms_chat_audios";
    }

    /**
     * Writes the bitmap as JPEG named name.jpg into the private image cache and returns its
     * absolute path ("" when it cannot be written).
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(getImageCachePathPrivate());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
