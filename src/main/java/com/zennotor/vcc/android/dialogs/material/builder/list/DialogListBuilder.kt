/*
 * Collects list items and display options for a list dialog, then builds one of two dialog classes
 * from them. The configuration calls set fields on this builder or its base, and createDialog
 * reads those fields only at build time, so configure first and build afterwards. buildModel and
 * buildFallback both go through createDialog, and both variants get this builder's items list.
 */
package com.zennotor.vcc.android.dialogs.material.builder.list

import android.content.Context
import com.zennotor.vcc.android.dialogs.material.builder.DialogBaseBuilder
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import com.zennotor.vcc.android.dialogs.material.dialog.list.DemoRecyclerViewDialog
import com.zennotor.vcc.android.dialogs.material.dialog.list.ListDialog
import app.ui.option.CheckableItem
import timber.log.Timber

class DialogListBuilder(context: Context) : DialogBaseBuilder(context) {

    /**
     * Shared by both build variants, and it keeps growing across items calls because nothing ever
     * clears it.
     */
    private val items: MutableList<CheckableItem> = mutableListOf()

    /**
     * With true the dialog shows the items alone: header, message, footer and buttons are left out.
     */
    private var listOnly = false

    /**
     * With listOnly set, the inherited title, message, caption and button fields are set to null
     * on the builder itself. A later build therefore also lacks them, even after listOnly(false),
     * unless they are set again.
     */
    private fun createDialog(useFallback: Boolean = false): DemoBaseDialog {
        Timber.d("DialogListBuilder createDialog useFallback:$useFallback")
        if (listOnly) {
            title = null; message = null; bottomCaption = null
            positiveButtonInfo = null; negativeButtonInfo = null
        }

        // useFallback picks ListDialog, and the default false picks DemoRecyclerViewDialog. Both
        // get the same arguments, and items is passed as the builder's own list, with no copy made
        // here.
        return if (useFallback) {
            ListDialog(
                context = context,
                dialogTheme = theme,
                titleText = title,
                messageText = message,
                isCancelable = isCancelable,
                autoDismiss = autoDismiss,
                cancelOnTouchOutside = cancelOnTouchOutside,
                positiveButtonInfo = positiveButtonInfo,
                negativeButtonInfo = negativeButtonInfo,
                listItems = items,
                bottomCaption = bottomCaption,
            )
        } else {
            DemoRecyclerViewDialog(
                windowContext = context,
                dialogTheme = theme,
                titleText = title,
                messageText = message,
                isCancelable = isCancelable,
                autoDismiss = autoDismiss,
                cancelOnTouchOutside = cancelOnTouchOutside,
                positiveButtonInfo = positiveButtonInfo,
                negativeButtonInfo = negativeButtonInfo,
                listItems = items,
                bottomCaption = bottomCaption
                )
        }
    }

    override fun buildModel(): DemoBaseDialog {
        return createDialog()
    }

    fun buildFallback(): DemoBaseDialog {
        return createDialog(useFallback = true)
    }

    /**
     * Receiver type for the items block, so calls like add inside the block go to a fresh list.
     */
    class ListItems : ArrayList<CheckableItem>()

    fun listOnly(listOnly: Boolean) {
        this.listOnly = listOnly
    }

    /**
     * The header is the dialog's title.
     */
    fun header(text: CharSequence) {
        title = text
    }

    /**
     * The footer is the caption below the list.
     */
    fun footer(text: CharSequence) {
        bottomCaption = text
    }

    /**
     * Runs the block on a new ListItems, then appends its contents after any earlier entries. The
     * result is the addAll result: an empty block leaves items unchanged and returns false.
     */
    fun items(block: ListItems.() -> Unit): Boolean {
        val listItems = ListItems()
        listItems.block()
        val added = items.addAll(listItems)
        Timber.d("listItems size:" + items.size)

        return added
    }
}
