/*
 * Holds the global history filter state: the known product list and category map, plus the current
 * GlobalHistoryFilters narrowed from them. addProducts and addCategories grow the known sets, and
 * createDefaultFilters rebuilds the unfiltered state from them. countActiveFilters and buildChips
 * compare the current filters against those defaults to decide what counts as active. removeChip
 * reverts one dimension to its default, and clearFilters empties everything. The known product
 * list is compared by containment and the category map by content, so together they form the
 * baseline for nothing narrowed.
 */
package globalhistory.filters

import app.common.view.getDayOfMonth
import app.common.view.getMonth
import app.common.view.getYear
import injection.config.AppScope
import app.globalhistory.FilterChip
import globalhistory.locations.GlobalHistoryFilters
import app.globalhistory.PeriodFilter
import app.globalhistory.ProductFilterItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period.getPeriodLabelRes
import com.calnono.one.strings.StringReplacement
import globalhistory.mapper.getFilterTitleRes
import globalhistory.mapper.getStateTitleRes

@AppScope
internal class GlobalHistoryFilterManager(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) {
    /**
     * Known products, filled by addProducts and emptied by clearFilters; it is the baseline that
     * countActiveFilters and removeChip compare the filter's product list against.
     */
    val products = mutableListOf<ProductFilterItem>()
    /**
     * Known categories merged in by addCategories; only copies leave this class, through
     * categories.
     */
    private val categoryMap = mutableMapOf<String, String>()

    /**
     * Each read builds a new snapshot, so the != checks against filter categories compare
     * contents, not identity.
     */
    val categories: Map<String, String>
        get() = categoryMap.toMap()

    var isSelected = false
    /**
     * Initialized by calling createDefaultFilters during construction, which reads products and
     * categoryMap, so those two must stay declared above this line.
     */
    private var _filters: GlobalHistoryFilters = createDefaultFilters()

    val filters: GlobalHistoryFilters
        get() = _filters

    /**
     * The known sets are emptied first, so the rebuilt defaults carry an empty category map and an
     * empty product list.
     */
    fun clearFilters() {
        products.clear()
        categoryMap.clear()

        _filters = createDefaultFilters()
    }

    /**
     * Without an argument the current filters are counted. Each dimension that differs from its
     * default adds one, except products and categories, which add their selected count or map
     * size; for example, period LAST_30_DAYS, a type other than ALL and a one-entry category map
     * that differs from the known map give 3.
     */
    fun countActiveFilters(filters: GlobalHistoryFilters? = null): Int {
        var count = 0

        val filters = filters ?: _filters

        // Les produits sélectionnés ne comptent que si le filtre ne contient pas tous les produits connus
        if (!filters.products.containsAll(products)) {
            count += filters.products.count { it.selected }
        }

        if (filters.period.periodType != GlobalHistoryFilterPeriodType.LAST_12_MONTHS) {
            count++
        }

        when {
            // Branches are exclusive, so the amount adds at most one even when both bounds are
            // set.
            filters.amount?.amountFrom != null -> {
                count++
            }

            filters.amount?.amountTo != null -> {
                count++
            }
        }

        if (filters.type != GlobalHistoryFilterType.ALL) {
            count++
        }

        if (filters.state != GlobalHistoryRequestState.ALL) {
            count++
        }

        // Known {a, b, c} against a filter map {b} differs and adds 1; an equal map adds nothing.
        if (filters.categories != categories) {
            count += filters.categories.size
        }

        return count
    }

    /**
     * Categories is a snapshot of the known map at call time, while products receives the known
     * list object.
     */
    fun createDefaultFilters() = GlobalHistoryFilters(
        period = PeriodFilter(
            periodType = GlobalHistoryFilterPeriodType.LAST_12_MONTHS
        ),
        state = GlobalHistoryRequestState.ALL,
        type = GlobalHistoryFilterType.ALL,
        categories = categories,
        amount = null,
        products = products,
    )

    /**
     * The known map grows by merge, but the filter's categories become only the passed map; known
     * {a} plus {b} leaves known {a, b} and filter {b}, which then counts as one active category.
     */
    fun addCategories(categories: Map<String, String>) {
        categoryMap.putAll(categories)

        _filters = _filters.copy(categories = categories)
    }

    /**
     * With clear, the known list is replaced by items rather than extended; either way the
     * filter's product list becomes items alone.
     */
    fun addProducts(items: List<ProductFilterItem>, clear: Boolean = false) {
        if (clear) {
            products.clear()
        }

        products.addAll(items)

        _filters = _filters.copy(products = items)
    }

    fun isAllTimePeriod(): Boolean {
        return _filters.period.periodType == GlobalHistoryFilterPeriodType.ALL_TIME
    }

    /**
     * Checks the known list, not the filter's products.
     */
    fun hasProducts() = products.isNotEmpty()

