/*
 * Displays CheckableItem rows in a RecyclerView inside the content frame that ListDialogBase
 * passes to populateContent. Setup adjusts the title, message and separators, then fills the list
 * through submitItems, which can put a select-all CheckboxItem in front of the items. Later
 * changes from addItem, setItems and updateItem all act on the adapter's list, not on the items
 * field.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.list

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import app.ui.checkbox.CheckboxItem
import com.calnono.one.components.extension.dpToPx
import com.zennotor.util.extensions.findRequiredDialogView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.dialogs.material.dialog.list.adapter.DemoDialogListAdapter
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import app.ui.option.CheckableItem

/**
 * Dialog that shows its items in a [RecyclerView].
 */
class DemoRecyclerViewDialog(
	windowContext: Context,
	dialogTheme: com.zennotor.vcc.android.dialogs.material.theme.DialogTheme?,
	titleText: CharSequence?,
	messageText: CharSequence?,
	autoDismiss: Boolean,
	isCancelable: Boolean,
	cancelOnTouchOutside: Boolean,
	positiveButtonInfo: PositiveButtonInfo?,
	negativeButtonInfo: NegativeButtonInfo?,
	listItems: List<CheckableItem>,
	bottomCaption: CharSequence?
) : ListDialogBase(windowContext, dialogTheme, titleText, messageText, autoDismiss, isCancelable, cancelOnTouchOutside, positiveButtonInfo, negativeButtonInfo, bottomCaption)
{
	private val recyclerView by findRequiredDialogView<RecyclerView>(com.zennotor.vcc.android.ViewIds.recyclerView)

	/**
	 * Falls back to defaultTheme.listItemTheme when no dialogTheme was given.
	 */
	private val listItemTheme by lazy {
		dialogTheme?.listItemTheme
			?: defaultTheme.listItemTheme
	}

	private val listAdapter by lazy {
		DemoDialogListAdapter(listItemTheme, autoDismissAction)
	}

	/**
	 * setItems does not update this field, so it only feeds the first setup.
	 */
	private var items = listItems

	private fun setupRecyclerView()
	{
		recyclerView.adapter = listAdapter
		submitItems(items)
	}

	// With more than one item, a leading checkbox row checks or unchecks all of them.
	private fun submitItems(list: List<CheckableItem>)
	{
		var resultList: MutableList<CheckableItem>
		resultList = list.toMutableList()

		// With zero or one item, the copy is submitted unchanged; with three items of which two
		// are checked, allChecked is false, so the header row starts unchecked.
		if (list.size > 1)
		{
			val allChecked = list.all{ it.checked }

			if (bottomCaption != null)
			{
				resultList.add(0, CheckboxItem(bottomCaption.toString(), allChecked){
					// The loop runs over the original list rather than resultList, so the header
					// is skipped, and items whose listener is null are passed over.
					list.forEach{
						item ->
						item.onCheckedListener?.invoke(it)
					}
				})
			}
		}

		listAdapter.submitList(resultList)
	}

	override fun applyDialogTheme(dialogTheme: com.zennotor.vcc.android.dialogs.material.theme.DialogTheme)
	{
	}

	override fun bindBottomCaption()
	{
	}

	override fun populateContent(contentView: FrameLayout)
	{
		contentView.addView(layoutInflater.inflate(com.zennotor.vcc.android.LayoutIds.dialogRecyclerViewContent, null, false))

		recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

		if (!title.text.isNullOrEmpty())
		{
			(message.layoutParams as ViewGroup.MarginLayoutParams).setMargins(context.dpToPx(14), 0, context.dpToPx(20), 0)
			message.layoutParams = message.layoutParams

			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

			title.gravity = Gravity.CENTER
			headerSeparator.visibility = View.VISIBLE
		}

		message.gravity = Gravity.CENTER

		if (hasButtons())
		{
			bottomSeparator.visibility = View.VISIBLE
		}

		// This runs last, once the layout manager has been set.
		setupRecyclerView()
	}

	override fun addItem(item: CheckableItem)
	{
		// The new item goes after any header row, and the header's checked state is not
		// recomputed.
		val newList = listAdapter.currentList
		newList.add(item)

		listAdapter.submitList(newList)
	}

	override fun findItemById(id: Int): CheckableItem?
	{
		// Returns the first row with a matching id, which may be the header row, or null if none
		// matches.
		return listAdapter.currentList.find{ it.id == id }
	}

	override fun setItems(list: List<CheckableItem>)
	{
		// Goes through submitItems, so the header row is rebuilt from the new list.
		submitItems(list)
	}

	override fun updateItem(item: CheckableItem)
	{
		listAdapter.updateItem(item)
	}
}
