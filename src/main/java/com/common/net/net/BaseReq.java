package com.common.net.net;

import java.io.Serializable;

/**
 * Every request bean extending this sends these defaults unless it overwrites a field.
 */
public class BaseReq implements Serializable {

    public String spid = "1001";//服务标识 -是否必填：是
    public String oper = "127.0.0.1";//操作终端 -是否必填：是
    public String channel = "21";//渠道 -是否必填：是
    public String random = "1234";//随机数 -是否必填：是
    public String sign = "YOUR_SIGN";//签名 -是否必填：是
    public String format = "JSON";//数据返回格式 -是否必填：是

    public BaseReq() {
        super();
    }

}
