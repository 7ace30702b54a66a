package com.zennotor.vcc.android.dialogs.material.builder;

/** The neutral button of a dialog (see ButtonInfo). */
public class NeutralButtonInfo extends ButtonInfo {
}
