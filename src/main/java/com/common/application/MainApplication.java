/*
 * Application subclass that sets up process-wide state when the app starts, then keeps the
 * signed-in SysDocVo and a list of them for the rest of the app. onCreate stores static references
 * to itself and its context, seeds default settings through DataSave, configures the global image
 * loader, installs the uncaught-exception handler, and starts the preview and crash-report SDKs.
 * The user and user list are loaded lazily from DataSave and written back on every set, so memory
 * and storage stay in step. Logout-style calls clear the stored tokens, the cache directory and
 * the web-view databases, and turn push off.
 */
package com.common.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.common.exception.AppException;
import com.common.net.net.RequestBack;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.manage.PushModifyManager;
import com.pellevo.hospital.ui.view.previewlibrary.TestImageLoader;
import com.pellevo.hospital.ui.view.previewlibrary.ZoomMediaLoader;
import com.pellevo.hospital.utile.DLog;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainApplication extends Application implements RequestBack {
    public List<SysDocVo> userList;
    public SysDocVo user;
    /**
     * Both static references are assigned in onCreate, so they are null before the Application has
     * been created.
     */
    public static Context mainContext;
    public static MainApplication mainApplication;
    public Activity activity;
    public String time;
    public static Map<String, Long> map;
    public PushModifyManager pushModifyManager;

    public MainApplication() {
    }
    /**
     * Files and empty directories are deleted directly; a non-empty directory only has its
     * contents removed, so the directory passed in is left in place, empty.
     */
    public static void deleteAll(File file){
        if(file.isFile()||file.list().length==0){
            file.delete();
        }else{
            //递规的方式删除文件夹

            for(File f1:file.listFiles()){
                // Emptying the subdirectory first lets the following delete() succeed, since
                // File.delete does not remove a directory that still has entries.
                deleteAll(f1);//在这里调用一次
                f1.delete();
            }
        }
    }
    public void onCreate() {
        super.onCreate();
        mainContext = this.getApplicationContext();
        // Publishes this instance to static callers such as uploadingPushId, which reads it
        // through mainApplication.
        this.mainApplication = this;
        ClientInfo.getInstance();
        this.initData();
        initImageLoader(this);
        Thread.setDefaultUncaughtExceptionHandler(AppException.getInstance());
        ZoomMediaLoader.getInstance().init(new TestImageLoader());

        Bugly.init(getApplicationContext(),"YOUR_BUGLY_APP_ID",true);

    }

    private void initData() {
        // An empty stored value is treated as first run, and the three notification switches are
        // turned on; later launches keep whatever the user chose.
        if ("".equals(DataSave.readData(DataSave.GET_NEWMESSAGE))) {
            DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
            DataSave.saveData(DataSave.GET_VIOCE, "true");
            DataSave.saveData(DataSave.GET_ZD, "true");
        }
        // Only the start key is checked, and both ends of the quiet window get defaults of 7:00 to
        // 21:00 together.
        if ("".equals(DataSave.readData(DataSave.TIME_FREE_START))) {
            DataSave.saveData(DataSave.TIME_FREE_END, "21:00");
            DataSave.saveData(DataSave.TIME_FREE_START, "7:00");
        }
        //初始化问诊的ID
        DataSave.saveData(DataSave.PUSHCONSULTID, "");
        //初始化认证审核
        DataSave.saveData(DataSave.ISAUDIT, "");

        // This value and the two above are cleared on every launch, unlike the defaults above,
        // which are written only when empty.
        DataSave.saveData(DataSave.DOESUSEREXIT, "");
    }


    /**
     * Empty RequestBack implementation: nothing is done with any callback delivered here.
     */
    public void onBack(int what, Object data, String msg, String code) {


    }
    /**
     * Reads storage only while the field is null; once loaded the cached object is returned, or
     * null if nothing was stored under "user".
     */
    public SysDocVo getUser_2() {
        if(user==null) {
            user = (SysDocVo) DataSave.getObjectFromData("user");
        }
        return user;
    }

    public void setUser(SysDocVo user) {
        this.user = user;
        DataSave.saveObjToData(user,"user");
    }
    /**
     * Falls back to an empty list, so callers never get null even on first use.
     */
    public List<SysDocVo> getUserList() {
        if (userList == null){
            userList = (List<SysDocVo>) DataSave.getObjectFromData("userList");
            if (userList == null) {
                userList = new ArrayList<>();
            }
        }
        return userList;
    }
    /**
     * Appends without checking for duplicates and then saves the whole list; calling getUserList
     * first guarantees userList is non-null when it is saved.
     */
    public void setUserList(SysDocVo user) {
        getUserList().add(user);
        DataSave.saveObjToData(userList,"userList");
    }

    /**
     *  上传推送ID
     * @param pushId push  id
     */
    public void uploadingPushId(String pushId){
        if(TextUtils.isEmpty(pushId)){
            return ;
        }
        // No upload happens without a user, because the request needs sysDocId.
        if (mainApplication.getUser_2() == null){
            return ;
        }
        if (pushModifyManager == null){
            pushModifyManager = new PushModifyManager(this);
        }
        // The getUser_2 call above has filled the user field, so the log line below can read user
        // directly.
        pushModifyManager.setData(pushId, mainApplication.getUser_2().sysDocId + "");//上传推送
        DLog.e("请求", "推送信息：sysDocId" + user.sysDocId);
        pushModifyManager.request();
    }

    /**
     * 开启推送
     */
    public void startPush(){
        PushManager.getInstance().turnOnPush(getApplicationContext());
        PushManager.getInstance().initialize(getApplicationContext());
    }

    /**
     * 关闭推送
     */
    public void stopPush(){
        PushManager.getInstance().turnOffPush(getApplicationContext());
    }

    /**
     * 清除TOKEN
     */
    public void clearToken() {
        // Both tokens are emptied in memory and in storage before the cache is wiped and push is
        // switched off.
        Constants.setTOKEN_AID("");
        Constants.setTOKEN_DOC("");
        clearCache();
        PushManager.getInstance().turnOffPush(getApplicationContext());
    }

    /**
     * 清楚缓存
     */
    public void clearCache() {
        // deleteAll empties the cache directory but leaves the directory itself.
        File file = getApplicationContext().getCacheDir();
        if (file != null && file.exists() && file.isDirectory()) {
            deleteAll(file);
        }
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }
    /**
     * Empties the private and public image caches and the voice cache; each path is skipped unless
     * it exists as a directory.
     */
    public void deleteFile(){
        File file1 = new File (FileUtil.getImageCachePathPrivate ());//打开私有目录文件File
        if (file1 != null && file1.exists() && file1.isDirectory()) {
            deleteAll(file1);
        }
        File file2 = new File (FileUtil.getImageCachePathPublic ());//打开公共目录文件File
        if (file2 != null && file2.exists() && file2.isDirectory()) {
            deleteAll(file2);
        }
        File file3 = new File (FileUtil.getVoiceCacheFilePath ());//删除语音缓存文件
        if (file3 != null && file3.exists() && file3.isDirectory()) {
            deleteAll(file3);
        }
      }

    /**
     * 初始化图片加载
     */
    public static void initImageLoader(Context context){
        // Thread priority is NORM_PRIORITY 5 minus 2, which is 3; LIFO means the most recently
        // requested image is loaded first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration. Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2) // 当前线程优先级
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()) //Md5FileNameGenerator--文件名加密
                .tasksProcessingOrder(QueueProcessingType.LIFO) //设置图片下载和显示的工作队列排序
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);
    }
    /*
    * android 分包处理
    * */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        Beta.installTinker();
    }
}
