/*
 * Builds the request models that the TorlaDex screens send from the state held in
 * CleanArchTorlaDexModel, and totals subcategory period amounts for the comparison view. Several
 * builders take their range from resolvePeriod and their products from collectProductRequests. A
 * set dateFilter bound replaces the matching period bound. An amount filter with only one bound
 * gets the other filled with 0 or 2147483647, which is Int.MAX_VALUE. In amountForPeriod the
 * quarterly branch changes the passed Calendar in place, so callers that reuse it see the
 * realigned month.
 */
package app.torladex.datecomparison

import app.common.view.getMonth
import app.common.view.getYear
import app.common.view.lastDayOfMonth
import app.common.view.lastDayOfYear
import torladex.model.CleanArchTorlaDexModel
import sysafen.CalendarRange
import sysafen.CategoryTransactionsRequestModel
import sysafen.TorlaDexAccountModel
import sysafen.TorlaDexCategoryDetailInfoRequest
import sysafen.TorlaDexCategoryDetailRequest
import sysafen.TorlaDexCreditCardModel as TorlaDexCreditCard
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import sysafen.TorlaDexManagerAggregationsRequestModel as TorlaDexManagerAggregationsRequest
import sysafen.PreferencesDataModel
import sysafen.PreferencesModel
import sysafen.PreferencesProductModel
import sysafen.ProductRequestModel
import sysafen.SubcategoryGroupModel
import sysafen.SubcategoryModel

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

internal fun CleanArchTorlaDexModel.buildRequest(): TorlaDexCategoryDetailRequest {
    // With no selected item, or a selected item whose category is null, findOtherCategory supplies
    // the category.
    val category = selectedItem?.category ?: findOtherCategory()
    val requestType = infoType.toInfoRequestType(transactionDetailType)
    val productsRequest = collectProductRequests()

    // dateRange wins when present; without it only the CUSTOM view falls back to the month bounds,
    // and every other view type sends null dates.
    val startDate = dateRange?.dateFrom
        ?: if (viewTempType == TorlaDexViewTempTypeModel.CUSTOM) startOfMonth else null
    val endDate = dateRange?.dateTo
        ?: if (viewTempType == TorlaDexViewTempTypeModel.CUSTOM) endOfMonth else null

    // Unlike buildFilteredRequest, this request carries no subcategories, amount bounds or search
    // text.
    return TorlaDexCategoryDetailRequest(
        category = category,
        subCategories = null,
        requestType = requestType,
        products = productsRequest,
        startDate = startDate,
        endDate = endDate
    )
}


internal fun CleanArchTorlaDexModel.buildSummaryRequest(
    offset: Int,
    requestType: List<TorlaDexInfoRequestTypeModel>,
    selectedSubcategories: List<SubcategoryGroupModel>? = null
): CategoryTransactionsRequestModel {
    val range = resolvePeriod()
    // Category codes come from selectedItemsList; if that list is empty, the selected item's
    // category code is used as a one-element list, and otherwise the list stays empty.
    val sharedFilters = selectedItemsList
        .map { it.code }
        .ifEmpty { selectedItem?.category?.code?.let { listOf(it) } ?: emptyList() }
    val filterDate = dateFilter
    val startDate = filterDate?.startDate ?: range.dateFrom
    val endDate = filterDate?.endDate ?: range.dateTo
    // The ALL tab sends no category ids at all, so the shared filters only apply to the other
    // tabs.
    val categoryIds = if (incomeExpensesTab == TorlaDexIncomeExpensesTabType.ALL) {
        emptyList<String>()
    } else {
        sharedFilters
    }
    // A non-null selectedSubcategories replaces incomeItems entirely, so passing an empty list
    // sends no subcategory ids even when incomeItems has entries.
    val subcategoryIds =
        (selectedSubcategories ?: incomeItems).map { it.subcategory.code }
    val productRequests = collectProductRequests()
    val filterAmount = amountFilter
    // Worked cases: min null and max 500 gives min "0" and max "500"; min 100 and max null gives
    // max "2147483647"; with no filter, or neither bound set, both stay null.
    val minAmount =
        filterAmount?.minAmount?.value?.toString()
            ?: filterAmount?.maxAmount?.let { "0" }
    val maxAmount =
        filterAmount?.maxAmount?.value?.toString()
            ?: filterAmount?.minAmount?.let { "2147483647" }
    val description = descriptionFilter?.extraText
    return CategoryTransactionsRequestModel(
        startDate = startDate,
        endDate = endDate,
        periodType = viewTempType,
        categoryIds = categoryIds,
        subcategoryIds = subcategoryIds,
        requestType = requestType,
        productRequests = productRequests,
        minAmount = minAmount,
        maxAmount = maxAmount,
        description = description,
        pageNumber = offset
    )
}


