/*
 * Collects tab accessibility settings, seeded from a base or from the defaults, and produces a
 * value object.
 */
package com.calnono.flame.components.view.v2.tab

public class TabAccessibilityBuilder {

    private var importantForAccessibility: Boolean?
    private var contentDescription: String?
    private var fontScaling: Boolean

    /**
     * Without a base, every field takes DefaultTabAccessibility's value: no importance flag, no
     * description, and font scaling on.
     */
    public constructor(base: TabAccessibility? = null) {
        this.importantForAccessibility =
            if (base != null) base.importantForAccessibility else DefaultTabAccessibility.importantForAccessibility
        this.contentDescription =
            if (base != null) base.contentDescription else DefaultTabAccessibility.contentDescription
        this.fontScaling = if (base != null) base.isFontScaling else DefaultTabAccessibility.isFontScaling
    }

    /**
     * Each call returns a new TabAccessibilityData holding the builder's current fields.
     */
    public fun build(): TabAccessibility {
        return TabAccessibilityData(
            contentDescription = this.contentDescription,
            isFontScaling = this.fontScaling,
            importantForAccessibility = this.importantForAccessibility
        )
    }
}
