/*
 * Tells DiffUtil how to compare CheckableItem lists. Items with the same id count as the same row,
 * and that row is redrawn only when checked differs.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.list.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.option.CheckableItem

object ItemDiffCallbacks{
    val itemCallback = object : DiffUtil.ItemCallback<CheckableItem>(){
        override fun areContentsTheSame(oldItem: CheckableItem, newItem: CheckableItem): Boolean {
            return oldItem.checked == newItem.checked
        }

        override fun areItemsTheSame(oldItem: CheckableItem, newItem: CheckableItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
