/*
 * Builds an ActionIconAccessibilityImpl from an optional ActionIconAccessibility source, taking
 * each missing or null value from EmptyActionIconAccessibility. Only the icon and description
 * texts have setters; the rest is copied from the source or default and passed through build()
 * unchanged.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

internal class ActionIconAccessibilityBuilder(source: ActionIconAccessibility? = null) {

    /**
     * For nullable strings the Elvis fallback also applies when a source is present but its value
     * is null. Every string default in EmptyActionIconAccessibility is null, so the result is then
     * null as well.
     */
    private var actionIconContentDescription = source?.actionIconContentDescription
        ?: EmptyActionIconAccessibility.actionIconContentDescription

    private var actionTextContentDescription = source?.role
        ?: EmptyActionIconAccessibility.role

    private var additionalInfoContentDescription = source?.hint
        ?: EmptyActionIconAccessibility.hint

    private var descriptionContentDescription = source?.label
        ?: EmptyActionIconAccessibility.label

    /**
     * isHeading and isAccessible are not nullable, so the fallback is read only when there is no
     * source.
     */
    private var fontScaling = source?.isHeading
        ?: EmptyActionIconAccessibility.isHeading

    private var importantForAccessibility = source?.isAccessible
        ?: EmptyActionIconAccessibility.isAccessible

    private var labelContentDescription = source?.stateDescription
        ?: EmptyActionIconAccessibility.stateDescription

    fun build(): ActionIconAccessibility =
        ActionIconAccessibilityImpl(
            actionIconContentDescription = actionIconContentDescription,
            actionTextContentDescription = actionTextContentDescription,
            additionalInfoContentDescription = additionalInfoContentDescription,
            descriptionContentDescription = descriptionContentDescription,
            fontScaling = fontScaling,
            importantForAccessibility = importantForAccessibility,
            labelContentDescription = labelContentDescription,
        )

    fun setActionIconContentDescription(actionIconContentDescription: String) {
        this.actionIconContentDescription = actionIconContentDescription
    }

    fun setDescriptionContentDescription(descriptionContentDescription: String) {
        this.descriptionContentDescription = descriptionContentDescription
    }

}
