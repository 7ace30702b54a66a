/*
 * Optional spoken descriptions for the selected and unselected states; both are null by default.
 */
package com.calnono.flame.components.view.selectable

data class SelectorReceiverAccessibility(
    val stateSelectedDescription: String? = null,
    val stateUnselectedDescription: String? = null
)
