/*
 * Collects accessibility settings from a given source, or from the all-null default, lets callers
 * replace them one at a time, and builds a value object from the current state. Each field reads
 * the source once, when the builder is constructed, so later changes in a mutable source are not
 * seen. Each build call makes a new object, and setters called afterward do not change objects
 * already built.
 */
package app.calendar.monthcalendar

class MonthCalendarAccessibilityBuilder(
    source: MonthCalendarAccessibility? = null,
) {
    private var currentContentDescription: String? =
        (source ?: DefaultMonthCalendarAccessibility)
            .currentContentDescription

    private var disabledContentDescription: String? =
        (source ?: DefaultMonthCalendarAccessibility)
            .disabledContentDescription

    /**
     * With no source this is true, because the default object keeps the interface's fontScaling
     * default.
     */
    private var fontScaling: Boolean =
        (source ?: DefaultMonthCalendarAccessibility)
            .fontScaling

    private var leftArrowContentDescription: String? =
        (source ?: DefaultMonthCalendarAccessibility)
            .leftArrowContentDescription

    private var rightArrowContentDescription: String? =
        (source ?: DefaultMonthCalendarAccessibility)
            .rightArrowContentDescription

    private var selectedContentDescription: String? =
        (source ?: DefaultMonthCalendarAccessibility)
            .selectedContentDescription

    /**
     * There is no setter for this field, so it is always the source's value, or null when there is
     * no source.
     */
    private var yearContentDescription: String? =
        (source ?: DefaultMonthCalendarAccessibility)
            .yearContentDescription

    /**
     * Snapshots the current values. Two builds with no setter call between them give objects that
     * are equal by value.
     */
    fun build(): MonthCalendarAccessibility =
        MonthCalendarAccessibilityData(
            currentContentDescription = currentContentDescription,
            disabledContentDescription = disabledContentDescription,
            fontScaling = fontScaling,
            leftArrowContentDescription = leftArrowContentDescription,
            rightArrowContentDescription = rightArrowContentDescription,
            selectedContentDescription = selectedContentDescription,
            yearContentDescription = yearContentDescription,
        )

    fun setCurrentContentDescription(currentContentDescription: String?) {
        this.currentContentDescription = currentContentDescription
    }

    fun setDisabledContentDescription(disabledContentDescription: String?) {
        this.disabledContentDescription = disabledContentDescription
    }

    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    fun setLeftArrowContentDescription(leftArrowContentDescription: String?) {
        this.leftArrowContentDescription = leftArrowContentDescription
    }

    fun setRightArrowContentDescription(rightArrowContentDescription: String?) {
        this.rightArrowContentDescription = rightArrowContentDescription
    }

    fun setSelectedContentDescription(selectedContentDescription: String?) {
        this.selectedContentDescription = selectedContentDescription
    }
}
