/*
 * Collects four certificate photos (two practice licences and the ID card front and back) and
 * submits a doctor authentication request. Tapping an image slot records the active slot in
 * idBtView and opens a popup to pick a gallery image or take a photo. onActivityResult shrinks the
 * image, previews it in the slot, saves a copy and uploads it through FileUploadingManager. onBack
 * stores each returned upload reference in the matching field. The submit button sends the four
 * references, plus the hospital, department, name and title from the Intent extras, through
 * DoctorAuthenticationManager. A successful submission stores the returned SysDocVo and shows a
 * dialog whose dismissal opens LoginActivity.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.net.manage.DoctorAuthenticationManager;
import com.pellevo.hospital.net.manage.FileUploadingManager;
import com.pellevo.hospital.net.uploading.ImageBean;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogSubmitAudit;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.SelectPicPopupWindow;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.FileUtil;
import com.pellevo.hospital.utile.ImageUtils;
import com.pellevo.hospital.utile.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 医生认证提交
 */

public class DoctorAuthenticationActivity extends ActionBarCommonrTitle implements SelectPicPopupWindow.onPicPopupOnItemClickListener {


    @BindView(R.id.load_image_tv)
    TextView loadImageTv;

    @BindView(R.id.load_image_iv)
    ImageView loadImageIv;

    @BindView(R.id.loading_iv)
    RelativeLayout loadingIv;

    @BindView(R.id.load_image_iv1)
    ImageView loadImageIv1;

    @BindView(R.id.load_image_iv2)
    ImageView loadImageIv2;

    @BindView(R.id.load_image_iv3)
    ImageView loadImageIv3;
    @BindView(R.id.loading_iv1)
    RelativeLayout loadingIv1;
    @BindView(R.id.loading_iv2)
    RelativeLayout loadingIv2;