/**
 * Period type is always CUSTOM here. Selected accounts and cards are gathered from every company,
 * without the validCodes filter that collectProductRequests applies.
 */
internal fun CleanArchTorlaDexModel.buildPeriodQuery(
    dateFrom: java.util.Calendar,
    dateTo: java.util.Calendar
): TorlaDexManagerAggregationsRequest {
    return TorlaDexManagerAggregationsRequest(
        periodType = TorlaDexViewTempTypeModel.CUSTOM,
        startDate = dateFrom,
        endDate = dateTo,
        accountIds = accounts?.companies?.flatMap { company ->
            company.accountList.filter { it.isSelected }
        } ?: emptyList(),
        cardIds = accounts?.companies?.flatMap { company ->
            company.cardList.filter { it.selected }
        } ?: emptyList()
    )
}


/**
 * fromDateOrDefault is sent as the start period, whatever range resolvePeriod would give.
 */
internal fun CleanArchTorlaDexModel.buildInfoRequest(
    categories: sysafen.CategoryDetailModel
) =
    TorlaDexCategoryDetailInfoRequest(
        categoryDetail = categories,
        temporalType = viewTempType,
        infoType = infoType,
        startPeriod = fromDateOrDefault
    )

internal fun CleanArchTorlaDexModel.buildExportRequest(
    timeManager: TimeManager
): TorlaDexInfoRequest {
    // Both bounds of the resolved period are formatted with the YYYYMMDD pattern that timeManager
    // provides. Category and subcategory selections are not part of this request.
    val formatter = timeManager.instanceDateFormat(com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD)
    val range = resolvePeriod()
    val startDate = formatter.format(range.dateFrom.time)
    val endDate = formatter.format(range.dateTo.time)
    val productsRequest = collectProductRequests()
    val filterAmount = amountFilter
    val minAmount =
        filterAmount?.minAmount?.value?.toString()
            ?: filterAmount?.maxAmount?.let { "0" }
    val maxAmount =
        filterAmount?.maxAmount?.value?.toString()
            ?: filterAmount?.minAmount?.let { "2147483647" }
    val description = descriptionFilter?.extraText

    return TorlaDexInfoRequest(
        startDate = startDate,
        endDate = endDate,
        productsRequest = productsRequest,
        minAmount = minAmount,
        maxAmount = maxAmount,
        description = description
    )
}


/**
 * Builds the aggregations request for the current period
 */
internal fun CleanArchTorlaDexModel.buildCurrentPeriodQuery(): TorlaDexManagerAggregationsRequest {
    // CUSTOM starts at startOfMonth and other types at fromDateOrDefault, while the end is
    // endOfMonth for every type; dateFilter is not consulted.
    return TorlaDexManagerAggregationsRequest(
        periodType = viewTempType,
        startDate = if (viewTempType == TorlaDexViewTempTypeModel.CUSTOM) startOfMonth else fromDateOrDefault,
        endDate = endOfMonth,
        accountIds = accounts?.companies?.flatMap { company ->
            company.accountList.filter { it.isSelected }
        } ?: emptyList(),
        cardIds = accounts?.companies?.flatMap { company ->
            company.cardList.filter { it.selected }
        } ?: emptyList()
    )
}

