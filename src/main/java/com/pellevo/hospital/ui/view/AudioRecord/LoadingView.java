package com.pellevo.hospital.ui.view.AudioRecord;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hztywl.ddysys.R;

/**
 * Overlay over a screen's content while its first data loads. It starts in the loading state;
 * setLoadingSucceed hides it, setLoadingFailed shows a reload text, and a tap on that text shows
 * the loading state again and calls LodingAgainRequest.doRequest().
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {
    private ProgressBar progressBar;
    private TextView tvReload;
    private LodingAgainRequest lodingAgainRequest;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Swallows touches so the content underneath cannot be used while this shows.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvReload = new TextView(context);
        tvReload.setText(R.string.common_reload_tip);
        tvReload.setGravity(Gravity.CENTER);
        tvReload.setVisibility(View.GONE);
        tvReload.setOnClickListener(this);
        addView(tvReload, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setLodingAgainRequest(LodingAgainRequest lodingAgainRequest) {
        this.lodingAgainRequest = lodingAgainRequest;
    }

    public void setLoadingSucceed() {
        setVisibility(View.GONE);
    }

    public void setLoadingFailed() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        progressBar.setVisibility(View.VISIBLE);
        tvReload.setVisibility(View.GONE);
        if (lodingAgainRequest != null) {
            lodingAgainRequest.doRequest();
        }
    }

    public interface LodingAgainRequest {
        void doRequest();
    }
}
