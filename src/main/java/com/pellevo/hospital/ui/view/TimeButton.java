package com.pellevo.hospital.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * "Get verification code" button. After init, a tap asks OnCode.getCode(); when it returns true the
 * button counts down 60 seconds disabled, then shows its text again. onTimeClear stops the count
 * at once.
 */
public class TimeButton extends Button implements View.OnClickListener {
    private static final long LENGTH = 60 * 1000;
    private OnCode onCode;
    private CountDownTimer timer;
    private CharSequence text;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(OnCode onCode) {
        this.onCode = onCode;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onCode != null && onCode.getCode()) {
            startCount();
        }
    }

    private void startCount() {
        if (timer != null) {
            timer.cancel();
        }
        if (text == null) {
            text = getText();
        }
        setEnabled(false);
        setText(LENGTH / 1000 + "秒后重发");
        timer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                onTimeClear();
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown and makes the button usable again.
     */
    public void onTimeClear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (text != null) {
            setText(text);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnCode {
        /**
         * Sends the code request; true when it was sent and the countdown should start.
         */
        boolean getCode();
    }
}
