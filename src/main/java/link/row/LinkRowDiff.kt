/*
 * Diff rules for link items: rows match by id, and a matched row is redrawn only when its text
 * changes.
 */
package link.row

import androidx.recyclerview.widget.DiffUtil
import app.telravan.LinkItem

val diffCallback = object : DiffUtil.ItemCallback<LinkItem>() {
    override fun areItemsTheSame(oldItem: LinkItem, newItem: LinkItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LinkItem, newItem: LinkItem): Boolean {
        return oldItem.text == newItem.text
    }

}
