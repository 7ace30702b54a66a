package com.zennotor.vcc.android.dialogs.material.builder;

/** The negative button of a dialog (see ButtonInfo). */
public class NegativeButtonInfo extends ButtonInfo {
    /** Sets what a press of this button does (see ButtonInfo.setOnClickListener). */
    public void negativeClick(kotlin.jvm.functions.Function2<? super com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog, ? super Integer, kotlin.Unit> listener) {
        setOnClickListener(listener);
    }
}
