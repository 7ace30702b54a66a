/*
 * Forwards every constructor argument unchanged to DemoBaseDialog and adds no behavior of its own,
 * since both overrides have empty bodies.
 */
package dialogs

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.android.dialogs.material.builder.NeutralButtonInfo
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import android.content.Context
import android.widget.FrameLayout
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme

/**
 * bottomCaption comes last here but goes fifth to the base, after messageText; keep this mapping
 * aligned when either parameter list changes.
 */
class MaterialAlertDialog(
    windowContext: Context,
    dialogTheme: DialogTheme?,
    titleText: CharSequence?,
    messageText: CharSequence?,
    autoDismiss: Boolean,
    isCancelable: Boolean,
    cancelOnTouchOutside: Boolean,
    positiveButtonInfo: PositiveButtonInfo?,
    negativeButtonInfo: NegativeButtonInfo?,
    neutralButtonInfo: NeutralButtonInfo?,
    bottomCaption: CharSequence?
) : DemoBaseDialog(
    windowContext,
    dialogTheme,
    titleText,
    messageText,
    bottomCaption,
    autoDismiss,
    isCancelable,
    cancelOnTouchOutside,
    positiveButtonInfo,
    negativeButtonInfo,
    neutralButtonInfo
) {
    /**
     * Adds no child views to the content frame.
     */
    override fun populateContent(contentView: FrameLayout) {
    }

    /**
     * Does nothing with the given theme.
     */
    override fun applyDialogTheme(dialogTheme: DialogTheme) {
    }
}
