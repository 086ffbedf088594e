/*
 * Rewrites an EditText's text after each change into a money format. Only afterTextChanged does
 * work: it rebuilds the string one character at a time and writes it back only when it differs.
 * setText fires afterTextChanged again, but that pass finds the text already clean and stops.
 */
package com.valtario.xhs.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：只保留数字和一个小数点，最多两位小数，整数部分不以0开头（如"00"、"01"）
 */
public class MoneyTextWatcher implements TextWatcher {
    private EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        mEditText = editText;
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
        StringBuilder money = new StringBuilder();
        // Index of the dot within money, or -1 before any dot has been kept.
        int dot = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                // After a dot, digits past two decimals are dropped. For "1.234", at '4' money is
                // "1.23", and its length 4 minus dot 1 is 3 > 2, so '4' is skipped.
                if (dot >= 0 && money.length() - dot > 2) {
                    continue;
                }
                // A lone leading 0 before any dot is replaced by the next digit, so "05" becomes
                // "5". In "0.5" the zero stays, because the dot has been kept by the time '5'
                // arrives.
                if (dot < 0 && money.length() == 1 && money.charAt(0) == '0') {
                    money.setLength(0);
                }
                money.append(c);
            } else if (c == '.' && dot < 0) {
                // A leading dot gets a 0 in front, so ".5" becomes "0.5".
                if (money.length() == 0) {
                    money.append('0');
                }
                dot = money.length();
                money.append(c);
            }
        }
        if (!money.toString().equals(text)) {
            mEditText.setText(money.toString());
            // Puts the cursor at the end, since setText would otherwise reset its position.
            mEditText.setSelection(money.length());
        }
    }
}
