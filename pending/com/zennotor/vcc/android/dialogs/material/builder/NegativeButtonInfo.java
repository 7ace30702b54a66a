package com.zennotor.vcc.android.dialogs.material.builder;

/** The negative button of a dialog (see ButtonInfo). */
public class NegativeButtonInfo extends ButtonInfo {
}
