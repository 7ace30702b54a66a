/*
 * Fallback ActionIconAccessibility for ActionIconAccessibilityBuilder. The icon description, role,
 * hint, label and stateDescription all return null, while isHeading and isAccessible come from the
 * inherited interface because this object does not override them.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

internal object EmptyActionIconAccessibility : ActionIconAccessibility {

    private val defaultActionIconContentDescription: String? = null

    private val defaultActionTextContentDescription: String? = null

    private val defaultAdditionalInfoContentDescription: String? = null

    private val defaultDescriptionContentDescription: String? = null

    private val defaultLabelContentDescription: String? = null

    /**
     * stateDescription reads the field named for the label, matching how
     * ActionIconAccessibilityImpl maps labelContentDescription.
     */
    override val stateDescription: String?
        get() = defaultLabelContentDescription

    override val actionIconContentDescription: String?
        get() = defaultActionIconContentDescription

    override val label: String?
        get() = defaultDescriptionContentDescription

    override val hint: String?
        get() = defaultAdditionalInfoContentDescription

    override val role: String?
        get() = defaultActionTextContentDescription

}
