/*
 * Collects form items from receiver lambdas and packs them, with the inherited theme, title,
 * message, buttons, caption and dismissal settings, into a FormDialog in buildModel. Items build
 * up across addItems calls, so add them before the model is built.
 */
package app.dialogs.form

import android.content.Context
import app.dialog3.FormDialog
import com.zennotor.vcc.android.dialogs.material.builder.DialogBaseBuilder
import com.zennotor.vcc.android.dialogs.material.builder.form.FormItem
import com.zennotor.vcc.android.dialogs.material.builder.form.FormItems

class FormDialogBuilder(
    context: Context
) : DialogBaseBuilder(context) {

    private val formItems: MutableList<FormItem> = mutableListOf()

    override fun buildModel(): FormDialog =
        FormDialog(
            windowContext = context,
            dialogTheme = theme,
            titleText = title,
            messageText = message,
            autoDismiss = autoDismiss,
            isCancelable = isCancelable,
            cancelOnTouchOutside = cancelOnTouchOutside,
            positiveButtonInfo = positiveButtonInfo,
            negativeButtonInfo = negativeButtonInfo,
            bottomCaption = bottomCaption,
            formItems = formItems
        )

    /**
     * Each call fills a fresh FormItems through the lambda, then appends its entries after earlier
     * ones, so repeated calls add items and never replace them.
     */
    fun addItems(action: (FormItems).() -> Unit) {
        val items = FormItems().apply { action() }
        formItems.addAll(items)
    }
}