    /**
     * Chips come out in a fixed order (period, products, amount, type, state, category), and each
     * appears only when that dimension differs from its default.
     */
    fun buildChips(): List<FilterChip> {
        val chips = mutableListOf<FilterChip>()
        if (_filters.period.periodType != GlobalHistoryFilterPeriodType.LAST_12_MONTHS) {
            val periodRequest = _filters.period
            // LAST_30_DAYS and ALL_TIME get a fixed resource label; any other non-default type is
            // read as a custom range.
            when (periodRequest.periodType) {
                GlobalHistoryFilterPeriodType.LAST_30_DAYS,
                GlobalHistoryFilterPeriodType.ALL_TIME -> {
                    val label = stringLoader.getString(
                        getPeriodLabelRes(periodRequest.periodType)
                    ).toString()

                    chips.add(FilterChip.PeriodFilterItem(label))
                }

                else -> {
                    val start = periodRequest.customDate?.first
                    val end = periodRequest.customDate?.second
                    // A custom range missing either date produces no period chip.
                    if (start != null && end != null) {
                        val isSameYear =
                            start.getYear() == end.getYear()

                        val isSameMonth =
                            start.getMonth() == end.getMonth()

                        val isSameDay =
                            start.getDayOfMonth() == end.getDayOfMonth()

                        val dateLabel =
                            FilterLabelFormatter.dateText(end, timeManager, stringLoader)

                        // The start drops the parts it shares with the end: 3 to 10 of the same
                        // month and year gives 3 - followed by the full end date, while 28 of one
                        // month to 2 of the next keeps the start month but not the year. Equal
                        // dates give only the end date.
                        val label =
                            if (!isSameYear || !isSameMonth || !isSameDay) {
                                FilterLabelFormatter.dateLabel(
                                    calendar = start,
                                    timeManager = timeManager,
                                    stringLoader = stringLoader,
                                    includeMonth = !isSameMonth || !isSameYear,
                                    includeYear = !isSameYear
                                ) +
                                        " - " +
                                        dateLabel
                            } else {
                                dateLabel
                            }

                        chips.add(
                            FilterChip.PeriodFilterItem(label)
                        )
                    }
                }
            }
        }

        val selectedProducts = _filters.products.count { it.selected }

        // No chip when none or all of the filter's products are selected; one selection shows its
        // name, more show a plural count.
        if (selectedProducts != _filters.products.size &&
            selectedProducts > 0
        ) {
            if (selectedProducts == 1) {

                val selectedProduct =
                    _filters.products.first { it.selected }

                chips.add(
                    FilterChip.ProductsFilterItem(
                        selectedProduct.name
                    )
                )
            } else {

                chips.add(
                    FilterChip.ProductsFilterItem(
                        stringLoader.formatQuantityString(
                            ResourceIds.productsCountPlural,
                            quantity = stringLoader.getQuantityStringType(selectedProducts),
                            replacements = StringReplacement
                                .forValue()
                                .withNumber(selectedProducts)
                        ).toString()
                    )
                )
            }
        }

        val amountFrom = _filters.amount?.amountFrom
        val amountTo = _filters.amount?.amountTo

        when {

            amountFrom != null || amountTo != null -> {
                when {

                    // Kotlin == here calls BigDecimal.equals, which also compares scale, so 5 and
                    // 5.00 take the range branch below.
                    amountFrom == amountTo -> {
                        val label =
                            "${stringLoader.getString(ResourceIds2.amountLabel)} " +
                                    FilterLabelFormatter.amountRangeText(amountTo)

                        chips.add(
                            FilterChip.AmountFilterItem(label)
                        )
                    }

                    amountFrom != null && amountTo != null -> {
                        val label =
                            "${stringLoader.getString(ResourceIds2.amountLabel)} " +
                                    FilterLabelFormatter.amountRangeLabel(amountFrom, amountTo)

                        chips.add(
                            FilterChip.AmountFilterItem(label)
                        )
                    }

                    amountFrom != null -> {
                        val label =
                            "${stringLoader.getString(ResourceIds2.amountFromLabel)} " +
                                    FilterLabelFormatter.amountRangeText(amountFrom)

                        chips.add(
                            FilterChip.AmountFilterItem(label)
                        )
                    }

                    else -> {
                        val label =
                            "${stringLoader.getString(ResourceIds2.amountToLabel)} " +
                                    FilterLabelFormatter.amountRangeText(amountTo)

                        chips.add(
                            FilterChip.AmountFilterItem(label)
                        )
                    }
                }
            }
        }

        if (_filters.type != GlobalHistoryFilterType.ALL) {
            val label = stringLoader
                .getString(_filters.type.getFilterTitleRes())
                .toString()

            chips.add(
                FilterChip.TypeFilterItem(label)
            )
        }

        if (_filters.state != GlobalHistoryRequestState.ALL) {
            val label = stringLoader
                .getString(_filters.state.getStateTitleRes())
                .toString()

            chips.add(
                FilterChip.StateFilterItem(label)
            )
        }

        // Only the first entry of the filter's categories becomes a chip, passed as value then
        // key.
        if (_filters.categories != categories) {
            val category =
                _filters.categories.entries.first()

            chips.add(
                FilterChip.CategoryFilterItem(
                    category.value,
                    category.key
                )
            )
        }

        return chips
    }

    /**
     * Each chip kind resets only its own dimension to the value createDefaultFilters would use, so
     * that dimension no longer counts or shows as a chip.
     */
    fun removeChip(chip: FilterChip) {
        when (chip) {
            is FilterChip.CategoryFilterItem -> {
                _filters = _filters.copy(
                    categories = categories
                )
            }

            is FilterChip.TypeFilterItem -> {
                _filters = _filters.copy(
                    type = GlobalHistoryFilterType.ALL
                )
            }

            is FilterChip.StateFilterItem -> {
                _filters = _filters.copy(
                    state = GlobalHistoryRequestState.ALL
                )
            }

            is FilterChip.PeriodFilterItem -> {
                _filters = _filters.copy(
                    period = PeriodFilter(
                        periodType = GlobalHistoryFilterPeriodType.LAST_12_MONTHS
                    )
                )
            }

            is FilterChip.ProductsFilterItem -> {
                _filters = _filters.copy(
                    products = products
                )
            }

            is FilterChip.AmountFilterItem -> {
                _filters = _filters.copy(
                    amount = null
                )
            }
        }
    }

    /**
     * Stores the given object as is; the known products and categories are left unchanged.
     */
    fun setFilters(filters: GlobalHistoryFilters) {
        _filters = filters
    }

    fun replaceFilters(filters: GlobalHistoryFilters) {
        _filters = filters
    }
}
