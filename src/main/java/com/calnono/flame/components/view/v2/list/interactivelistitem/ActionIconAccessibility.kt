/*
 * Accessibility source for a list item's action icon, adding a nullable content description for
 * that icon.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

internal interface ActionIconAccessibility : ItemAccessibilitySource<Any> {

    val actionIconContentDescription: String?

}
