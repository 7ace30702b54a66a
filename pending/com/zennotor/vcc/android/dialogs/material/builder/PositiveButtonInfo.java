package com.zennotor.vcc.android.dialogs.material.builder;

/** The positive button of a dialog (see ButtonInfo). */
public class PositiveButtonInfo extends ButtonInfo {
}
