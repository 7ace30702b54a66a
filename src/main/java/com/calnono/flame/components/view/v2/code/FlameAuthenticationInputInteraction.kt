package com.calnono.flame.components.view.v2.code

/**
 * Interaction callbacks for an authentication input component.
 *
 * @property onInputValueChanged Called every time the input value changes,
 * whether by user action or automatic intervention.
 *
 * @property onFocusChanged Called when the focus state of the input changes.
 */
data class FlameAuthenticationInputInteraction(
    val onInputValueChanged: (String) -> Unit,
    val onFocusChanged: ((Boolean) -> Unit)? = null
)
