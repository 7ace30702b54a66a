/*
 * Turns the current global history filter state into GlobalHistoryRequestParams for one page of 20
 * items. createRequest works out a date range from the period type and formats both ends as
 * YYYYMMDD. It sends the paging cursor only when asked to and the list is loaded. It also collects
 * the distinct selected accounts, expands changed categories into subcategory ids, and maps the
 * debit flag and amount bounds.
 */
package globalhistory

import app.datetime.formatCalendar
import app.globalhistory.GlobalHistoryRequestParams
import app.loading.ListLoadingState
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import globalhistory.filters.GlobalHistoryFilterManager
import java.util.Calendar

class GlobalHistoryRequestFactory(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val filtersDataHolder: GlobalHistoryFilterManager,
) {
    fun createRequest(
        listLoadingState: ListLoadingState,
        usePagingLast: Boolean,
    ): GlobalHistoryRequestParams {

        // Returns the (from, to) pair for the chosen period. The end is today in every branch
        // except CUSTOM_PERIOD.
        fun buildPeriod(dataHolder: GlobalHistoryFilterManager): Pair<Calendar, Calendar> {
            return when (dataHolder.filters.period.type) {
                // Example: on 15 March of a non-leap year, the start is 13 February.
                GlobalHistoryFilterPeriodType.LAST_30_DAYS -> {
                    val from = timeManager.getToday().apply {
                        add(Calendar.DAY_OF_MONTH, -30)
                    }
                    val to = timeManager.getToday()
                    from to to
                }
                // Goes back twelve months and then to day one of that month. Example: 15 March
                // gives 1 March of the year before.
                GlobalHistoryFilterPeriodType.LAST_12_MONTHS -> {
                    val from = timeManager.getToday().apply {
                        add(Calendar.MONTH, -12)
                        set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                    }
                    val to = timeManager.getToday()
                    from to to
                }
                // Unlike the other branches, the start comes from Calendar.getInstance, not
                // timeManager. It keeps the current time of day and the default time zone.
                GlobalHistoryFilterPeriodType.ALL_TIME -> {
                    val from = Calendar.getInstance().apply {
                        set(2014, 6, 0)
                    }
                    val to = timeManager.getToday()
                    from to to
                }
                // If there is no custom range, both ends fall back to today.
                GlobalHistoryFilterPeriodType.CUSTOM_PERIOD -> {
                    val from =
                        dataHolder.filters.period.customRange?.first ?: timeManager.getToday()
                    val to =
                        dataHolder.filters.period.customRange?.second ?: timeManager.getToday()
                    from to to
                }
            }
        }

        /**
         * From request parameters exclude filter categories which have the same values.
         */
        fun GlobalHistoryFilterManager.changedFilters(): Map<String, String> {
            // Keeps the entries whose value differs from categoryValues for the same key. A key
            // that categoryValues lacks compares against null, so it is kept.
            return this.categories
                .filter { it.value != this.filters.categoryValues[it.key] }
        }

        /**
         * Maps the filter type to the debit flag: "DEBIT", "CREDIT", or null for ALL.
         */
        fun GlobalHistoryFilterManager.mapFilterType(): String? {
            return when (this.filters.filterType) {
                GlobalHistoryFilterType.ALL -> null
                GlobalHistoryFilterType.DEBIT -> "DEBIT"
                GlobalHistoryFilterType.CREDIT -> "CREDIT"
            }
        }

        // Keys that are not numbers are dropped. Each numeric key is replaced by the subcategory
        // ids of GlobalHistoryCategory.fromId, and the lists are flattened. Example: keys "3" and
        // "x" give only category 3's subcategories.
        fun Map<String, String>.categoryIds(): List<Int> {
            return entries
                .mapNotNull { it.key.toIntOrNull() }
                .flatMap {
                    GlobalHistoryCategory
                        .fromId(it)
                        .subcategoriesId
                }
        }

        // buildPeriod is called once for each end, so the two bounds come from separate getToday
        // calls.
        val fromDate = timeManager.formatCalendar(buildPeriod(filtersDataHolder).first, DATE_PATTERN, stringLoader)

        val toDate = timeManager.formatCalendar(buildPeriod(filtersDataHolder).second, DATE_PATTERN, stringLoader)

        // The cursor is sent only when the caller asks for it and the list is in the Loaded state;
        // otherwise it is null.
        val pagingLast =
            if (usePagingLast && listLoadingState is ListLoadingState.Loaded) listLoadingState.pagingLast else null

        // distinct stops an account number from being sent twice when several selected entries
        // share it.
        val accountNumbers = filtersDataHolder.filters.accounts
            .filter {
                it.selected
            }
            .map {
                it.accountNumber
            }
            .distinct()

        // The amount bounds are null when no amountRange is set, or when that end of the range is
        // missing.
        return GlobalHistoryRequestParams(
            pageSize = FILTER_SIZE,
            startDate = fromDate,
            endDate = toDate,
            pagingLast = pagingLast,
            accountNumbers = accountNumbers,
            requestState = filtersDataHolder.filters.requestState,
            transactionSource = filtersDataHolder.filters.transactionSource,
            categoryId = filtersDataHolder.changedFilters().categoryIds(),
            debitFlag = filtersDataHolder.mapFilterType(),
            minimumAmount = filtersDataHolder.filters.amountRange?.amountFrom?.toDouble(),
            maximumAmount = filtersDataHolder.filters.amountRange?.amountTo?.toDouble()
        )
    }

    companion object {
        private const val FILTER_SIZE = 20
        private val DATE_PATTERN: DatePattern = TimeManager.TimeFormat.YYYYMMDD
    }
}
