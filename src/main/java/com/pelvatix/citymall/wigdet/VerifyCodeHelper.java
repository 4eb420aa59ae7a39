/*
 * Links a row of one-character inputs into one code entry: typing moves focus to the first empty
 * box, delete clears the last filled box, and once every box has text the texts are joined in list
 * order and passed to OnTextCompleteListener. One watcher, one focus listener and one key listener
 * are shared by all boxes.
 */
package com.pelvatix.citymall.wigdet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * Description: 验证码操作工具
 * <p>
 */
public class VerifyCodeHelper {

    /**
     * 设置验证码绑定
     */
    public static void bind(List<DelEventEditText> inputs, OnTextCompleteListener completeListener) {
        // 对输入的事件处理
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of any box; e.g. with boxes 1, 2 and empty, typing 3 in
                // the last box reports 123. While all boxes stay filled, each further edit reports
                // again.
                if (allFilled(inputs)) {
                    StringBuilder builder = new StringBuilder();
                    for (EditText item : inputs) {
                        builder.append(item.getText().toString());
                    }
                    completeListener.onComplete(builder.toString());
                }
            }
        };

        // Called for its side effect: when a box gains focus, focus moves on to the first empty
        // box, so the boxes fill in order.
        View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
            if (hasFocus) {
                allFilled(inputs);
            }
        };

        //对删除事件的处理
        View.OnKeyListener keyListener = (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                //查找上一个非空的EditText并且清空内容
                deleteLastFilled(inputs);
            }
            // Returning false lets the box still handle the key itself.
            return false;
        };

        for (EditText item : inputs) {
            item.addTextChangedListener(textWatcher);
            item.setOnFocusChangeListener(focusListener);
            item.setOnKeyListener(keyListener);
        }
    }

    /**
     * Returns true only if every box has text; otherwise focuses the first empty one and returns
     * false. An empty list counts as all filled.
     */
    private static boolean allFilled(List<DelEventEditText> inputs) {
        for (int i = 0; i < inputs.size(); i++) {
            if (inputs.get(i).getText().toString().length() == 0) {
                inputs.get(i).requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Scans from the end, clears the last box that has text and focuses it; does nothing when all
     * boxes are empty.
     */
    private static void deleteLastFilled(List<DelEventEditText> inputs) {
        for (int i = inputs.size() - 1; i >= 0; i--) {
            EditText item = inputs.get(i);
            if (item.getText().length() >= 1) {
                item.setText("");
                item.setCursorVisible(true);
                item.requestFocus();
                return;
            }
        }
    }

    public interface OnTextCompleteListener {
        void onComplete(String code);
    }


}
