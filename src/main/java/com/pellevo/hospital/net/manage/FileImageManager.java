/*
 * Uploads one image given as a Base64 string and returns the ImageBean body to the RequestBack.
 * Unlike the other managers here, it uses the client from NetSource.getBaseRetrofit(). setData
 * lazily creates the single request and replaces its Base64 payload, so it must run before
 * request(). The listener swaps incoming codes for this class's success and failure constants.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.UploadingBeanReq;
import com.pellevo.hospital.net.uploading.ImageBean;

import retrofit2.Response;

public class FileImageManager extends BaseManager {
    /**
     * These values are passed to the listener's superclass methods in place of whatever code they
     * receive; success is 42 and failure 41.
     */
    public final static int FILEIMAGE_DEALSUCCEED = 42;
    public final static int FILEIMAGE_DEALFAILED = 41;


   // -----------------request----------------
    UploadingBeanReq uploadingBeanReq;

    public FileImageManager(RequestBack update) {
        super(update);
    }


    public void setData(String base64) {
        if (uploadingBeanReq == null) {
            uploadingBeanReq = new UploadingBeanReq();
        }
        // Only the payload is replaced; the same request object is reused across uploads.
        uploadingBeanReq.setBase64(base64);
    }

    public void request() {
        NetSource.getBaseRetrofit().create(ApiAccount.class).uploading(uploadingBeanReq)
                .enqueue(new DataManagerListener<ImageBean>(uploadingBeanReq) {
                    @Override
                    public Object getObject(Response<ImageBean> response) {
                        // The body itself is the result; no wrapper accessor is applied.
                        return response.body();
                    }

                    @Override
                    public int onDealFailed(int what) {
                        return super.onDealFailed(FILEIMAGE_DEALFAILED);
                    }

                    @Override
                    public int onDealSucceed(int what) {
                        return super.onDealSucceed(FILEIMAGE_DEALSUCCEED);
                    }
                });
    }

}