internal fun CleanArchTorlaDexModel.buildFilteredRequest(
    filteredSubcategoriesSelected: List<SubcategoryModel> = emptyList()
): TorlaDexCategoryDetailRequest {
    val period = resolvePeriod()
    val category = selectedItem?.category ?: findOtherCategory()
    // The default empty list yields an empty code list, not null as in buildRequest.
    val subcategories = filteredSubcategoriesSelected.map { it.code }
    val requestType = infoType.toInfoRequestType(transactionDetailType)
    val productsRequest = collectProductRequests()
    val filterDate = dateFilter
    // Each dateFilter bound overrides only its own side, so a filter with just a start date keeps
    // the resolved period's end.
    val startDate = filterDate?.startDate ?: period.dateFrom
    val endDate = filterDate?.endDate ?: period.dateTo
    val filterAmount = amountFilter
    // Bounds are sent as Ints. A missing side is filled only when the other side is set, with 0
    // below or Int.MAX_VALUE above; both stay null when no amount filter exists.
    val minAmount = filterAmount?.let { fa ->
        fa.minAmount?.value?.toInt() ?: if (fa.maxAmount != null) 0 else null
    }
    val maxAmount = filterAmount?.let { fa ->
        fa.maxAmount?.value?.toInt() ?: if (fa.minAmount != null) Int.MAX_VALUE else null
    }
    val description = descriptionFilter?.extraText

    return TorlaDexCategoryDetailRequest(
        category = category,
        subCategories = subcategories,
        requestType = requestType,
        products = productsRequest,
        startDate = startDate,
        endDate = endDate,
        operationAmountFrom = minAmount,
        operationAmountTo = maxAmount,
        searchText = description
    )
}


internal fun CleanArchTorlaDexModel.buildPeriodQueryFromDates(
    dateFrom: Date,
    dateTo: Date
): TorlaDexManagerAggregationsRequest {
    // Each Date is wrapped in a fresh default-zone Calendar before delegating, so the caller's
    // values are not touched.
    val calendarFrom = java.util.Calendar.getInstance().apply { time = dateFrom }
    val calendarTo = java.util.Calendar.getInstance().apply { time = dateTo }
    return buildPeriodQuery(calendarFrom, calendarTo)
}

/**
 * Builds the preferences payload that stores every account and card of every company with its
 * selected flag, together with the resolved period.
 */
internal fun CleanArchTorlaDexModel.buildProductsRequest(
    timeManager: TimeManager
): PreferencesModel {
    val period = resolvePeriod()

    val productRequestList = listOf(
        PreferencesProductModel(
            code = TorlaDexProductTypeRequestModel.ACCOUNT,
            preferenceData = mutableListOf<TorlaDexAccountModel>().apply {
                // Accounts are appended company by company, so the list keeps company order and
                // then each company's account order.
                accounts?.companies?.map {
                    addAll(it.accountList)
                }
            }.map {
                // Ids and bank ids are sent as strings, and unselected entries are included with
                // isSelected false.
                PreferencesDataModel(
                    id = it.id.toString(), isSelected = it.isSelected, bankId = it.bankId.toString()
                )
            }
        ),
        PreferencesProductModel(
            code = TorlaDexProductTypeRequestModel.CREDIT_CARD,
            preferenceData = mutableListOf<TorlaDexCreditCard>().apply {
                accounts?.companies?.map {
                    addAll(it.cardList)
                }
            }.map {
                PreferencesDataModel(
                    id = it.id.toString(), isSelected = it.selected, bankId = it.bankId.toString()
                )
            }
        ))

    // The same YYYYMMDD formatting as buildExportRequest is applied to the resolved period.
    val format = timeManager.instanceDateFormat(com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD)
    val startDate =  format.format(period.dateFrom.time)
    val endDate =  format.format(period.dateTo.time)
    return PreferencesModel(
        accounts = productRequestList, dateFrom = startDate, dateTo = endDate
    )

}

/**
 * One row per selected entry. A row is marked contained when its category is in selectedItemsList,
 * and its id is the view prefix joined to the category code.
 */
