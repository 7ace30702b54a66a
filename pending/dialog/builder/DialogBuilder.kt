package dialog.builder

import android.content.Context
import dialog.base.DialogBaseBuilder
import dialogs.MaterialAlertDialog

class DialogBuilder(context: Context): DialogBaseBuilder(context) {
    /**
     * Builds a new dialog from the builder's state at call time; cancel and dismiss flags come
     * from the base builder's methods, not stored fields.
     */
    override fun buildModel(): MaterialAlertDialog {
        return MaterialAlertDialog(
            context = context ,
            theme = theme,
            titleText = titleText,
            messageText = messageText,
            isCancelable = isCancelable(),
            isAutoDismiss = isAutoDismiss(),
            isCancelOnTouchOutside = isCancelOnTouchOutside(),
            positiveButtonInfo = positiveButtonInfo,
            negativeButtonInfo = negativeButtonInfo,
            dialogIcon = dialogIcon,
            bottomCaption = bottomCaption
        )
    }

}
