/*
 * Describes the display and date-range options for a product. Most flags have getter defaults, but
 * defaultRange, minDays and every flag from isAllowSort onward have none, so each implementation
 * must supply them.
 */
package app.productfeatures

import com.calnono.one.domain.feature.filter.DateFilter

interface ProductFeatures {
    val isVisible: Boolean get() = true

    val isEnabled: Boolean get() = true

    val isRequired: Boolean get() = true

    /**
     * Defaults such as maxDays = 4 and step = 0 are getters with no backing field, so an
     * implementation overrides only the values it changes.
     */
    val maxDays: Int get() = 4

    val defaultRange: DateFilter.Range

    val minDays: Int

    val step: Int get() = 0

    val isAllowFuture: Boolean get() = true

    val isAllowPast: Boolean get() = true

    val isShowHistory: Boolean get() = true

    val isShowCalendar: Boolean get() = false

    val isShowSearch: Boolean get() = false

    val isShowFilters: Boolean get() = true

    val isShowSummary: Boolean get() = true

    val isAllowExport: Boolean get() = true

    val isAllowSort: Boolean

    val isAllowPaging: Boolean

    val isAllowReset: Boolean

    val isShowHeader: Boolean

    val isShowFooter: Boolean

    val isHighlightToday: Boolean

    val isCompact: Boolean

    val isReadOnly: Boolean

    val isAnimated: Boolean
}
