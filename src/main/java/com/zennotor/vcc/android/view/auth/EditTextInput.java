/*
 * Text field that returns its contents as a String through TextInput and changes how deletes
 * behave. onCreateInputConnection wraps the keyboard's connection so that a single-character
 * delete from the input method becomes a backspace key press. A backspace on an empty field moves
 * focus to the EditTextInput on its left instead of being delivered.
 */
package com.zennotor.vcc.android.view.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.zennotor.vcc.android.view.TypefaceEditText;

public class EditTextInput extends TypefaceEditText implements TextInput {

    public EditTextInput(Context context) {
        this(context, null);
    }

    public EditTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getInputText() {
        return getText().toString();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The wrapper is created mutable (true), so its target connection may later be replaced
        // through setTarget.
        final InputConnection ic = super.onCreateInputConnection(editorInfo);
        return new ZanyInputConnection(ic, true);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // deleteSurroundingText(1, 0) is handled as a backspace key press
            if (beforeLength == 1 && afterLength == 0) {
                // Both events go through this wrapper's sendKeyEvent, so the empty-field check
                // applies; the && skips the up event when the down is refused, and true comes back
                // only if both are accepted.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Only the down event is intercepted here; a lone up event still passes to the
                // target.
                if (getText().length() == 0) {
                    // focusSearch finds the nearest focusable view to the left; anything other
                    // than an EditTextInput is ignored, so focus stays where it is.
                    View fieldOnLeft = focusSearch(View.FOCUS_LEFT);

                    if (null != fieldOnLeft && fieldOnLeft instanceof EditTextInput) {
                        fieldOnLeft.requestFocus();
                    }

                    // disable sending event if field was empty
                    return false;
                }
            }

            return super.sendKeyEvent(event);
        }
    }
}
