package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;

/**
 * Choose the image source: album (tvPhoto) or camera (tvCamera). A tap closes the dialog and
 * hands the tapped view to the listener, which tells the two apart by id.
 */
public class DialogSelectImage extends Dialog {

    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    private OnSelectImageListener selectImageListener;

    public DialogSelectImage(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_image);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    public void setSelectImageListener(OnSelectImageListener selectImageListener) {
        this.selectImageListener = selectImageListener;
    }

    @OnClick({R.id.tvPhoto, R.id.tvCamera})
    public void onViewClicked(View view) {
        this.dismiss();
        if (selectImageListener != null) {
            selectImageListener.setOnSelectImage(view);
        }
    }

    /**
     * view is tvPhoto (R.id.tvPhoto, album) or tvCamera (R.id.tvCamera, camera).
     */
    public interface OnSelectImageListener {
        public void setOnSelectImage(View view);
    }
}
