/*
 * Declares the item operations that each list dialog must provide on top of DemoBaseDialog,
 * passing every dialog setting straight through to it with null as the last argument.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.list

import android.content.Context
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import app.ui.option.CheckableItem

abstract class ListDialogBase constructor(
        windowContext: Context,
        dialogTheme: DialogTheme?,
        titleText: CharSequence?,
        messageText: CharSequence?,
        autoDismiss: Boolean,
        isCancelable: Boolean,
        cancelOnTouchOutside: Boolean,
        positiveButtonInfo: com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo?,
        negativeButtonInfo: com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo?,
        bottomCaption: CharSequence?)
    : DemoBaseDialog(windowContext, dialogTheme, titleText, messageText, bottomCaption,
        autoDismiss, isCancelable, cancelOnTouchOutside, positiveButtonInfo, negativeButtonInfo, null) {

    /**
     * Implementations add one item to the displayed list.
     */
    abstract fun addItem(item: CheckableItem)

    abstract fun setItems(items: List<CheckableItem>)

    /**
     * Returns null when no item has the given id; ListDialog returns the first match.
     */
    abstract fun findItemById(id: Int) : CheckableItem?

    abstract fun updateItem(item: CheckableItem)
}
