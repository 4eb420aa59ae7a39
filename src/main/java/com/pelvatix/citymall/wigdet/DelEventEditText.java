/*
 * An EditText whose input connection turns one-character backward deletions from an input method
 * into delete key presses, so code listening for the delete key also sees deletions that arrive as
 * text edits.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class DelEventEditText extends AppCompatEditText {
    public DelEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        return new DelEventInputConnection(connection, true);
    }

    private class DelEventInputConnection extends InputConnectionWrapper {
        public DelEventInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 这些情况下改为发送删除键的按下与抬起事件
            if (beforeLength == 1) {
                // In this branch afterLength is ignored. The up event is sent only if the down
                // event was accepted, and true comes back only when both were. Other lengths keep
                // the normal text deletion.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
