/*
 * Seeds pagerInfoText from an optional source, defaulting to null. build() copies it into a
 * private value class whose equals, hashCode and toString all cover that one field.
 */
package com.calnono.flame.components.view.v2.pagecontrol

import java.util.Objects

/**
 * Builder class for PageControlData
 */
public class PageControlDataBuilder(source: PageControlData? = null) {
    public var pagerInfoText: String? =
        if (source != null) source.pagerInfoText else DefaultPageControlData.pagerInfoText
    public fun build(): PageControlData =
        PageControlDataImpl(
            pagerInfoText,
        )
}

/**
 * Implementation of the PageControlData interface.
 */
private class PageControlDataImpl(
    override val pagerInfoText: String?
) : PageControlData {
    /**
     * Equal only for the same runtime class with an equal pagerInfoText; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PageControlDataImpl
        return pagerInfoText == other.pagerInfoText
    }

    override fun hashCode(): Int = Objects.hash(pagerInfoText)

    override fun toString(): String = "PageControlData(pagerInfoText=$pagerInfoText)"
}
