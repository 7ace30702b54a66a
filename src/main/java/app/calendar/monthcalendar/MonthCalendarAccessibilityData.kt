/*
 * Holds accessibility settings with value equality. equals, hashCode and toString all cover the
 * same seven properties, so equal objects also hash alike.
 */
package app.calendar.monthcalendar

import java.util.Objects

internal class MonthCalendarAccessibilityData(
    override val currentContentDescription: String?,
    override val disabledContentDescription: String?,
    override val fontScaling: Boolean,
    override val leftArrowContentDescription: String?,
    override val rightArrowContentDescription: String?,
    override val selectedContentDescription: String?,
    override val yearContentDescription: String?,
) : MonthCalendarAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly this class, so another MonthCalendarAccessibility with identical values
        // is not equal. A null argument fails here because its javaClass is null.
        if (MonthCalendarAccessibilityData::class.java != other?.javaClass) return false
        other as MonthCalendarAccessibilityData
        return currentContentDescription == other.currentContentDescription &&
            disabledContentDescription == other.disabledContentDescription &&
            fontScaling == other.fontScaling &&
            leftArrowContentDescription == other.leftArrowContentDescription &&
            rightArrowContentDescription == other.rightArrowContentDescription &&
            selectedContentDescription == other.selectedContentDescription &&
            yearContentDescription == other.yearContentDescription
    }

    /**
     * Objects.hash boxes fontScaling and counts null descriptions as 0. This matches equals, which
     * treats two nulls as equal.
     */
    override fun hashCode(): Int =
        Objects.hash(
            currentContentDescription,
            disabledContentDescription,
            fontScaling,
            leftArrowContentDescription,
            rightArrowContentDescription,
            selectedContentDescription,
            yearContentDescription,
        )

    /**
     * Uses the interface name rather than this class name, and prints null for missing
     * descriptions.
     */
    override fun toString(): String =
        "MonthCalendarAccessibility(" +
            "currentContentDescription=$currentContentDescription, " +
            "disabledContentDescription=$disabledContentDescription, " +
            "fontScaling=$fontScaling, " +
            "leftArrowContentDescription=$leftArrowContentDescription, " +
            "rightArrowContentDescription=$rightArrowContentDescription, " +
            "selectedContentDescription=$selectedContentDescription, " +
            "yearContentDescription=$yearContentDescription" +
            ")"
}
