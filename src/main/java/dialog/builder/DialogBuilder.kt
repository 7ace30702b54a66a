/*
 * Turns the settings held by the DialogBaseBuilder parent into a MaterialAlertDialog: each
 * buildModel call makes a new dialog from the theme, title, message, the cancel and dismiss flags,
 * the three button infos and the bottom caption.
 */
package dialog.builder

import android.content.Context
import com.zennotor.vcc.android.dialogs.material.builder.DialogBaseBuilder
import dialogs.MaterialAlertDialog

class DialogBuilder(context: Context): DialogBaseBuilder(context) {
    /**
     * Builds a new dialog from the builder's state at call time.
     */
    override fun buildModel(): MaterialAlertDialog {
        // Named arguments let this list differ from the constructor's parameter order.
        return MaterialAlertDialog(
            windowContext = context ,
            dialogTheme = theme,
            titleText = title,
            messageText = message,
            isCancelable = isCancelable,
            autoDismiss = autoDismiss,
            cancelOnTouchOutside = cancelOnTouchOutside,
            positiveButtonInfo = positiveButtonInfo,
            negativeButtonInfo = negativeButtonInfo,
            neutralButtonInfo = neutralButtonInfo,
            bottomCaption = bottomCaption
        )
    }

}
