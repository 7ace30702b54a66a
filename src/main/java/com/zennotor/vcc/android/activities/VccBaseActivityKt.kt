package com.zennotor.vcc.android.activities

/**
 * File-private; a change here affects only code in this file.
 */
private const val SCALE_STATIC_AD = 0.5

private const val CANCEL_ALL_ALERT_DIALOGS_TEXT = "cicho"
