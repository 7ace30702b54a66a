/*
 * Copies tag accessibility flags from an optional source, or from DefaultTagAccessibility, into an
 * immutable value object.
 */
package com.calnono.flame.components.view.v2.shortcut

internal class TagAccessibilityBuilder(sourceData: TagAccessibility? = null) {
    private var fontScaling =
        sourceData?.fontScaling ?: DefaultTagAccessibility.fontScaling

    /**
     * DefaultTagAccessibility does not override this flag. So with no source, the result is
     * importantForAccessibility true and fontScaling false.
     */
    private var importantForAccessibility =
        sourceData?.importantForAccessibility ?: DefaultTagAccessibility.importantForAccessibility

    fun build(): TagAccessibility = FlameTagAccessibility(
        fontScaling = this.fontScaling,
        importantForAccessibility = this.importantForAccessibility,
    )
}

private data class FlameTagAccessibility(
    override val fontScaling: Boolean,
    override val importantForAccessibility: Boolean,
) : TagAccessibility
