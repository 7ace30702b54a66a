/*
 * Collects accessibility settings in mutable fields, each seeded from an optional source or, when
 * none is given, from DefaultPageControlAccessibility. build() copies the current values into a
 * private immutable implementation. The builder can be changed and built again. Each build() makes
 * a new object, and objects built from the same values compare equal.
 */
package com.calnono.flame.components.view.v2.pagecontrol

import java.util.Objects

/**
 * Builder class for PageControlAccessibility
 */
public class PageControlAccessibilityBuilder(source: PageControlAccessibility? = null) {
    /**
     * A source's Boolean is never null, so the fallback applies only when there is no source,
     * giving true.
     */
    public var importantForAccessibility: Boolean =
        source?.importantForAccessibility ?: DefaultPageControlAccessibility.importantForAccessibility
    /**
     * if/else rather than ?: so a null description from the source is copied as is; with no source
     * the default is null as well.
     */
    public var leftChevronContentDescription: String? =
        if (source != null) source.leftChevronContentDescription
        else DefaultPageControlAccessibility.leftChevronContentDescription
    public var pagerInfoContentDescription: String? =
        if (source != null) source.pagerInfoContentDescription
        else DefaultPageControlAccessibility.pagerInfoContentDescription
    public var rightChevronContentDescription: String? =
        if (source != null) source.rightChevronContentDescription
        else DefaultPageControlAccessibility.rightChevronContentDescription
    public fun build(): PageControlAccessibility =
        PageControlAccessibilityImpl(
            importantForAccessibility,
            leftChevronContentDescription,
            pagerInfoContentDescription,
            rightChevronContentDescription,
        )
}

/**
 * Implementation of the PageControlAccessibility interface.
 */
private class PageControlAccessibilityImpl(
    override val importantForAccessibility: Boolean,
    override val leftChevronContentDescription: String?,
    override val pagerInfoContentDescription: String?,
    override val rightChevronContentDescription: String?
) : PageControlAccessibility {
    /**
     * Only another PageControlAccessibilityImpl can be equal: a different implementation of the
     * interface holding the same values returns false because the runtime classes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PageControlAccessibilityImpl
        return importantForAccessibility == other.importantForAccessibility &&
            leftChevronContentDescription == other.leftChevronContentDescription &&
            pagerInfoContentDescription == other.pagerInfoContentDescription &&
            rightChevronContentDescription == other.rightChevronContentDescription
    }

    /**
     * Hashes exactly the four fields that equals compares, so equal objects always hash alike.
     */
    override fun hashCode(): Int =
        Objects.hash(
            importantForAccessibility,
            leftChevronContentDescription,
            pagerInfoContentDescription,
            rightChevronContentDescription,
        )

    override fun toString(): String =
        "PageControlAccessibility(importantForAccessibility=$importantForAccessibility, " +
            "leftChevronContentDescription=$leftChevronContentDescription, " +
            "pagerInfoContentDescription=$pagerInfoContentDescription, " +
            "rightChevronContentDescription=$rightChevronContentDescription)"
}
