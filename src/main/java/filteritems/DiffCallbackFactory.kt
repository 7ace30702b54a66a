/*
 * Builds diff callbacks that match rows by id and, for matched rows, compare contents with equals.
 */
package filteritems

import androidx.recyclerview.widget.DiffUtil

class DiffCallbackFactory<T : ListItem> {
    fun create(): DiffUtil.ItemCallback<T> {
        return object : DiffUtil.ItemCallback<T>() {
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                // Equal ids mean the same row, so contents are then compared.
                return oldItem.id == newItem.id
            }
        }
    }
}
