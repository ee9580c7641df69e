/*
 * Draws a column of index labels, gives each an equal share of the view's height, and maps a
 * touch's y position to one label. The constructor builds the list once: "VIP" first, "#" last,
 * and the resource letters in between, skipping any "VIP" or "#" in the resource so neither
 * appears twice. onDraw highlights the entry at choose. onTouchEvent moves choose and tells the
 * listener only when the touched entry changes. Releasing or cancelling the touch clears the
 * highlight.
 */
package com.pellevo.hospital.ui.view.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.hztywl.ddysys.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical index bar: "VIP", the letters of R.array.waveSideBarLetters, then "#". Touching or
 * dragging over it reports each newly touched entry to the listener.
 */
public class WaveSideBarView extends View {
    private List<String> letters = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted entry. -1 means none: it matches no i in onDraw, so every label
     * draws grey.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters.add("VIP");
        for (String letter : Arrays.asList(context.getResources().getStringArray(R.array.waveSideBarLetters))) {
            if (!"VIP".equals(letter) && !"#".equals(letter)) {
                letters.add(letter);
            }
        }
        letters.add("#");
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF7A00") : Color.parseColor("#666666"));
            // Centres the baseline in its slot. ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down by half the text height. For example, 20 entries
            // on a 400 px bar give 20 px slots, and entry 2 is centred at 50 px.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Proportional mapping, clamped because a drag can leave the view. y = -10 truncates to 0
        // and y past the bottom becomes the last index.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Further MOVE events within the same entry do nothing, so the listener hears each
                // entry once as the finger passes it.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(letters.get(index));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
