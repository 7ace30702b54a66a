/*
 * Mutable builder that starts from a given Accessibility, or from
 * DefaultNavigationBarAccessibility when source is null. Each of the seven values can be
 * overwritten through its setter, and every build() call snapshots the current values into a new
 * InternalNavigationBarAccessibility. Setters may run in any order and any number of times; the
 * last value set wins. Because build() copies the fields into a new instance, later setter calls
 * do not change instances already built, and the builder can be reused.
 */
package com.calnono.flame.components.view.v2.navigationbar

/**
 * Builder of [Accessibility].
 */
public class NavigationBarAccessibilityBuilder(
    source: Accessibility? = null
) {

    /**
     * The explicit if copies a null held by source as null, whereas an elvis fallback would
     * replace that null with the default value. Every field below follows this pattern.
     */
    private var firstEndIconContentDescription = if (source != null) source.firstEndIconContentDescription else DefaultNavigationBarAccessibility.firstEndIconContentDescription
    private var importantForAccessibility = if (source != null) source.importantForAccessibility else DefaultNavigationBarAccessibility.importantForAccessibility
    private var infoIconContentDescription = if (source != null) source.infoIconContentDescription else DefaultNavigationBarAccessibility.infoIconContentDescription
    private var secondEndIconContentDescription = if (source != null) source.secondEndIconContentDescription else DefaultNavigationBarAccessibility.secondEndIconContentDescription
    private var startIconContentDescription = if (source != null) source.startIconContentDescription else DefaultNavigationBarAccessibility.startIconContentDescription
    private var thirdEndIconContentDescription = if (source != null) source.thirdEndIconContentDescription else DefaultNavigationBarAccessibility.thirdEndIconContentDescription
    private var titleContentDescription = if (source != null) source.titleContentDescription else DefaultNavigationBarAccessibility.titleContentDescription

    /**
     * Builds an instance of [Accessibility] based on this builder.
     */
    public fun build(): Accessibility = InternalNavigationBarAccessibility(
        firstEndIconContentDescription = firstEndIconContentDescription,
        importantForAccessibility = importantForAccessibility,
        infoIconContentDescription = infoIconContentDescription,
        secondEndIconContentDescription = secondEndIconContentDescription,
        startIconContentDescription = startIconContentDescription,
        thirdEndIconContentDescription = thirdEndIconContentDescription,
        titleContentDescription = titleContentDescription
    )

    /**
     * Sets the first end icon content description.
     */
    public fun setFirstEndIconContentDescription(value: String?) {
        // Passing null clears a description that was copied from source.
        firstEndIconContentDescription = value
    }

    /**
     * Sets whether the navigation bar is important for accessibility.
     */
    public fun setImportantForAccessibility(value: Boolean?) {
        // Accepts null as well as true and false, so a flag copied from source can be reset to
        // null.
        importantForAccessibility = value
    }

    /**
     * Sets the info icon content description.
     */
    public fun setInfoIconContentDescription(value: String?) {
        infoIconContentDescription = value
    }

    /**
     * Sets the second end icon content description.
     */
    public fun setSecondEndIconContentDescription(value: String?) {
        secondEndIconContentDescription = value
    }

    /**
     * Sets the start icon content description.
     */
    public fun setStartIconContentDescription(value: String?) {
        startIconContentDescription = value
    }

    /**
     * Sets the third end icon content description.
     */
    public fun setThirdEndIconContentDescription(value: String?) {
        thirdEndIconContentDescription = value
    }

    /**
     * Sets the title content description.
     */
    public fun setTitleContentDescription(value: String?) {
        // Like every setter here, this returns Unit, so calls cannot be chained; call build()
        // after the last one.
        titleContentDescription = value
    }
}
