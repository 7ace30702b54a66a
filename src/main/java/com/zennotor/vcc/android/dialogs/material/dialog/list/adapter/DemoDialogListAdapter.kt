/*
 * A RecyclerView ListAdapter that draws CheckableItem rows through DialogListRowViewHolder bind
 * methods, styled by itemTheme. ItemDiffCallbacks decides which rows change when a list is
 * submitted. updateItem replaces one item by id and resubmits the list.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zennotor.vcc.android.databinding.DialogListRowBinding
import com.zennotor.vcc.android.dialogs.material.theme.DialogThemeBuilder
import dialogs2.DialogListRowViewHolder
import app.ui.option.CheckableItem

class DemoDialogListAdapter(private val itemTheme: DialogThemeBuilder.ListItemTheme, private val dismissListener: (() -> Unit)?) : ListAdapter<CheckableItem, DialogListRowViewHolder>(ItemDiffCallbacks.itemCallback) {
    override fun onBindViewHolder(holder: DialogListRowViewHolder, position: Int) {
        val item = getItem(position)

        holder.bindLabel(item.label, itemTheme)

        holder.bindDataLabel(item.dataLabel, itemTheme)

        holder.bindIcon(item.icon, itemTheme)

        // A null highlighted value counts as not highlighted.
        holder.bindHighlight(item.highlighted == true, itemTheme)

        holder.bindStarLabel(item.obligatory, itemTheme)

        holder.setRootClickListener {
            // If onClickListener is null, a row click instead sends the inverse of checked to
            // onCheckedListener. The dismiss callback runs either way.
            item.onClickListener?.invoke() ?: item.onCheckedListener?.invoke(!item.checked)
            dismissListener?.invoke()
        }

        // A checkbox is bound only for items that have a checked listener.
        item.onCheckedListener?.let {
            holder.bindCheckBox(item.checked, itemTheme){ item.onCheckedListener?.invoke(!item.checked) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogListRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return DialogListRowViewHolder(DialogListRowBinding.inflate(inflater, parent, false))
    }

    fun updateItem(item: CheckableItem) {
        val index = currentList.indexOfFirst { it.id == item.id }
        // currentList is read-only, so the replacement goes through a new list
        val updatedList = currentList.toMutableList()
        updatedList[index] = item
        // The diff compares only checked, so a change to any other field alone would not redraw
        // the row. notifyItemChanged forces the rebind once the list has been committed. An
        // unknown id gives index -1, and the assignment throws.
        submitList(updatedList) { notifyItemChanged(index) }
    }
}