fun CleanArchTorlaDexModel.buildAccountItems(): List<torladex.totalizator2.TotalizatorModel?> =
    selectedEntries.map { entry ->
        torladex.totalizator2.TotalizatorModel(
            item = entry.category.toSummaryModel(),
            amount = entry.totalAmount,
            contains = selectedItemsList.contains(entry.category),
            id = app.torladex.tags.TotalizatorSubcategoryView().prefix + entry.category.code
        )
    }

/**
 * One row per item of expenseItems, marked contained when the same item is also in incomeItems.
 */
fun CleanArchTorlaDexModel.buildSubcategoryItems(): List<torladex.totalizator2.TotalizatorModel?> =
    expenseItems.map { subcategory ->
        torladex.totalizator2.TotalizatorModel(
            item = subcategory.toSummaryModelFromItem(),
            amount = subcategory.amount,
            contains = incomeItems.contains(subcategory),
            id = app.torladex.tags.TotalizatorSubcategoryView().prefix + subcategory.subcategory.code
        )
    }

/**
 * Every row is marked contained. Its amount comes from amountForPeriod, so with QUARTERLY the
 * shared period Calendar is realigned by the first row, and later rows see the already aligned
 * month.
 */
fun List<sysafen.SubcategoryGroupModel>.buildSubcategoryItemsForPeriod(
    period: java.util.Calendar,
    temporalType: TorlaDexViewTempTypeModel
): List<torladex.totalizator2.TotalizatorModel?> =
    map { subcategory ->
        torladex.totalizator2.TotalizatorModel(
            item = subcategory.toSummaryModelFromItem(),
            amount = amountForPeriod(period, subcategory, temporalType),
            contains = true,
            id = app.torladex.tags.TotalizatorSubcategoryView().prefix + subcategory.subcategory.code
        )
    }

/**
 * Sums the subcategory periods inside the quarter of [periodFrom].
 * [periodFrom] is moved to the first month of that quarter.
 */
fun quarterlyAmount(periodFrom: Calendar, subcategory: SubcategoryGroupModel): AmountModel {
    // The end Calendar starts from the current instant with only the year copied; its month and
    // day are set by the branch below.
    val periodTo: Calendar = Calendar.getInstance().also {
        it.set(Calendar.YEAR, periodFrom.get(Calendar.YEAR))
    }

    // Only the month of periodFrom is moved to the quarter's first month. For example, month 4
    // becomes 3, and the end becomes month 5, day 30.
    when (periodFrom[Calendar.MONTH]) {
        in 0..2 -> {
            periodFrom[Calendar.MONTH] = 0
            periodTo[Calendar.MONTH] = 2
            periodTo[Calendar.DAY_OF_MONTH] = 31
        }

        in 3..5 -> {
            periodFrom[Calendar.MONTH] = 3
            periodTo[Calendar.MONTH] = 5
            periodTo[Calendar.DAY_OF_MONTH] = 30
        }

        in 6..8 -> {
            periodFrom[Calendar.MONTH] = 6
            periodTo[Calendar.MONTH] = 8
            periodTo[Calendar.DAY_OF_MONTH] = 30
        }

        in 9..11 -> {
            periodFrom[Calendar.MONTH] = 9
            periodTo[Calendar.MONTH] = 11
            periodTo[Calendar.DAY_OF_MONTH] = 31
        }
    }

    // A period counts only when it lies wholly inside the window; one that crosses either bound is
    // left out.
    val selectedPeriods = subcategory.periods.filter { period ->
        period.dateFrom.time >= periodFrom.time.time && period.dateTo.time <= periodTo.time.time
    }
    // Sums start from zero, so a quarter with no matching periods yields zero in the subcategory's
    // currency.
    return AmountModel(
        value = selectedPeriods.fold(initial = BigDecimal.ZERO) { acc, current ->
            acc.add(current.total.value)
        }, currency = subcategory.amount.currency
    )
}

