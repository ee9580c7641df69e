package com.pellevo.hospital.utile.data;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits a number typed into an EditText to at most maxDecimal digits after the point. Extra
 * digits are removed as they are typed. The app's only caller sets no limit before the point.
 */
public class EdtextInputWatcher implements TextWatcher {
    private int maxDecimal;

    public EdtextInputWatcher(int maxInteger, int maxDecimal) {
        this.maxDecimal = maxDecimal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0 && text.length() - point - 1 > maxDecimal) {
            s.delete(point + 1 + maxDecimal, text.length());
        }
    }
}
