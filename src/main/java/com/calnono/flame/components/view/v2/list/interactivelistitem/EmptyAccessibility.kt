/*
 * Default ToggleAccessibility whose four text properties all return null. isHeading and
 * isAccessible are not overridden and keep the values of the inherited interface.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import toggleswitch.BaseToggleAccessibility

internal object EmptyAccessibility : ToggleAccessibility {

    private val defaultActionTextContentDescription: String? = null

    private val defaultAdditionalInfoContentDescription: String? = null

    private val defaultDescriptionContentDescription: String? = null

    private val defaultLabelContentDescription: String? = null

    override val stateDescription: String?
        get() = defaultLabelContentDescription

    override val label: String?
        get() = defaultDescriptionContentDescription

    override val hint: String?
        get() = defaultAdditionalInfoContentDescription

    override val role: String?
        get() = defaultActionTextContentDescription

    /**
     * Reading this always throws IllegalStateException, so builders must not take their toggle
     * default from here.
     */
    override val toggleAccessibility: BaseToggleAccessibility
        get() = throw IllegalStateException("Hidden.")

}
