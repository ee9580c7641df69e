/*
 * Holds the server base addresses and the two request tokens as mutable static state. SEARVICE and
 * SEARVICE_API are always switched as a pair, starting at the external pair, and cutNet steps
 * through four known pairs in a fixed cycle. The tokens are cached in memory, read from DataSave
 * on first use, and written through to storage on every set.
 */
package com.common.constants;

import android.text.TextUtils;

import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.ToastUtils;

public class Constants {
    //测试
    public static String TEST_SEARVICE = "http://192.168.1.12:8004/app";
    public static String TEST_SEARVICE_API= "http://192.168.1.12:8004/api";
    public static String FULEI_SERVICE = "http://192.168.0.192:8080/gh_ws_webfep/app";
    public static String FULEI_SERVICE_API= "http://192.168.0.192:8080/gh_ws_webfep/api";
    public static String OUT_SEARVICE = "https://ws.service-main.example/app";
    public static String OUT_SEARVICE_API = "https://api-stage.example/app";
    public static String SHOW_SERVICE = "http://www.showcase.example/app";
    public static String SHOW_SERVICE_API= "http://www.showcase.example/api";

    /**
     * 请求服务器地址
     */
    public static  String SEARVICE = OUT_SEARVICE;
    /**
     * 请求服务器API
     */
    public static String SEARVICE_API = OUT_SEARVICE_API;

    /**
     * 请求标头
     */
    private static String TOKEN_DOC = "";
    private static String TOKEN_AID = "";


   /**
    * An empty cached token triggers a storage read, so an empty value is re-read on each call
    * until a non-empty one is found.
    */
   public static String getTOKEN_DOC() {
        if(TextUtils.isEmpty(TOKEN_DOC))
            TOKEN_DOC = DataSave.readData(DataSave.TOKEN_DOC);
        return TOKEN_DOC;
    }

    /**
     * Write-through, so the value survives a restart; setting "" clears both copies.
     */
    public static void setTOKEN_DOC(String tOKEN_DOC) {
        TOKEN_DOC = tOKEN_DOC;
        DataSave.saveData(DataSave.TOKEN_DOC, tOKEN_DOC);
    }

    public static String getTOKEN_AID() {
        if(TextUtils.isEmpty(TOKEN_AID))
            TOKEN_AID = DataSave.readData(DataSave.TOKEN_AID);
        return TOKEN_AID;
    }

    public static void setTOKEN_AID(String tOKEN_AID) {
        TOKEN_AID = tOKEN_AID;
        DataSave.saveData(DataSave.TOKEN_AID, tOKEN_AID);
    }

    /**
     * Cycles test, then the second internal server, then showcase, then external, then back to
     * test, comparing by string value. A SEARVICE matching none of the four is left unchanged and
     * no toast is shown; otherwise the toast shows the new address.
     */
    public static void cutNet() {
        if (SEARVICE.equals(TEST_SEARVICE)) {
            SEARVICE = FULEI_SERVICE;
            SEARVICE_API = FULEI_SERVICE_API;
        ToastUtils.showToast(SEARVICE);
        } else if(SEARVICE.equals(FULEI_SERVICE)){
            SEARVICE = SHOW_SERVICE;
            SEARVICE_API = SHOW_SERVICE_API;
            ToastUtils.showToast(SEARVICE);
        } else if(SEARVICE.equals(SHOW_SERVICE)){
            SEARVICE = OUT_SEARVICE;
            SEARVICE_API = OUT_SEARVICE_API;
            ToastUtils.showToast(SEARVICE);
        } else if(SEARVICE.equals(OUT_SEARVICE)){
                SEARVICE = TEST_SEARVICE;
                SEARVICE_API = TEST_SEARVICE_API;
                ToastUtils.showToast(SEARVICE);
        }
    }

}
