/*
 * Defaults for ToggleInteractionBuilder: isEnabled is false and both the plain click and the
 * toggle click handlers are null. A builder without a source therefore yields a disabled
 * interaction with no handlers until its setters are called.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

internal object EmptyToggleInteraction : ToggleInteraction {

    private val defaultExpandable: Boolean = false

    private val defaultOnLinkClick: (() -> Unit)? = null

    private val defaultOnToggleClick: ((ToggleSwitchData) -> Unit)? = null

    override val isEnabled: Boolean
        get() = defaultExpandable

    override val onClick: (() -> Unit)?
        get() = defaultOnLinkClick

    override val onToggleClick: ((ToggleSwitchData) -> Unit)?
        get() = defaultOnToggleClick

}
