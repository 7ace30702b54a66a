/*
 * Styling for a toggle list item whose switch decoration defaults to
 * ToggleSwitchDecoration.Enabled unless an implementation overrides it.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration

internal interface ToggleDecoration : ListItemStyle<Any> {

    val toggleSwitchDecoration: ToggleSwitchDecoration
        get() = ToggleSwitchDecoration.Enabled

}
