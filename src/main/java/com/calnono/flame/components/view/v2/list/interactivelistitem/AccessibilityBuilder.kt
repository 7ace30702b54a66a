/*
 * Collects accessibility values for a toggle list item and turns them into an immutable
 * ToggleAccessibilityImpl. Each field starts from the optional source, and falls back to
 * EmptyAccessibility when there is no source or the source value is null. The setters then
 * overwrite single values before build() is called. The toggle accessibility has no such fallback,
 * so build() throws UninitializedPropertyAccessException when neither the source nor
 * setToggleAccessibility supplied one.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import toggleswitch.BaseToggleAccessibility

internal class AccessibilityBuilder(source: ToggleAccessibility? = null) {

    /**
     * Fields keep the implementation's names but read the interface under other names. This one
     * comes from role and build() passes it back out as role, and the same pairing links hint,
     * label, isHeading, isAccessible and stateDescription to the fields below.
     */
    private var actionTextContentDescription = source?.role
        ?: EmptyAccessibility.role

    private var additionalInfoContentDescription = source?.hint
        ?: EmptyAccessibility.hint

    private var descriptionContentDescription = source?.label
        ?: EmptyAccessibility.label

    private var fontScaling = source?.isHeading
        ?: EmptyAccessibility.isHeading

    private var importantForAccessibility = source?.isAccessible
        ?: EmptyAccessibility.isAccessible

    private var labelContentDescription = source?.stateDescription
        ?: EmptyAccessibility.stateDescription

    /**
     * There is no EmptyAccessibility fallback here because that getter always throws. Without a
     * source this stays null, and passing EmptyAccessibility itself as the source throws at this
     * line.
     */
    private var toggleAccessibility: BaseToggleAccessibility? = source?.toggleAccessibility

    fun build(): ToggleAccessibility =
        ToggleAccessibilityImpl(
            actionTextContentDescription = actionTextContentDescription,
            additionalInfoContentDescription = additionalInfoContentDescription,
            descriptionContentDescription = descriptionContentDescription,
            fontScaling = fontScaling,
            importantForAccessibility = importantForAccessibility,
            labelContentDescription = labelContentDescription,
            // The toggle accessibility has no default and must be set before building.
            toggleAccessibility = toggleAccessibility
                ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/list/interactivelistitem/InteractiveListItemAccessibility.kt:49: The property 'toggleAccessibility' is marked as @Lateinit and must be initialized."),
        )

    fun setActionTextContentDescription(actionTextContentDescription: String) {
        this.actionTextContentDescription = actionTextContentDescription
    }

    fun setAdditionalInfoContentDescription(additionalInfoContentDescription: String) {
        this.additionalInfoContentDescription = additionalInfoContentDescription
    }

    fun setDescriptionContentDescription(descriptionContentDescription: String) {
        this.descriptionContentDescription = descriptionContentDescription
    }

    fun setToggleAccessibility(toggleAccessibility: BaseToggleAccessibility) {
        this.toggleAccessibility = toggleAccessibility
    }

}