fun amountForPeriod(
    periodFrom: Calendar, subcategory: SubcategoryGroupModel, temporalType: TorlaDexViewTempTypeModel
): AmountModel =
    when (temporalType) {

        // A period matches when its dateFrom has the same month and year as periodFrom, so the
        // same month of another year is excluded.
        TorlaDexViewTempTypeModel.MONTHLY -> AmountModel(value = subcategory.periods.filter { period ->
            val calInstance = Calendar.getInstance().apply { time = period.dateFrom }
            periodFrom.getMonth() == calInstance.getMonth() && periodFrom.getYear() == calInstance.getYear()
        }.fold(initial = BigDecimal.ZERO) { acc, current ->
            acc.add(current.total.value)
        }, currency = subcategory.amount.currency
        )

        TorlaDexViewTempTypeModel.QUARTERLY -> quarterlyAmount(periodFrom, subcategory)

        // CUSTOM ignores periodFrom and sums every period of the subcategory.
        TorlaDexViewTempTypeModel.CUSTOM -> AmountModel(value = subcategory.periods.fold(initial = BigDecimal.ZERO) { acc, current ->
            acc.add(current.total.value)
        }, currency = subcategory.amount.currency
        )

        // A period matches on the year of its dateFrom alone.
        TorlaDexViewTempTypeModel.ANNUAL -> AmountModel(
            value = subcategory.periods.filter { period ->
                val calInstance = Calendar.getInstance().apply { time = period.dateFrom }
                periodFrom.getYear() == calInstance.getYear()
            }.fold(initial = BigDecimal.ZERO) { acc, current ->
                acc.add(current.total.value)
            }, currency = subcategory.amount.currency
        )
    }

internal fun CleanArchTorlaDexModel.resolvePeriod(): CalendarRange {
    val start = dateFilter?.startDate ?: startOfMonth
    val end = dateFilter?.endDate ?: endOfMonth
    val dateFrom = Calendar.getInstance().apply { time = start.time }
    // dateTo starts as a copy of the start, not the end, so the MONTHLY, QUARTERLY and ANNUAL
    // bounds are all derived from the start date.
    val dateTo = Calendar.getInstance().apply { time = start.time }
    // With a dateFilter the view type is ignored; a bound the filter lacks falls back to
    // startOfMonth or endOfMonth.
    if (dateFilter != null) {
        dateTo.time = end.time
    } else when (viewTempType) {
        TorlaDexViewTempTypeModel.MONTHLY -> {
            // The range runs from day 1 of the start's month to the last day of that same month.
            dateFrom.set(Calendar.DAY_OF_MONTH, 1)
            dateTo.lastDayOfMonth()
        }

        TorlaDexViewTempTypeModel.QUARTERLY -> {
            // alignToQuarter receives both calendars; afterwards the start is pinned to day 1 and
            // the end to the last day of its month.
            dateFrom.alignToQuarter(dateTo)
            dateFrom.set(Calendar.DAY_OF_MONTH, 1)
            dateTo.lastDayOfMonth()
        }

        TorlaDexViewTempTypeModel.ANNUAL -> {
            // The range runs from the first to the last day of the start's year.
            dateFrom.set(Calendar.DAY_OF_YEAR, 1)
            dateTo.lastDayOfYear()
        }

        TorlaDexViewTempTypeModel.CUSTOM -> {
            // CUSTOM keeps the start as given and uses the end unchanged.
            dateTo.time = end.time
        }
    }
    return CalendarRange(dateFrom, dateTo)
}

internal fun CleanArchTorlaDexModel.collectProductRequests(): List<ProductRequestModel> {
    // Only companies whose code is in validCodes contribute, and a null accounts value gives an
    // empty product list.
    val companies = accounts?.companies?.filter { it.company in validCodes }.orEmpty()
    return companies.flatMap { company ->
        val accountProducts = company.accountList.filter { it.isSelected }.map { account ->
            ProductRequestModel(
                productId = account.id, type = TorlaDexProductTypeRequestModel.ACCOUNT
            )
        }
        // Each company adds its selected accounts first and then its selected cards, keeping list
        // order.
        accountProducts + company.cardList.filter { it.selected }.map { card ->
            ProductRequestModel(
                productId = card.id, type = TorlaDexProductTypeRequestModel.CREDIT_CARD
            )
        }
    }
}
