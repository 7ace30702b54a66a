/*
 * Accessibility source for a list item that adds the chevron's content description.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

interface ListItemAccessibility : ItemAccessibilitySource<Any> {
    val chevronContentDescription: String?
}
