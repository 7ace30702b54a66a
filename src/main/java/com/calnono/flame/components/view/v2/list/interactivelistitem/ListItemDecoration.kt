/*
 * Styling for a list item that adds a chevron flag, shown by default.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

interface ListItemDecoration : ListItemStyle<Any> {
    val isShowChevron: Boolean
        get() = true
}
