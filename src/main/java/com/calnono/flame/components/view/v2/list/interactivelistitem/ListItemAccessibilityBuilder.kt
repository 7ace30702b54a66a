/*
 * Builds a SimpleListItemAccessibility from a source plus overrides, reading the source's generic
 * accessibility properties back into list-item field names.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

class ListItemAccessibilityBuilder(source: ListItemAccessibility? = null) {

    /**
     * These reads invert SimpleListItemAccessibility's getters (role, hint, label,
     * stateDescription, isHeading, isAccessible), so copying a built object keeps every value in
     * its original slot.
     */
    private var actionTextContentDescription: String? = source?.role
    private var additionalInfoContentDescription: String? = source?.hint
    private var chevronContentDescription: String? = source?.chevronContentDescription
    private var descriptionContentDescription: String? = source?.label
    /**
     * With no source, both flags take whatever EmptyListItemAccessibility inherits.
     */
    private var fontScaling: Boolean = source?.isHeading ?: EmptyListItemAccessibility.isHeading
    private var importantForAccessibility: Boolean = source?.isAccessible ?: EmptyListItemAccessibility.isAccessible
    private var labelContentDescription: String? = source?.stateDescription

    fun setChevronContentDescription(chevronContentDescription: String?) {
        this.chevronContentDescription = chevronContentDescription
    }

    fun setDescriptionContentDescription(descriptionContentDescription: String?) {
        this.descriptionContentDescription = descriptionContentDescription
    }

    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    fun setLabelContentDescription(labelContentDescription: String?) {
        this.labelContentDescription = labelContentDescription
    }

    /**
     * Each call returns a new instance holding the current values.
     */
    fun build(): ListItemAccessibility = SimpleListItemAccessibility(
        actionTextContentDescription = actionTextContentDescription,
        additionalInfoContentDescription = additionalInfoContentDescription,
        chevronContentDescription = chevronContentDescription,
        descriptionContentDescription = descriptionContentDescription,
        fontScaling = fontScaling,
        importantForAccessibility = importantForAccessibility,
        labelContentDescription = labelContentDescription
    )
}
