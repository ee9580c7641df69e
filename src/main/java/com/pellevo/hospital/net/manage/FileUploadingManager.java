/*
 * Uploads one local file as a multipart form through the uploadings endpoint of ApiAccount, along
 * with six text fields from a fresh FileUploadingReq. The three request overloads build the same
 * body. The file goes in a part named "file" that carries the file's own name, so a.jpg is sent
 * with filename a.jpg. The service, spid, oper, channel, random and sign fields each become a text
 * part, in that fixed order. The Call is given to an anonymous Execute subclass, which also
 * receives the tag in the two- and three-argument forms; it returns the body and reports 500 or
 * 501.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.FileUploadingReq;
import com.pellevo.hospital.net.uploading.ImageBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：文件上传
 */
public class FileUploadingManager extends BaseManager{

    public FileUploadingManager(RequestBack netRequest) {
        super(netRequest);
    }

    /**
     * Returns at once when file is null or is not on disk, and this method then reports neither
     * 500 nor 501.
     */
    public void request(File file){
        if(file ==null || !file.exists())
            return;
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          //创建要上传的文件
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Uses NetSource's base Retrofit, not the getRetrofit instance the other managers use, and
        // builds the service interface anew on each upload.
        ApiAccount api = NetSource.getBaseRetrofit().create(ApiAccount.class);
        // Every text field comes from this new FileUploadingReq, and nothing in this method sets
        // them, so they hold whatever that class fills in.
        FileUploadingReq req = new FileUploadingReq();
        // The arguments must keep this order to match the parameters of uploadings, with the file
        // part last; a null media type leaves each text part without a declared content type.
        Call<ImageBean> method = api.uploadings(
                RequestBody.create(null, req.service),
                RequestBody.create(null, req.spid),
                RequestBody.create(null, req.oper),
                RequestBody.create(null, req.channel),
                RequestBody.create(null, req.random),
                RequestBody.create(null, req.sign),
                multipartBody
                );
        // Building the Execute object is the only thing done with the call here, and the instance
        // is not kept.
        new Execute<ImageBean>(method){

            @Override
            public Object getObject(Response<ImageBean> response) {
                // Hands back the ImageBean body itself, with no unwrapping.
                return response.body();
            }

            @Override
            public int onDealSucceed(int what) {
                // The incoming what is ignored and UPLOADING_WHAT_SUCCED is passed up instead, so
                // every successful upload reports 500.
                return super.onDealSucceed(UPLOADING_WHAT_SUCCED);
            }

            @Override
            public int onDealFailed(int what) {
                // Likewise, every failure is reported as 501, whatever what arrived.
                return super.onDealFailed(UPLOADING_WHAT_FAILED);
            }
        };
    }




    /**
     * Does the same upload as request(File), but also passes tag to Execute with the call.
     */
    public void request(File file,String tag){
        if(file ==null || !file.exists())
            return;
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          //创建要上传的文件
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiAccount api = NetSource.getBaseRetrofit().create(ApiAccount.class);
        FileUploadingReq req = new FileUploadingReq();
        Call<ImageBean> method = api.uploadings(
                RequestBody.create(null, req.service),
                RequestBody.create(null, req.spid),
                RequestBody.create(null, req.oper),
                RequestBody.create(null, req.channel),
                RequestBody.create(null, req.random),
                RequestBody.create(null, req.sign),
                multipartBody

                );
        // The tag goes into Execute together with the call; Execute decides what to do with it.
        new Execute<ImageBean>(method,tag){

            @Override
            public Object getObject(Response<ImageBean> response) {
                return response.body();
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(UPLOADING_WHAT_SUCCED);
            }

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(UPLOADING_WHAT_FAILED);
            }
        };
    }



    /**
     * Works like request(File, String), except that the service text part comes from the caller
     * rather than from FileUploadingReq.
     */
    public void request(File file,String tag, String service){
        if(file ==null || !file.exists())
            return;
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          //创建要上传的文件
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiAccount api = NetSource.getBaseRetrofit().create(ApiAccount.class);
        FileUploadingReq req = new FileUploadingReq();
        // The value is stored in req as well, so req.service and the part sent below hold the same
        // value; the other five fields still come from the fresh request object.
        req.service = service;
        Call<ImageBean> method = api.uploadings(
                RequestBody.create(null, service),
                RequestBody.create(null, req.spid),
                RequestBody.create(null, req.oper),
                RequestBody.create(null, req.channel),
                RequestBody.create(null, req.random),
                RequestBody.create(null, req.sign),
                multipartBody

                );
        new Execute<ImageBean>(method,tag){

            @Override
            public Object getObject(Response<ImageBean> response) {
                return response.body();
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(UPLOADING_WHAT_SUCCED);
            }

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(UPLOADING_WHAT_FAILED);
            }
        };
    }


    /**
     * These are the upload result codes, 500 on success and 501 on failure, and all three
     * overloads pass them.
     */
    public static final int UPLOADING_WHAT_SUCCED = 500;
    public static final int UPLOADING_WHAT_FAILED = 501;


}
