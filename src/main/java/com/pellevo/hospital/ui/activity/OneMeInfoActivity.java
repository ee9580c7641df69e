/*
 * Shows the doctor's stored profile on first entry, takes their specialty and introduction, lets
 * them set an avatar and submits it all. setData fills the views from mainApplication.getUser_2()
 * and seeds imagepath with any stored avatar. An avatar goes from the picker popup to the camera
 * or gallery, then to onActivityResult, which compresses, shows, saves and uploads it. onBack then
 * replaces imagepath with the returned path. Submitting sends the stored profile fields plus the
 * edited text and imagepath through authenticationManager. onBack routes the results of both
 * managers, and a successful submit stores the returned SysDocVo and opens MainActivity.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.pellevo.hospital.ui.dialog.DialogSampleAvatar;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.SelectPicPopupWindow;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.FileUtil;
import com.pellevo.hospital.utile.ImageUtils;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 *第一次进来设置个人信息
 */
public class OneMeInfoActivity extends ActionBarCommonrTitle implements DialogSampleAvatar.OnUploadlistener, SelectPicPopupWindow.onPicPopupOnItemClickListener {

    @BindView(R.id.iv_dociamge)
    ImageView ivDociamge;
    @BindView(R.id.tv_docname)
    TextView tvName;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.tv_depname)
    TextView tvDepname;
    @BindView(R.id.tv_doctort_grade)
    TextView tvDoctortGrade;
    @BindView(R.id.ed_be_good_at)
    EditText edBeGoodAt;
    @BindView(R.id.ed_introduce)
    EditText edIntroduce;
    @BindView(R.id.load_image_iv)
    ImageView loadImageIv;
    @BindView(R.id.load_image_tv)
    TextView loadImageTv;
    @BindView(R.id.consult_root_view)
    ScrollView consultRootView;
    @BindView(R.id.tv_docnameorauthentications)
    TextView tvDocnameorauthentications;
    /**
     * Replaced by the shared user object in setData, so this initial instance only holds the field
     * until then.
     */
    private SysDocVo sysDoc = new SysDocVo();
    /**
     * Avatar path sent on submit: empty at first, seeded from the stored avatar in setData and
     * overwritten by each non-empty upload result in onBack.
     */
    private String imagepath = "";

    private SelectPicPopupWindow mPop;
    private FileUploadingManager fileUploadingManager;
    /**
     * Request codes matched against requestCode in onActivityResult.
     */
    private static final int TAKE_PHOTO = 0;           //拍照
    private static final int PICK_PHOTO = 1;           //相册
    /**
     * For the camera these are set by createImgFile before capture; for the gallery they are
     * replaced from the returned data. photoPath is what gets compressed.
     */
    private Uri photoUri;
    private String photoPath;
    private DialogSampleAvatar dialgsampleavatar;
    private Dialog dialog;
    private DoctorAuthenticationManager authenticationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meinfo);
        ButterKnife.bind(this);
        oneShowBack("取消");
        showRightvBtn(R.string.upload);
        setActionTtitle(R.string.meinfo);
        authenticationManager = new DoctorAuthenticationManager(this);
        // Must run after ButterKnife.bind, because setData writes into the bound views.
        setData();
    }

    private void setData() {
        sysDoc = mainApplication.getUser_2();
        mPop = new SelectPicPopupWindow(this);
        mPop.setOnItemClickListener(this);
        fileUploadingManager = new FileUploadingManager(this);
        dialgsampleavatar = new DialogSampleAvatar(this);
        dialgsampleavatar.setUploadlistener(this);
        loadImageIv.setOnClickListener(this);
        tvName.setText(StringUtil.getStringNull(sysDoc.docName));
        tvHosname.setText(StringUtil.getStringNull(sysDoc.hosName));
        tvDepname.setText(StringUtil.getStringNull(sysDoc.deptName));
        tvDoctortGrade.setText(StringUtil.getStringNull(sysDoc.docTitle));
        edBeGoodAt.setText(StringUtil.getStringNull(sysDoc.docGoodat));
        // Only a non-empty stored avatar is shown and copied. The literal text "(null)" is cleared
        // on the shared user object after loading, so imagepath ends up empty in that case.
        if (!StringUtil.isStringNull(mainApplication.getUser_2().docAvatar)) {
            BitmapMgr.loadBigBitmap(loadImageIv, mainApplication.getUser_2().docAvatar, R.drawable.default_head_doc);
            if ("(null)".equals(mainApplication.getUser_2().docAvatar)) {
                mainApplication.getUser_2().docAvatar = "";
            }
            imagepath = mainApplication.getUser_2().docAvatar;
        }
        edIntroduce.setText(StringUtil.getStringNull(sysDoc.docDescription));

        // Shown when a submit is sent and dismissed in onBack.
        dialog = DialogUtils.createWaitingDialog(this);

    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_back_tv1:
                setartActivity();
                break;
            case R.id.bar_btn_tv:
                // Each field gets two checks: an empty check, then a whitespace-only check. For
                // example, "   " passes isEmpty but trims to empty, so it gets the same toast and
                // nothing is sent.
                if (TextUtils.isEmpty(edBeGoodAt.getText().toString())) {
                    ToastUtils.showToast(R.string.me__be_good_at);
                    return;
                }
                if (edBeGoodAt.getText().toString().length() > 0 && TextUtils.isEmpty(edBeGoodAt.getText().toString().trim())) {
                    ToastUtils.showToast(R.string.me__be_good_at);
                    return;
                }
                if (TextUtils.isEmpty(edIntroduce.getText().toString())) {
                    ToastUtils.showToast(R.string.me_introduce);
                    return;
                }
                if (edIntroduce.getText().toString().length() > 0
                        && TextUtils.isEmpty(edIntroduce.getText().toString().trim())) {
                    ToastUtils.showToast(R.string.me_introduce);
                    return;
                }
                // sysDocId is turned into a String by appending "". Every field except
                // introduction, specialty and imagepath is sent back unchanged from the stored
                // profile.
                authenticationManager.setData(sysDoc.sysDocId + "", sysDoc.docName, sysDoc.hosName, sysDoc.deptCode, sysDoc.docTitle, sysDoc.idcardFrontPic, sysDoc.idcardBackPic, sysDoc.certifyPic, sysDoc.certifyBackPic
                        , edIntroduce.getText().toString(), edBeGoodAt.getText().toString(), imagepath);
                // The shared user's avatar takes the new path before the request goes out,
                // whatever the result turns out to be.
                mainApplication.getUser_2().docAvatar = imagepath;
                authenticationManager.request();
                dialog.show();
                break;
            case R.id.load_image_iv:
                // With a stored avatar the picker opens at once; otherwise the sample-avatar
                // dialog is shown first, and its upload callback setUpload opens the picker.
                if (!TextUtils.isEmpty(mainApplication.getUser_2().docAvatar)) {
                    mPop.showAtLocation(loadImageIv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    dialgsampleavatar.show();
                }
                break;
        }
    }

    /**
     * Callback from the network managers, where what selects the outcome. The waiting dialog is
     * dismissed for every code, including upload results that never showed it.
     */
    @Override
    public void onBack(int what, Object obj, String error, String errorCode) {
        dialog.dismiss();
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                // obj is cast to SysDocVo and becomes the current user through setUser before
                // leaving the screen.
                SysDocVo sy = (SysDocVo) obj;
                mainApplication.setUser(sy);
                ToastUtils.showToast("提交成功！");
                setartActivity();
                break;
            case BaseManager.WHAT_NET_FAILED:
                ToastUtils.showToast(R.string.common_reload_tip);
                break;
            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(error);
                break;
            // The uploading hint is hidden either way, but imagepath changes only when the
            // returned obj is non-empty; otherwise the previous path is kept.
            case FileUploadingManager.UPLOADING_WHAT_SUCCED:
                ImageBean imageBean = (ImageBean) obj;
                loadImageTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(imageBean.getObj())) {
                    imagepath = imageBean.getObj();
                    ToastUtils.showToast("图片上传成功");
                }
                break;
            case FileUploadingManager.UPLOADING_WHAT_FAILED:
                ToastUtils.showToast("图片上传失败！，请重新选择并上传");
                loadImageTv.setVisibility(View.GONE);
                break;
            // Codes not handled here go to the base class.
            default:
                super.onBack(what, obj, error, errorCode);
                break;
        }
    }

    @OnClick(R.id.tv_docnameorauthentications)
    public void onViewClicked() {
        ActivityUtile.startActivityCommon(this,DoctorAuthenticationLookActivity.class);
    }

    @Override
    public void setPicPopupOnItemClick(View pView) {
        switch (pView.getId()) {
            case R.id.id_btn_take_photo:        //拍照上传
                Intent takeIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // createImgFile creates the target file and sets photoPath. The camera writes the
                // full image to that Uri through EXTRA_OUTPUT.
                photoUri = Uri.fromFile(createImgFile());
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takeIntent, TAKE_PHOTO);
                break;

            case R.id.id_btn_select:           //从相册选择

                // The chosen image comes back as data.getData() in onActivityResult under
                // PICK_PHOTO.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, PICK_PHOTO);

                break;
            case R.id.id_btn_cancelo:        //取消
                mPop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 通知媒体库扫描拍好的照片，使其出现在相册中
     */

    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uses the file Uri that createImgFile set for the camera shot.
        mediaScanIntent.setData(photoUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private File createImgFile() {
        // Names are img_yyyyMMdd_HHmmss.jpg, unique only to the second, so an existing file of the
        // same name is deleted and recreated below.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "img_" + timeStamp + ".jpg";
        //优先保存到SD卡中，否则保存到应用的图片目录
        File storageDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory() : this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(storageDir, fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            // A failure here is only printed; photoPath is still set and the file is still
            // returned.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = file.getAbsolutePath();
        return file;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancel, leaves everything unchanged and the popup open.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case TAKE_PHOTO:
                    galleryAddPic();
                    break;
                case PICK_PHOTO:
                    // photoUri is replaced by the picked item, and ChatActivity.getPath resolves
                    // it to a file path for compression.
                    photoUri = data.getData();
                    photoPath = ChatActivity.getPath(this, photoUri);
                    break;
                default:
                    break;
            }
            // For TAKE_PHOTO, photoPath is still the file made by createImgFile.
            Bitmap bm = ImageUtils.getSmallBitmap(photoPath);   // 压缩处理
            if (mPop != null) {
                mPop.dismiss();
            }
            // With no bitmap there is no preview and no upload.
            if (bm == null) {
                ToastUtils.showToast("照片不存在");
                return;
            }

            setBtView(bm);
            // The compressed copy is saved under the current time in milliseconds; saveBitmap's
            // returned path is both the File and the path given to the upload.
            String fileName = System.currentTimeMillis() + "";
            String path = FileUtil.saveBitmap(bm, fileName);
            File file = new File(path);
            // The result comes back through onBack as UPLOADING_WHAT_SUCCED or
            // UPLOADING_WHAT_FAILED.
            fileUploadingManager.request(file, path);
        }
    }


    //显示选中的图片，并显示上传中提示
    private void setBtView(Bitmap bm) {

        // The hint stays visible until onBack hides it on either upload outcome.
        loadImageTv.setVisibility(View.VISIBLE);
        loadImageIv.setImageBitmap(bm);

    }


    /**
     * Back opens MainActivity. Returning false reports the key as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) setartActivity();
        return false;
    }

    /**
     * Every way out of this screen (cancel, Back, a successful save) goes to MainActivity.
     */
    private void setartActivity() {
        ActivityUtile.startActivityCommon(this, MainActivity.class);
    }

    @Override
    public void setUpload(View v) {
        // Closes the sample dialog before opening the picker in its place.
        if (dialgsampleavatar != null) {
            dialgsampleavatar.dismiss();
        }
        mPop.showAtLocation(loadImageIv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
