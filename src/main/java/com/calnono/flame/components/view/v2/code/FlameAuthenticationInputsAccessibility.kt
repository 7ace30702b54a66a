package com.calnono.flame.components.view.v2.code

/**
 * Accessibility configuration for an authentication input component.
 *
 * @property importantForAccessibility Indicates whether the input should be exposed
 * to assistive technologies.
 *
 * @property fontScaling Enables dynamic font scaling based on Accessibility Settings.
 *
 * @property contentDescription Custom accessibility description for the component.
 *
 * @property positionContentDescription Builds a custom accessibility description
 * for each input field based on its position.
 *
 * @property showLinkContentDescription Custom accessibility description for the "Show"
 * state of the "Show/Hide" action.
 *
 * @property hideLinkContentDescription Custom accessibility description for the "Hide"
 * state of the "Show/Hide" action.
 */
data class FlameAuthenticationInputsAccessibility(
    val importantForAccessibility: Boolean = true,
    val fontScaling: Boolean = true,
    val contentDescription: String? = null,
    val positionContentDescription: ((position: Int) -> String)? = null,
    val showLinkContentDescription: String? = null,
    val hideLinkContentDescription: String? = null
)
