package com.calnono.flame.components.view.v2.dropdown

/**
 * Accessibility of a dropdown: whether its texts follow the system font scale, whether it is
 * important for accessibility, and the texts spoken for the label, the field (status and state),
 * the help icon, the helper message and the leading icon. Null texts fall back to what is shown.
 * You can instance a [DropdownAccessibility] using its [DropdownAccessibilityBuilder].
 */
interface DropdownAccessibility {
    val fontScaling: Boolean
    val importantForAccessibility: Boolean
    val dropDownContentDescription: String?
    val dropDownStatusDescription: String?
    val stateDescription: String?
    val helpIconContentDescription: String?
    val helperContentDescription: String?
    val leadingIconContentDescription: String?
}

private data class DropdownAccessibilityValue(
    override val fontScaling: Boolean,
    override val importantForAccessibility: Boolean,
    override val dropDownContentDescription: String?,
    override val dropDownStatusDescription: String?,
    override val stateDescription: String?,
    override val helpIconContentDescription: String?,
    override val helperContentDescription: String?,
    override val leadingIconContentDescription: String?
) : DropdownAccessibility

/** Builds a [DropdownAccessibility]; every setter returns the builder, so calls can be chained. */
class DropdownAccessibilityBuilder(source: DropdownAccessibility? = null) {

    private var fontScaling: Boolean = source?.fontScaling ?: false
    private var importantForAccessibility: Boolean = source?.importantForAccessibility ?: true
    private var dropDownContentDescription: String? = source?.dropDownContentDescription
    private var dropDownStatusDescription: String? = source?.dropDownStatusDescription
    private var stateDescription: String? = source?.stateDescription
    private var helpIconContentDescription: String? = source?.helpIconContentDescription
    private var helperContentDescription: String? = source?.helperContentDescription
    private var leadingIconContentDescription: String? = source?.leadingIconContentDescription

    fun setFontScaling(scaling: Boolean) = apply { fontScaling = scaling }

    fun setImportantForAccessibility(isImportant: Boolean) = apply { importantForAccessibility = isImportant }

    fun setDropDownContentDescription(description: String?) = apply { dropDownContentDescription = description }

    fun build(): DropdownAccessibility = DropdownAccessibilityValue(
        fontScaling = fontScaling,
        importantForAccessibility = importantForAccessibility,
        dropDownContentDescription = dropDownContentDescription,
        dropDownStatusDescription = dropDownStatusDescription,
        stateDescription = stateDescription,
        helpIconContentDescription = helpIconContentDescription,
        helperContentDescription = helperContentDescription,
        leadingIconContentDescription = leadingIconContentDescription
    )
}
