/*
 * Builder fallback with null callbacks; the interface getters supply a fresh requester and source.
 */
package com.calnono.flame.components.view.v2.dropdown

internal object HiddenFlameDropdownInteractionData : FlameDropdownInteractionData {
    override val onClickAction: (() -> Unit)? = null
    override val helpOnClick: (() -> Unit)? = null
}
