/*
 * Full-width bottom popup of three buttons that forwards each tap to one listener. It takes focus
 * and closes on a touch outside it; without a listener, any button tap just closes it.
 */
package com.pellevo.hospital.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hztywl.ddysys.R;

/**
 * Bottom popup to take a photo, pick one from the gallery, or cancel. Each button is passed to
 * the listener, which switches on id_btn_take_photo, id_btn_select and id_btn_cancelo.
 */
public class SelectPicPopupWindow extends PopupWindow implements View.OnClickListener {
    private onPicPopupOnItemClickListener listener;

    public SelectPicPopupWindow(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        view.findViewById(R.id.id_btn_take_photo).setOnClickListener(this);
        view.findViewById(R.id.id_btn_select).setOnClickListener(this);
        view.findViewById(R.id.id_btn_cancelo).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the back key close it, and together with the transparent background set
        // below, a touch outside dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(onPicPopupOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the popup stays open; the listener has to dismiss it, including for
        // the cancel button.
        if (listener != null) {
            listener.setPicPopupOnItemClick(v);
        } else {
            dismiss();
        }
    }

    public interface onPicPopupOnItemClickListener {
        void setPicPopupOnItemClick(View v);
    }
}
