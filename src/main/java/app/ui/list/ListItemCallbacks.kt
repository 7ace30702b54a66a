/*
 * Callbacks for dismissing, checking an item by position, and clearing selection.
 */
package app.ui.list

interface ListItemCallbacks {
    fun onDismiss()
    fun setItemChecked(position: Int, userChecked: Boolean)
    fun clearSelection()
}
