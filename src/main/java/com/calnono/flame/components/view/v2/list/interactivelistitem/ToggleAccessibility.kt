/*
 * Accessibility source for a toggle list item that also carries the toggle's own
 * BaseToggleAccessibility.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import toggleswitch.BaseToggleAccessibility

internal interface ToggleAccessibility : ItemAccessibilitySource<Any> {

    val toggleAccessibility: BaseToggleAccessibility

}
