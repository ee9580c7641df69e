package com.pellevo.hospital.utile.data;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits a number typed into an EditText: at most maxInteger digits before the point and at most
 * maxDecimal digits after it (-1 = no limit). Extra digits are removed as they are typed.
 */
public class EdtextInputWatcher implements TextWatcher {
    private int maxInteger;
    private int maxDecimal;

    public EdtextInputWatcher(int maxInteger, int maxDecimal) {
        this.maxInteger = maxInteger;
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
        if (maxDecimal == 0 && point >= 0) {
            s.delete(point, text.length());
            return;
        }
        if (maxDecimal > 0 && point >= 0 && text.length() - point - 1 > maxDecimal) {
            s.delete(point + 1 + maxDecimal, text.length());
            return;
        }
        int integerLength = point < 0 ? text.length() : point;
        if (maxInteger > 0 && integerLength > maxInteger) {
            s.delete(maxInteger, integerLength);
        }
    }
}
