/*
 * Shows the signed-in doctor's profile and lets them edit "good at" and introduction text, change
 * the avatar and submit the profile. The profile comes from mainApplication.getUser_2() in setData
 * and fills the views. A new avatar goes through the SelectPicPopupWindow, a camera or gallery
 * result, a downscaled copy and FileUploadingManager. The submit action sends the profile through
 * DoctorAuthenticationManager. onBack handles the results of both requests, told apart by the what
 * code. imagepath is the shared state: an avatar only reaches the submit if its upload succeeded
 * first.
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

public class MeInfoActivity extends ActionBarCommonrTitle implements DialogSampleAvatar.OnUploadlistener, SelectPicPopupWindow.onPicPopupOnItemClickListener {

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
     * Replaced in setData by the application's stored doctor, so the submit sends that object's
     * ids, names and certificate pictures.
     */
    private SysDocVo sysDoc = new SysDocVo();
    private SelectPicPopupWindow mPop; // 自定义的头像编辑弹出框
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int TAKE_PHOTO = 0;
    private static final int PICK_PHOTO = 1;
    /**
     * Local file to decode after a picker returns. createImgFile sets it before the camera starts,
     * and the gallery branch sets it from the returned URI.
     */
    private String photoPath;
    private Uri photoUri;
    private Dialog dialog;// 等待dialog
    private FileUploadingManager fileUploadingManager;
    private DialogSampleAvatar dialgsampleavatar;
    private DoctorAuthenticationManager authenticationManager;
    /**
     * Avatar path sent on submit. It starts empty, takes the stored avatar in setData and is
     * replaced only by a successful upload result in onBack.
     */
    private String imagepath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meinfo);
        ButterKnife.bind(this);
        showBack();
        showRightvBtn(R.string.upload);
        setActionTtitle(R.string.meinfo);
        authenticationManager = new DoctorAuthenticationManager(this);

        setData();
    }

    private void setData() {
        sysDoc = mainApplication.getUser_2();
        mPop = new SelectPicPopupWindow(this);
        mPop.setOnItemClickListener(this);
        fileUploadingManager = new FileUploadingManager(this);
        // The activity itself is the listener, and OnItemClick carries the load_image_iv case that
        // opens the avatar picker.
        loadImageIv.setOnClickListener(this);
        tvName.setText(StringUtil.getStringNull(sysDoc.docName));
        tvHosname.setText(StringUtil.getStringNull(sysDoc.hosName));
        tvDepname.setText(StringUtil.getStringNull(sysDoc.deptName));
        tvDoctortGrade.setText(StringUtil.getStringNull(sysDoc.docTitle));
        edBeGoodAt.setText(StringUtil.getStringNull(sysDoc.docGoodat));
        // A stored avatar of the literal text "(null)" is cleared to empty. imagepath and the
        // later avatar-click check then treat it as no avatar.
        if (!StringUtil.isStringNull(mainApplication.getUser_2().docAvatar)) {
            BitmapMgr.loadBigBitmap(loadImageIv,
                    mainApplication.getUser_2().docAvatar, R.drawable.default_head_doc);
            if ("(null)".equals(mainApplication.getUser_2().docAvatar)) {
                mainApplication.getUser_2().docAvatar = "";
            }
            imagepath = mainApplication.getUser_2().docAvatar;
        }
        edIntroduce.setText(StringUtil.getStringNull(sysDoc.docDescription));
        // Created once, shown after the submit request starts and dismissed at the top of onBack.
        dialog = DialogUtils.createWaitingDialog(this);
        dialgsampleavatar = new DialogSampleAvatar(this);
        dialgsampleavatar.setUploadlistener(this);
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv://提交
                // The condition reduces to "trimmed text is empty". For example, "  " has length 2
                // and trims to "", so it is rejected like an empty field.
                if (TextUtils.isEmpty(edBeGoodAt.getText().toString())
                        || (edBeGoodAt.getText().toString().length() > 0 &&
                        TextUtils.isEmpty(edBeGoodAt.getText().toString().trim()))) {
                    ToastUtils.showToast(R.string.me__be_good_at);
                    return;
                }
                if (TextUtils.isEmpty(edIntroduce.getText().toString())
                        || (edIntroduce.getText().toString().length() > 0 &&
                        TextUtils.isEmpty(edIntroduce.getText().toString().trim()))) {
                    ToastUtils.showToast(R.string.me_introduce);
                    return;
                }
                // The id is made a String by prefixing "". Only the two edited texts and imagepath
                // come from this screen, and every other value is the stored doctor's.
                authenticationManager.setData("" + sysDoc.sysDocId, sysDoc.docName,
                        sysDoc.hosName, sysDoc.deptCode, sysDoc.docTitle,
                        sysDoc.idcardFrontPic, sysDoc.idcardBackPic, sysDoc.certifyPic,
                        sysDoc.certifyBackPic, edIntroduce.getText().toString(),edBeGoodAt.getText().toString(),imagepath);
                // The stored avatar is updated before the server answers, so it keeps the new path
                // even when the submit fails.
                mainApplication.getUser_2().docAvatar = imagepath;
                authenticationManager.request();
                dialog.show();
                break;
            case R.id.load_image_iv:
                // With an avatar, the picker popup opens directly. Without one, the sample-avatar
                // dialog comes first, and its upload action (setUpload) opens the same popup.
                if (!TextUtils.isEmpty(mainApplication.getUser_2().docAvatar)) {
                    mPop.showAtLocation(loadImageIv, Gravity.BOTTOM
                            | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    dialgsampleavatar.show();
                }
                break;
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // Runs for every result code, including upload results, for which the waiting dialog was
        // not shown.
        dialog.dismiss();
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                // On success the server's SysDocVo replaces the stored user, and the screen
                // closes.
                SysDocVo vo = (SysDocVo) object;
                mainApplication.setUser(vo);
                ToastUtils.showToast("提交成功！");
                finish();
                break;
            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(message);
                break;
            case BaseManager.WHAT_NET_FAILED:
                ToastUtils.showToast(R.string.common_reload_tip);
                break;
            case FileUploadingManager.UPLOADING_WHAT_SUCCED:
                ImageBean bean = (ImageBean) object;
                // Hides the uploading label that setBtView showed. An empty returned path leaves
                // imagepath unchanged and shows no toast.
                loadImageTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getObj())) {
                    imagepath = bean.getObj();
                    ToastUtils.showToast("图片上传成功");
                }
                break;
            case FileUploadingManager.UPLOADING_WHAT_FAILED:
                ToastUtils.showToast("图片上传失败！，请重新选择并上传");
                loadImageTv.setVisibility(View.GONE);
                break;
            default:
                super.onBack(what, object, message, errorCode);
                break;
        }
    }

    @OnClick(R.id.tv_docnameorauthentications)
    public void onViewClicked() {
        ActivityUtile.startActivityCommon(this,DoctorAuthenticationLookActivity.class);
    }

    @Override
    public void setPicPopupOnItemClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_btn_select:
                // Gallery pick. onActivityResult turns the returned content URI into a file path.
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.id_btn_take_photo:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size image to the file at this URI. createImgFile has
                // already set photoPath to that file.
                photoUri = Uri.fromFile(createImgFile());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, TAKE_PHOTO);
                break;
            case R.id.id_btn_cancelo:
                mPop.dismiss();
                break;
            default:
                break;
        }
    }

    // 将图片添加到图片库中
    private void galleryAddPic() {
        // Asks the media scanner to index the camera file at photoUri so it shows in the gallery.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 创建保存图片时的文件路径
     */
    private File createImgFile() {
        // The name is "img_" plus a second-resolution timestamp, so two shots in the same second
        // share a name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imgName = "img_" + sdf.format(new Date()) + ".jpg";
        String state = Environment.getExternalStorageState();
        File dir = null;
        // Uses the external storage root when mounted, otherwise the app's own external pictures
        // directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        File file = new File(dir, imgName);
        try {

            // A file with the same name is deleted and recreated empty. An IOException is only
            // printed, and the file is still returned with photoPath set.
            if (file.exists()) {
                file.delete();
            }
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
        // Cancelled or failed pickers do nothing. Any OK result, whatever its request code, goes
        // on to decode photoPath.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    galleryAddPic();
                    break;
                case PICK_PHOTO:
                    // 获取选中图片的路径
                    photoUri = data.getData();
                    // The camera case needs no lookup because photoPath was fixed before the
                    // camera started.
                    photoPath = ChatActivity.getPath(MeInfoActivity.this, photoUri);
                    break;
                default:
                    break;
            }
            Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
            // The popup is closed before the null check, so it closes whether or not the photo can
            // be read.
            if (mPop != null) {
                mPop.dismiss();
            }
            if (bitmap == null) {
                ToastUtils.showToast("照片不存在");
                return;
            }
            setBtView(bitmap);
            // The downscaled bitmap is saved under a name from the current milliseconds, and that
            // new file, not the original, is uploaded.
            String path = FileUtil.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()));
            File file = new File(path);
            fileUploadingManager.request(file, path);
        }
    }

    private void setBtView(Bitmap bitmap) {
        // Shows the uploading label until onBack hides it on upload success or failure.
        loadImageTv.setVisibility(View.VISIBLE);
        loadImageIv.setImageBitmap(bitmap);
    }

    @Override
    public void setUpload(View v) {
        if (dialgsampleavatar != null) {
            dialgsampleavatar.dismiss();
        }
        mPop.showAtLocation(loadImageIv, Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
