/*
 * Describes the accessibility values of a list item; unless overridden, an item is accessible and
 * treated as a heading.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

interface ItemAccessibilitySource<T> {
    val isAccessible: Boolean
        get() = true
    val stateDescription: String?
    val label: String?
    val hint: String?
    val role: String?
    val isHeading: Boolean
        get() = true
}
