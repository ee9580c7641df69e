package com.pellevo.hospital.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.utile.FileUtil;
import com.pellevo.hospital.utile.ImageUtils;
import com.pellevo.hospital.utile.ToastUtils;

import java.io.File;

/**
 * Choose the image source: album (tvPhoto) or camera (tvCamera). A tap closes the dialog and
 * starts the album or the camera for the activity, which hands its result to getPhoto. The chat
 * and the case record share it.
 */
public class DialogSelectImage extends Dialog {
    private static final int TAKE_PHOTO = 10;
    private static final int PICK_PHOTO = 11;

    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    private Activity activity;
    private String photoPath;
    /**
     * The reduced photo of the last result that getPhoto took.
     */
    public Bitmap bitmap;

    public DialogSelectImage(Activity activity) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_image);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tvPhoto, R.id.tvCamera})
    public void onViewClicked(View view) {
        this.dismiss();
        if (view.getId() == R.id.tvCamera) {
            File dir = new File(FileUtil.getImageCachePathPublic());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
            photoPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, TAKE_PHOTO);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, PICK_PHOTO);
        }
    }

    /**
     * The activity's result of the camera or album: the photo is reduced (bitmap) and the reduced
     * copy saved; returns the copy's path. Null for another result or when there is no photo.
     */
    public String getPhoto(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == PICK_PHOTO) {
            if (data == null || data.getData() == null) {
                return null;
            }
            photoPath = ChatActivity.getPath(activity, data.getData());
        } else if (requestCode != TAKE_PHOTO) {
            return null;
        }
        bitmap = ImageUtils.getSmallBitmap(photoPath);
        if (bitmap == null) {
            ToastUtils.showToast("照片不存在");
            return null;
        }
        return FileUtil.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()));
    }
}
