/*
 * Adds a nullable handler taking ToggleSwitchData to list item actions.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

internal interface ToggleInteraction : ListItemAction<Any> {

    val onToggleClick: ((ToggleSwitchData) -> Unit)?

}
