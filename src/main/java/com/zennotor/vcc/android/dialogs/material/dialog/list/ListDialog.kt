/*
 * Shows checkable items in a list inside the base dialog's content area. populateContent inflates
 * the list layout, builds a ListItemAdapter over a copy of the items and attaches it to the list
 * view. Every item method goes through that adapter, so it must run after populateContent, or the
 * !! on listAdapter throws.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.list

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import com.zennotor.util.extensions.findRequiredDialogView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import app.ui.option.CheckableItem

internal class ListDialog constructor(
        private val context: Context,
        dialogTheme: DialogTheme?,
        titleText: CharSequence?,
        messageText: CharSequence?,
        autoDismiss: Boolean,
        isCancelable: Boolean,
        cancelOnTouchOutside: Boolean,
        positiveButtonInfo: com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo?,
        negativeButtonInfo: com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo?,
        bottomCaption: CharSequence?,
        private val listItems: List<CheckableItem>)
    : ListDialogBase(context, dialogTheme, titleText, messageText, autoDismiss, isCancelable,
                cancelOnTouchOutside, positiveButtonInfo, negativeButtonInfo, bottomCaption) {

    /**
     * No theming is done here; the item theme is handed to the adapter in populateContent instead.
     */
    override fun applyDialogTheme(dialogTheme: DialogTheme) = Unit

    private val listView by findRequiredDialogView<ListView>(ViewIds.dialogListView)
    private var listAdapter: ListItemAdapter? = null

    override fun populateContent(contentView: FrameLayout) {
        contentView.addView(layoutInflater.inflate(LayoutIds.dialogListContent, null, false))

        // Falls back to the default theme's list item theme when no dialog theme is given, and
        // throws if that is null too; the copy keeps later edits out of listItems.
        listAdapter = ListItemAdapter(context, listItems.toMutableList(), dialogTheme?.listItemTheme ?: defaultTheme.listItemTheme!!, autoDismissAction)

        listView.adapter = listAdapter

        // An empty or null title leaves the header separator's visibility unchanged.
        if(!title.text.isNullOrEmpty()) headerSeparator.visibility = View.VISIBLE

        if(hasButtons()) bottomSeparator.visibility = View.VISIBLE
    }

    override fun addItem(item: CheckableItem) {
        listAdapter!!.items.add(item)
        // Tells the list view to redraw so the appended row appears.
        listAdapter!!.notifyDataSetChanged()
    }

    override fun findItemById(id: Int) = listAdapter!!.items.firstOrNull { it.id == id }

    override fun setItems(items: List<CheckableItem>) { listAdapter!!.setItems(items) }

    override fun updateItem(item: CheckableItem) { listAdapter!!.updateItem(item) }
}
