/*
 * Defaults for InteractionBuilder: not enabled and no click handlers. customDebounceTimeMs is 450,
 * inherited from ListItemInteraction because it is not overridden here.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

internal object EmptyInteraction : ListItemInteraction {

    private val defaultExpandable: Boolean = false

    private val defaultOnContainerClick: (() -> Unit)? = null

    private val defaultOnLinkClick: (() -> Unit)? = null

    override val isEnabled: Boolean
        get() = defaultExpandable

    override val onClick: (() -> Unit)?
        get() = defaultOnLinkClick

    override val onContainerClick: (() -> Unit)?
        get() = defaultOnContainerClick

}
