package com.common.net.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the data managers: holds the RequestBack and turns Retrofit answers into onBack calls.
 */
public class BaseManager {

    public static final int WHAT_SUCCEED = 300;
    public static final int WHAT_FAILED = 301;
    public static final int WHAT_NET_FAILED = 201;

    private RequestBack requestBack;

    public BaseManager(RequestBack requestBack) {
        this.requestBack = requestBack;
    }

    public void request() {
    }

    /**
     * Hands a result to the RequestBack. The flag is passed by callers but not used.
     */
    public void onBack(int what, Object obj, String msg, String code, boolean flag) {
        if (requestBack != null) {
            requestBack.onBack(what, obj, msg, code);
        }
    }

    /**
     * Callback for one request. Success is a body whose succ is "true": onDealSucceed(300) with
     * getObject(response). A body with another succ gives onDealFailed(301) with the server's msg
     * and code. No body or no answer gives onDealFailed(201) with empty texts.
     */
    public abstract class DataManagerListener<T extends BaseResult> implements Callback<T> {

        public DataManagerListener(BaseReq req) {
        }

        public abstract Object getObject(Response<T> response);

        public int onDealSucceed(int what) {
            return what;
        }

        public int onDealFailed(int what) {
            return what;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            if (body == null) {
                onBack(onDealFailed(WHAT_NET_FAILED), null, "", "", true);
            } else if ("true".equals(body.succ)) {
                onBack(onDealSucceed(WHAT_SUCCEED), getObject(response), "", "", true);
            } else {
                onBack(onDealFailed(WHAT_FAILED), null, body.msg, body.code, true);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            onBack(onDealFailed(WHAT_NET_FAILED), null, "", "", true);
        }
    }

    /**
     * Listener for calls built without a request bean (uploads); the constructor enqueues the call.
     */
    public abstract class Execute<T extends BaseResult> extends DataManagerListener<T> {

        public Execute(Call<T> call) {
            super(null);
            call.enqueue(this);
        }

        public Execute(Call<T> call, String tag) {
            this(call);
        }
    }
}
