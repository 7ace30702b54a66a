package com.zennotor.vcc.android.dialogs.material.builder;

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One button of a dialog built by DialogBaseBuilder: its text, whether it can be pressed and what a
 * press does. A press runs the click listener (given the dialog and the button index) and then the
 * action; either may be unset.
 */
public abstract class ButtonInfo {
    private CharSequence text;
    private boolean enabled = true;
    private Function0<Unit> action;
    private Function2<? super DemoBaseDialog, ? super Integer, Unit> onClickListener;

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    /** The configurers' call form of setText. */
    public void text(CharSequence text) {
        this.text = text;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Function0<Unit> getAction() {
        return action;
    }

    public void setAction(Function0<Unit> action) {
        this.action = action;
    }

    /** An action that is given the dialog and the button index, as the click listener is. */
    public void setAction(Function2<? super DemoBaseDialog, ? super Integer, ?> action) {
        this.onClickListener = (dialog, which) -> { action.invoke(dialog, which); return Unit.INSTANCE; };
    }

    public void setOnClickListener(Function2<? super DemoBaseDialog, ? super Integer, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** The configurers' call form of setOnClickListener. */
    public void onClick(Function2<? super DemoBaseDialog, ? super Integer, Unit> onClickListener) {
        setOnClickListener(onClickListener);
    }

    /** Called by the dialog when its button is pressed; which is a DialogInterface.BUTTON_* index. */
    public void onClick(DemoBaseDialog dialog, int which) {
        if (onClickListener != null) {
            onClickListener.invoke(dialog, which);
        }
        if (action != null) {
            action.invoke();
        }
    }
}
