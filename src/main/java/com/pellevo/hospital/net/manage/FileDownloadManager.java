/*
 * Downloads a file from a URL, writes it to external storage and reports the saved path to the
 * RequestBack. request() builds a Retrofit client for that URL and enqueues the call with a plain
 * Callback, so it calls onBack itself rather than going through a data listener. getFielpath
 * streams the body to disk on the callback and returns the absolute path, or an empty string if
 * writing fails. The local onDealSucceed and onDealFailed return this class's fixed codes whatever
 * they are passed.
 */
package com.pellevo.hospital.net.manage;

import android.os.Environment;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileDownloadManager extends BaseManager {

    public static final int WHAT_FILEDOWNLOAD_SUCCEED = 110;
    public static final int WHAT_FILEDOWNLOAD_FAILED = 111;

//    -------------request------------
    public String obj = "";
    /**
     * responseMsg and other are public and sent unchanged with every onBack call. Nothing in this
     * class assigns them, so callers receive whatever was set on them beforehand.
     */
    public String responseMsg = "";
    public String other = "";




    public FileDownloadManager(RequestBack update) {
        super(update);
    }

    public void request(String url){
        NetSource.getRetrofit(url).create(ApiAccount.class).filedownload(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A successful HTTP response is saved and reported; any other is a failure.
                        if (response.isSuccessful()) {
                            // The path is computed before onBack runs. If saving fails the path is
                            // an empty string, but the success code is still sent.
                            onBack(onDealSucceed(WHAT_FILEDOWNLOAD_SUCCEED), getFielpath(response),
                                    responseMsg, other, true);
                        } else {
                            onBack(onDealFailed(WHAT_FILEDOWNLOAD_FAILED), "",
                                    responseMsg, other, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures report the same code and empty path as an unsuccessful
                        // HTTP status, so the callback cannot tell the two apart.
                        onBack(onDealFailed(WHAT_FILEDOWNLOAD_FAILED), "",
                                responseMsg, other, true);
                    }
                });
    }

    public String getFielpath(Response<ResponseBody> response){
        String fileLocalPath = "";
        try {
            InputStream is = response.body().byteStream();
            String dirFile = Environment.getExternalStorageDirectory()
                    + "/ddysys_zms_chat_audios";
            // A random UUID prefix gives each download its own name, so repeated downloads of the
            // same URL never overwrite each other; every name ends in download.amr.
            File file = new File(dirFile, UUID.randomUUID().toString() + "download.amr");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // Copies up to 1024 bytes at a time until read returns -1 at end of stream. Only len
            // bytes are written, since the last read may fill the buffer only partly.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            bis.close();
            is.close();
            if (file != null) {
                fileLocalPath = file.getAbsolutePath();
            }
        } catch (IOException e) {
            // Any IOException, including a missing target directory, leaves fileLocalPath as the
            // empty string.
            e.printStackTrace();
        }
        return fileLocalPath;
    }

    /**
     * Returns the constant whatever code is passed; onDealFailed below does the same with the
     * failure constant.
     */
    public int onDealSucceed(int what) {
        return WHAT_FILEDOWNLOAD_SUCCEED;
    }

    public int onDealFailed(int what) {
        return WHAT_FILEDOWNLOAD_FAILED;
    }
}
