/*
 * Forwards the placeholder-fits flag to the interaction's optional onPlaceholderFits callback,
 * doing nothing when it is null.
 */
package com.calnono.flame.components.view.v2.input.textinput

private suspend fun TextInputInteraction.notifyPlaceholderFits(fits: Boolean) {
    onPlaceholderFits?.invoke(fits)
}
