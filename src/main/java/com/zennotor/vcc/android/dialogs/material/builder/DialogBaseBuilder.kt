package com.zennotor.vcc.android.dialogs.material.builder

import android.content.Context
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme

/**
 * What every dialog builder collects before buildModel makes the dialog: texts, theme, dismiss and
 * cancel behaviour and up to three buttons. A null theme leaves the dialog on its injected default
 * theme; a button never set is not shown.
 */
abstract class DialogBaseBuilder(val context: Context) {
    var theme: DialogTheme? = null
    var title: CharSequence? = null
    var message: CharSequence? = null
    var bottomCaption: CharSequence? = null
    var autoDismiss: Boolean = true
    var isCancelable: Boolean = true
    var cancelOnTouchOutside: Boolean = true
    var positiveButtonInfo: PositiveButtonInfo? = null
    var negativeButtonInfo: NegativeButtonInfo? = null
    var neutralButtonInfo: NeutralButtonInfo? = null

    fun cancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun setAcceptButton(block: PositiveButtonInfo.() -> Unit) {
        positiveButtonInfo = PositiveButtonInfo().apply(block)
    }

    fun setDenyButton(block: NegativeButtonInfo.() -> Unit) {
        negativeButtonInfo = NegativeButtonInfo().apply(block)
    }

    fun setNeutralButton(block: NeutralButtonInfo.() -> Unit) {
        neutralButtonInfo = NeutralButtonInfo().apply(block)
    }

    abstract fun buildModel(): DemoBaseDialog
}