    @BindView(R.id.load_image_tv1)
    TextView loadImageTv1;
    @BindView(R.id.load_image_tv2)
    TextView loadImageTv2;
    @BindView(R.id.load_image_tv3)
    TextView loadImageTv3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.consult_root_view)
    LinearLayout consultRootView;
    @BindView(R.id.bt_submit_audit)
    Button btSubmitAudit;

    /**
     * Each of these holds the reference returned by an upload, or the value prefilled from the
     * stored user. An empty string means the slot still needs an upload, and it blocks both
     * submission and the slots that follow it.
     */
    private String certifyPic = "";          //第一张医师执照
    private String certifyBackPic = "";      //第二张医师执照
    private String idcardFrontPic = "";      //身份证正面上传
    private String idcardBackPic = "";       //身份证反面上传

    private boolean imageState;

    /**
     * Local path of the photo being processed. createImgFile sets it before a capture, and
     * onActivityResult sets it from the picked Uri.
     */
    private String photoPath;

    private SelectPicPopupWindow mPop;

    private Dialog dialog;
    /**
     * Uri of the capture target or of the picked gallery image; galleryAddPic broadcasts it after
     * a capture.
     */
    private Uri photoUri;

    /**
     * Active slot: 1 is the first licence (loadImageIv), 2 the ID front (loadImageIv1), 3 the ID
     * back (loadImageIv2), 4 the second licence (loadImageIv3), and 0 means no slot has been
     * tapped yet. Both the preview and the upload result are routed by this value, so it must not
     * change between picking a photo and receiving the upload result.
     */
    private int idBtView = 0;

    //请求码
    private static final int TAKE_PHOTO = 0;
    /**
     * onActivityResult switches on these codes to decide where photoPath comes from.
     */
    private static final int PICK_PHOTO = 1;

    FileUploadingManager fileUploadingManager;

    DialogSubmitAudit dialogSubmitAudit;

    /************************
     * 提交认证信息

     ****************************************************************************************************/

    private String deptCode;//科室

    private String docTitle;//职称

    private String hosName;//医院名称

    private String docName; //真实姓名

    private DoctorAuthenticationManager authenticationManager;//医生提交认证
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_authentication);
        ButterKnife.bind(this);

        showBack();
        setActionTtitle(R.string.doctor_authentication);

        initVariables();
    }

    private void initVariables() {
        // Without extras the activity closes at once, and none of the managers, dialogs or the
        // popup are created.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();

        hosName = bundle.getString("hosName");
        deptCode = bundle.getString("deptCode");
        docName = bundle.getString("docName");
        docTitle = bundle.getString("docTitle");
        /**
         * 实例化
         */
        authenticationManager = new DoctorAuthenticationManager(this);

        fileUploadingManager = new FileUploadingManager(this);

        dialogSubmitAudit = new DialogSubmitAudit(this, 0);

        dialog = DialogUtils.createWaitingDialog(this);

        mPop = new SelectPicPopupWindow(this);

        mPop.setOnItemClickListener(this);//popup上item监听事件

        findView();
    }

    private void findView(){
        // However the success dialog is dismissed, the user is sent on to LoginActivity.
        dialogSubmitAudit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ActivityUtile.startActivityCommon(DoctorAuthenticationActivity.this, LoginActivity.class);
            }
        });
        //已有用户信息时加载上一次上传的图片
        if(mainApplication.getUser_2()!=null){
            // Prefilling the four reference fields lets a returning user submit without uploading
            // again; upload_photo is passed as each slot's placeholder image.
            BitmapMgr.imageLoading(loadImageIv, mainApplication.getUser_2().getCertifyPic(), R.drawable.upload_photo);
            BitmapMgr.imageLoading(loadImageIv3, mainApplication.getUser_2().getCertifyBackPic(), R.drawable.upload_photo);
            BitmapMgr.imageLoading(loadImageIv1, mainApplication.getUser_2().getIdcardFrontPic(), R.drawable.upload_photo);
            BitmapMgr.imageLoading(loadImageIv2, mainApplication.getUser_2().getIdcardBackPic(), R.drawable.upload_photo);
            certifyPic=mainApplication.getUser_2().getCertifyPic();
            certifyBackPic=mainApplication.getUser_2().getCertifyBackPic();
            idcardBackPic=mainApplication.getUser_2().getIdcardBackPic();
            idcardFrontPic=mainApplication.getUser_2().getIdcardFrontPic();
        }
    }

    @OnClick(R.id.bt_submit_audit)
    void setBtSubmitAudit(){
        //上传图片控件
        if (TextUtils.isEmpty(certifyPic)) {
            ToastUtils.showToast("请上传第一张医师执照");
            return;
        }
        if (TextUtils.isEmpty(certifyBackPic)) {
            ToastUtils.showToast("请上传第二张医师执照");
            return;
        }

        if (TextUtils.isEmpty(idcardFrontPic)){
            ToastUtils.showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(idcardBackPic)){
            ToastUtils.showToast("请上传身份证反面照片");
            return;
        }

        // Without a stored user there is no sysDocId to submit, so the user is sent to log in
        // again.
        if (mainApplication.getUser_2() == null){
            ToastUtils.showToast("请重新注册");
            ActivityUtile.startActivityCommon(this, LoginActivity.class);
            return;
        }
        SysDocVo user = mainApplication.getUser_2();
        // sysDocId becomes a String by concatenation, and the last three arguments are passed as
        // empty strings.
        authenticationManager.setData(user.sysDocId+"", docName,hosName,deptCode,docTitle,idcardFrontPic,idcardBackPic,
                certifyPic,certifyBackPic,"","","");
        authenticationManager.request();//发起医生认证请求
        // onBack closes this waiting dialog whatever the outcome.
        dialog.show();
    }
    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        // Both upload results and submission results arrive here, so the dialog is dismissed and
        // the loading labels are hidden for every action.
        dialog.dismiss();

        switch (action) {
            case BaseManager.WHAT_NET_FAILED: //请求失败
                failuer();
                break;
            case BaseManager.WHAT_FAILED: //认证失败
                ToastUtils.showToast(message);
                break;
            case FileUploadingManager.UPLOADING_WHAT_SUCCED://图片上传成功
                ImageBean imageBean = (ImageBean) data;
                // An empty returned reference shows no toast and leaves the slot's field
                // unchanged.
                if (!TextUtils.isEmpty(imageBean.getObj())) {
                    ToastUtils.showToast("图片上传成功");
                    if (idBtView == 1) { //执业证书上传
                        certifyPic = imageBean.getObj();
                    }else if (idBtView == 2){//身份证正面上传
                        idcardFrontPic = imageBean.getObj();
                    }else if (idBtView == 3){ //身份证反面上传
                        idcardBackPic = imageBean.getObj();
                    }else if (idBtView == 4){ //第二张医师执照上传
                        certifyBackPic = imageBean.getObj();
                    }
                }
                break;

            case FileUploadingManager.UPLOADING_WHAT_FAILED://图片上传失败
                ToastUtils.showToast("图片上传失败！，请重新选择并上传");
                break;

            case BaseManager.WHAT_SUCCEED://提交认证成功
                // Stores the returned SysDocVo through setUser before showing the audit dialog.
                mainApplication.setUser((SysDocVo) data);
                dialogSubmitAudit.show();
                break;
            default:
                break;
        }

        // Runs for every action and hides the uploading labels that setBtView made visible.
        loadImageTv.setVisibility(View.GONE);
        loadImageTv1.setVisibility(View.GONE);
        loadImageTv2.setVisibility(View.GONE);
        loadImageTv3.setVisibility(View.GONE);
    }

    /**
     * 返回结果监听事件
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO: // 照相结果
                    // For a capture, photoPath was already set by createImgFile when the camera
                    // was launched; here the new file is only announced to the media scanner.
                    galleryAddPic();
                    break;
                case PICK_PHOTO: // 选择照片结果
                    photoUri = data.getData();
                    // Turns the gallery Uri into a file path via ChatActivity.getPath.
                    photoPath = ChatActivity.getPath(this, photoUri);
                    break;
            }

            // The reduced bitmap is what gets saved and uploaded. A null bitmap ends the flow with
            // a toast before any preview or upload.
            Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);

            if (bitmap == null) { //图片是否存在
                ToastUtils.showToast("照片不存在");
                return;
            }

            // The preview and loading label are set before the upload starts, so the label stays
            // visible until onBack.
            setBtView();

            // Uploads the saved copy, named after the current time in milliseconds, rather than
            // the picked or captured file itself.
            String path = FileUtil.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()));
            File file = new File(path);
            fileUploadingManager.request(file, path);
        }
    }


    /**
     * Shows the loading label and a downscaled preview in the slot chosen by idBtView, then closes
     * the popup. With idBtView 0, only the popup is closed.
     */
    private void setBtView() {

        if (idBtView == 1) {
            loadImageTv.setVisibility(View.VISIBLE);
            loadImageIv.setImageBitmap(decodeBitmap(photoPath));
        } else if (idBtView == 2) {
            loadImageTv1.setVisibility(View.VISIBLE);
            loadImageIv1.setImageBitmap(decodeBitmap(photoPath));
        } else if (idBtView == 3) {
            loadImageTv2.setVisibility(View.VISIBLE);
            loadImageIv2.setImageBitmap(decodeBitmap(photoPath));
        } else if (idBtView == 4) {
            loadImageTv3.setVisibility(View.VISIBLE);
            loadImageIv3.setImageBitmap(decodeBitmap(photoPath));
        }
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    /**
     * Decodes the file twice: the first pass reads only the dimensions, and the second reads the
     * pixels with a sample size based on a 300 px target.
     */
    private Bitmap decodeBitmap(String photoPath) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, opts);

        final float DEFAULT_WIDTH = 300;
        int width_tmp = opts.outWidth; // 获取图片的原始宽度
        int height_tmp = opts.outHeight; // 获取图片原始高度

        // Dividing by a float keeps the fraction, so ceil rounds up. For example, a width of 650
        // gives ceil(2.17), which is 3.
        int widthRate = (int) Math.ceil(width_tmp / DEFAULT_WIDTH);
        int heightRate = (int) Math.ceil(height_tmp / DEFAULT_WIDTH);

        // 如果超过缩放比例1,缩放
        if (widthRate > 1 && heightRate > 1) {
            if (widthRate > heightRate) {
                opts.inSampleSize = widthRate;
            } else {
                opts.inSampleSize = heightRate;
            }

        }
        opts.inJustDecodeBounds = false;// 注意这次要把options.inJustDecodeBounds 设为 false,否则图片不会显示

        return BitmapFactory.decodeFile(photoPath, opts);
    }

    /**
     * Description: 通知相册更新(拍摄完以后)
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Prepares the camera's output file, named img_ followed by the date and time to the second
     * plus .jpg. It uses the external storage root when that is mounted and the app's external
     * Pictures directory otherwise, and records the path in photoPath for onActivityResult.
     */
    private File createImgFile() {
        String jpeg_name = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date()) + ".jpg";

        final File storageDir;
        // needs to check SDCard state
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        final File imgFile = new File(storageDir, jpeg_name);

        try {
            // An existing file with the same name is replaced. A creation error is only printed,
            // and the file is still returned.
            if (imgFile.exists()) {
                imgFile.delete();
            }
            imgFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        photoPath = imgFile.getAbsolutePath();

        return imgFile;
    }

    @OnClick({R.id.load_image_iv, R.id.load_image_iv1, R.id.load_image_iv2, R.id.load_image_iv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.load_image_iv:
                idBtView = 1;//执业证书
                mPop.showAtLocation(btSubmitAudit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.load_image_iv1:
                if (TextUtils.isEmpty(certifyBackPic)){
                    ToastUtils.showToast("请上传第二张医师执照");
                    return;
                }
                idBtView = 2;//身份证正面
                mPop.showAtLocation(btSubmitAudit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.load_image_iv2:
                if (TextUtils.isEmpty(idcardFrontPic)){
                    ToastUtils.showToast("请上传身份证正面照片");
                    return;
                }
                idBtView = 3;//身份证反面
                mPop.showAtLocation(btSubmitAudit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.load_image_iv3:
                if (TextUtils.isEmpty(certifyPic)){
                    ToastUtils.showToast("请上传第一张医师执业证书");
                    return;
                }
                idBtView = 4;//第二张医师执照
                mPop.showAtLocation(btSubmitAudit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    @Override
    public void setPicPopupOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_select:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.id_btn_take_photo:
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                photoUri = Uri.fromFile(createImgFile());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                this.startActivityForResult(takePictureIntent, TAKE_PHOTO);
                break;
            case R.id.id_btn_cancelo:
                // Cancelling leaves idBtView as the last slot tap set it.
                mPop.dismiss();
                break;
            default:
                break;
        }
    }
}
