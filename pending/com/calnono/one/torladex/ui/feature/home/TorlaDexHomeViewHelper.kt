/*
 * Turns the home screen's header, product, period, income/expense, chart and category state into
 * compose models, and records analytics events and promotion impressions for that screen. Most
 * builders read shared values such as infoWrapper, timeManager, resourceProvider and
 * sessionManager alongside the state passed in, so the same state can give different models as
 * infoWrapper changes. loadCategoryIcons fills infoWrapper.sortings with bitmap-backed category
 * models and reports completion through a callback. The dialog builders and currentAmount also
 * depend on infoWrapper and return null or fall back to defaults when it is missing. The tracker
 * methods share one screen name and mostly differ only in event name and label map.
 */
package com.calnono.one.torladex.ui.feature.home

import alert.AlertBuilder
import alert.AlertData
import app.common.view.toComposeAmountText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chart.OneBarLinearGraphHorizontalItem as BarLinearGraphHorizontalItem
import app.datetime.durationBetween
import app.datetime.formatDateText
import app.datetime.monthName
import injection.config.AppScope
import mappers.bankLogoPath
import mappers.categoryIconPath
import mappers.sumAmounts
import mappers.toCategoryModel
import torladex.TorlaDexIconItem
import app.lanvodex.RealTimeOffer
import resources.R
import app.torladex.tags.AnalysisLabelAnnual
import app.torladex.tags.AnalysisLabelCustom
import app.torladex.tags.AnalysisLabelMonthly
import app.torladex.tags.AnalysisLabelQuarterly
import viewhelper.FeatureViewHelper
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.offersMetrics
import com.calnono.one.strings.StringReplacement
import com.calnono.one.utilities.extension.flatten
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Dispatchers as c0_2
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Helper that builds the UI models and tracks the events of the financial health home screen
 */
@ContributesMultibinding(boundType = FeatureViewHelper::class, scope = AppScope::class)
class TorlaDexHomeViewHelper : TorlaDexFeature() {

    /**
     * Compared against the result of durationBetween in formatRelativeDate: a result of 0 selects
     * the "today" text and 1 the "yesterday" text.
     */
    companion object {
        private const val PERIOD_TODAY = 0L
        private const val PERIOD_YESTERDAY = 1L
    }

    // Date formatting
    
    private fun formatRelativeDate(date: Calendar): CharSequence {
        // Measures the gap from the given date to timeManager.today. Only the two exact values
        // named in the companion get relative wording; anything else, including negative gaps,
        // falls to the full-date string. For example, a gap of 3 uses the DD_MM_HH_mm format.
        val promptDate = durationBetween(timeManager, date.time, timeManager.today.time)
        return when (promptDate) {
            // Today and yesterday show only the time of day (HHMM), since the day is implied by
            // the chosen string.
            PERIOD_TODAY -> resourceProvider.getFormattedString(
                R.string.financial_health_home_products_updated_today,
                StringReplacement.forValue().withText(timeManager.instanceDateFormat(TimeManager.TimeFormat.HHMM).format(date.time))
            )
            PERIOD_YESTERDAY -> resourceProvider.getFormattedString(
                R.string.financial_health_home_products_updated_yesterday,
                StringReplacement.forValue().withText(timeManager.instanceDateFormat(TimeManager.TimeFormat.HHMM).format(date.time))
            )
            else -> resourceProvider.getFormattedString(
                R.string.financial_health_home_products_last_updated,
                StringReplacement.forValue().withText(timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_HH_mm).format(date.time))
            )
        }
    }

    // Type Mappers
    
    private fun TorlaDexViewTempTypeModel.getPeriodicityLabel(): CharSequence = when (this) {
        // Both periodicity mappers are exhaustive when expressions over the enum, so adding a
        // TorlaDexViewTempTypeModel value will not compile until both handle it.
        TorlaDexViewTempTypeModel.MONTHLY -> resourceProvider.getString(R.string.financial_health_periodicity_selector_monthly_title)
        TorlaDexViewTempTypeModel.QUARTERLY -> resourceProvider.getString(R.string.financial_health_periodicity_selector_quarterly_title)
        TorlaDexViewTempTypeModel.ANNUAL -> resourceProvider.getString(R.string.financial_health_periodicity_selector_annual_title)
        TorlaDexViewTempTypeModel.CUSTOM -> resourceProvider.getString(R.string.financial_health_periodicity_selector_custom_title)
    }

    /**
     * The text comes from the title of a new AnalysisLabel tag instance for each call, not from a
     * string resource like getPeriodicityLabel.
     */
    private fun TorlaDexViewTempTypeModel.getPeriodicityText(): CharSequence = when (this) {
        TorlaDexViewTempTypeModel.MONTHLY -> AnalysisLabelMonthly().title
        TorlaDexViewTempTypeModel.QUARTERLY -> AnalysisLabelQuarterly().title
        TorlaDexViewTempTypeModel.ANNUAL -> AnalysisLabelAnnual().title
        TorlaDexViewTempTypeModel.CUSTOM -> AnalysisLabelCustom().title
    }

    // Business Logic

    /**
     * Builds the home state from header and categories state
     */
    fun buildHomeState(
        stateHomeHeader: TorlaDexHomeViewModel.StateHomeHeader,
        stateCategories: TorlaDexHomeViewModel.StateCategories
    ): PeriodSelectorComposeModel {
        // Any count of zero or less counts as having no products, so negative totals are treated
        // the same as an empty selection.
        val hasNoProducts =
            if (stateHomeHeader.stateProductsSelected.totalProducts <= 0) true else false
        val currentDateSelected = stateCategories.dateFrom
        // When no oldest transaction date is known, the current moment is used as the lower bound
        // for going back in time.
        val oldestTransactionDate =
            stateHomeHeader.stateProductsSelected.oldestTransactionDate ?: Calendar.getInstance()

        // Only the previous-period check receives the oldest transaction date; the next-period
        // check depends only on periodicity, the selected start date and whether products exist.
        // The label is read from periodLabel rather than from the passed states.
        return PeriodSelectorComposeModel(
            selectedPeriodLabel = periodLabel,
            isPreviousPeriodEnabled = computePreviousPeriodSelectable(
                stateHomeHeader.periodicity,
                currentDateSelected,
                hasNoProducts,
                oldestTransactionDate
            ),
            isNextPeriodEnabled = computeNextPeriodSelectable(
                stateHomeHeader.periodicity,
                currentDateSelected,
                hasNoProducts
            )
        )
    }

    /**
     * Builds the products selected state from product status
     */
    fun buildProductsSelectedState(
        stateProductsSelected: TorlaDexHomeViewModel.StateProductsSelected
    ): ProductsSelectedComposeModel {
        val productStatus = stateProductsSelected

        // Each icon URL is built only when its product count is above zero and its bank code is
        // non-null. For example, a count of 0 gives a null URL even if a code is present.
        return ProductsSelectedComposeModel(
            santanderIconUrl = productStatus
                .santanderProducts
                .takeIf { it > 0 }
                ?.let {
                   // A positive count with a null bank code also yields a null URL, so the UI must
                   // handle a missing icon in both cases.
                   productStatus.santanderBankCode?.let { code ->
                        bankLogoPath(code, sessionManager.baseUrl).toString()
                    }
                },
            otherCompanyIconUrl = productStatus
                .noSantanderProducts
                .takeIf { it > 0 }
                ?.let {
                    // Same rule as the first icon, applied to the second product count and its
                    // bank code.
                    productStatus.noSantanderBankCode?.let { code ->
                        bankLogoPath(code, sessionManager.baseUrl).toString()
                    }
                },
            icnDotsVisible = productStatus.hasThreeOrMoreCompanies(),
            productsNumber = productStatus.totalProducts,
            lastUpdateLabel = productStatus.lastUpdate?.let { formatRelativeDate(it).toString() }
        )
    }

    /**
     * Builds the periodicity header from type
     */
    fun buildPeriodicityHeader(periodicity: TorlaDexViewTempTypeModel)=
        TemporarySelectionComposeModel(
            selectedPeriodicityLabel = periodicity.getPeriodicityLabel().toString(),
            selectedPeriodicityText = periodicity.getPeriodicityText().toString()
        )

    /**
     * Builds the incomes expenses state from balance data and chart data
     */
    fun buildIncomesExpensesState(
        stateIncomesExpenses: TorlaDexHomeViewModel.StateIncomesExpenses
    ) = BudgetComposeModel(
        budget = BigDecimal.valueOf(infoWrapper?.balanceData?.global ?: 0.0),
        startOfMonth = infoWrapper?.startOfMonth
            ?.let { timeManager.monthName(it.time, resourceProvider).toString() }.orEmpty(),
        budgetSelected = stateIncomesExpenses.expensesAmount,
        currentWallet = currentAmount?.let { createWallet(it) },
        canShowPreviousBalance = shouldShowPeriodAdvance(),
        nextMoth = isNextPeriodEnabled(),
        isBudgetAlertVisible = stateIncomesExpenses.isShowBudgetAlert
                && hasPaidOrSpentTransactions()
                && infoWrapper?.isCurrentMonth()==true,
    )

    /**
     * Builds the categories state
     */
    fun buildCategoriesState(
        stateCategories: TorlaDexHomeViewModel.StateCategories
    ) = CategoriesPieChartComposeModel(
        allCategories = stateCategories.allCategories,
        paidItems = stateCategories.paidItems,
        spentItems = stateCategories.spentItems,
        incomeItems = stateCategories.incomeItems
    )
    

    /**
     * Loads the category icons and stores them as sortings in the info wrapper,
     * unless the sortings are already loaded.
     */
    fun loadCategoryIcons(
        viewLifecycleOwner: LifecycleOwner,
        onLoadFinished: () -> Unit) {

        // The whole load runs inside b on the view's lifecycle scope; every return@b below leaves
        // only this block.
        viewLifecycleOwner.lifecycleScope.b {

            // With no infoWrapper the block ends without calling onLoadFinished, so callers
            // waiting on the callback are not notified.
            val infoWrapper = infoWrapper ?: return@b

            val sortingsCurrent = infoWrapper.sortings

            // Already-loaded sortings short-circuit the image loading, and the callback fires at
            // once. An empty list counts as not loaded and triggers a reload.
            if (!sortingsCurrent.isNullOrEmpty()) {
                onLoadFinished()
                return@b
            }

            // A null category list also ends the block without calling onLoadFinished.
            val categories = infoWrapper.categories ?: return@b

            // One flow is built per category style and merged with flatMapMerge, so the icon loads
            // for different categories can run concurrently. Categories that share a style still
            // produce separate loads. flatten wraps the merged flow, and its collected value is
            // searched as a list below.
            flatten(
                categories.map { it.style }.asFlow().flatMapMerge { iconExc ->
                    flow {
                        // The colored icon and the grey icon of one style are loaded one after the
                        // other inside the same flow. Both URLs are built from the icon ids and
                        // the session's base URL.
                        val iconFlow = imageManager.loadBitmapAbsolute(
                            iconExc.iconId.toString().categoryIconPath(sessionManager.baseUrl).toString()
                        )
                        // The grey variant uses greyIconId, but its result is still keyed by
                        // iconId in the emitted item.
                        val iconWb = imageManager.loadBitmapAbsolute(
                            iconExc.greyIconId.toString().categoryIconPath(sessionManager.baseUrl).toString()
                        )
                        // Each emitted item pairs the colored icon id with both bitmaps. The
                        // flowOn(c0_2.IO) below moves this loading off the collecting context.
                        emit(TorlaDexIconItem(iconExc.iconId, iconFlow, iconWb))
                    }.flowOn(c0_2.IO)
                }
            ).collect { iconItems ->
                infoWrapper.sortings = categories.map { category ->
                    val bitmapIcons = iconItems.first { it.iconId == category.style.iconId }
                    // first picks the earliest item whose iconId matches the category's style, so
                    // categories with equal icon ids share bitmaps. If no item matches, first
                    // throws NoSuchElementException.
                    category.toCategoryModel(bitmapIcons.icon, bitmapIcons.greyIcon)
                }

                // The callback runs after sortings has been replaced, so the caller can read the
                // new models inside it.
                onLoadFinished()
            }
        }
    }

    /**
     * Builds error alert state
     */
    fun buildErrorAlert(
        stateErrorAlert: TorlaDexHomeViewModel.StateErrorAlert?,
        goToConfigurationFocusOnLorroRen: (() -> Unit)?,
        updateStatus: (() -> Unit)?
    ): ErrorAlertComposeModel? = when (val error = stateErrorAlert?.error) {
        // Maps each known error to texts and an optional link. A null state or any other error
        // yields null, which hides the alert. A null action lambda makes its link click do
        // nothing.
        TorlaDexContainerViewModel.Event.ErrorEvent.ReloadError -> ErrorAlertComposeModel(
            errorText = R.string.financial_health_home_product_reload_error,
            linkText = R.string.financial_health_home_products_retry_link,
            linkClickAction = { goToConfigurationFocusOnLorroRen?.invoke() }
        )

        is TorlaDexContainerViewModel.Event.ErrorEvent.ProductStatusErrorEvent -> ErrorAlertComposeModel(
            errorText = R.string.financial_health_home_product_fail,
            showLastUpdate = false
        )

        // Transactions errors and product timeouts both retry through updateStatus, while reload
        // errors open the configuration instead. The product status error has no link and hides
        // the last-update text.
        TorlaDexContainerViewModel.Event.ErrorEvent.TransactionsError -> ErrorAlertComposeModel(
            errorText = R.string.financial_health_home_transactions_fail,
            linkText = R.string.financial_health_home_products_retry_link,
            linkClickAction = { updateStatus?.invoke() }
        )

        TorlaDexContainerViewModel.Event.ErrorEvent.ProductsTimeout -> ErrorAlertComposeModel(
            errorText = R.string.financial_health_home_product_error_timeout,
            linkText = R.string.financial_health_home_products_update_products,
            linkClickAction = { updateStatus?.invoke() }
        )

        else -> null
    }


    /**
     * Builds the bar chart state from income and expense data
     * @param stateIncomesExpenses The incomes/expenses state data
     */
    fun buildBarChartState(
        stateIncomesExpenses: TorlaDexHomeViewModel.StateIncomesExpenses,
        barChartState: TorlaDexHomeViewModel.ChartUiState,
        defaultCurrency: CurrencyModel,
        goToBudget: (() -> Unit)?
    ): IncomesExpensesComposeModel {
        // The label is read once and shared by the income and expense period texts.
        val label = periodLabel
        // A missing income or expense amount becomes zero in defaultCurrency. The same fallback is
        // used for both the formatted text and the amount models below, so they stay consistent.
        val incomesText = (stateIncomesExpenses.incomeAmount ?: AmountModel(BigDecimal.ZERO, defaultCurrency))
            .toComposeAmountText(scale = TypeScale.THREE_QUARTERS_SCALED)
        val expensesText = (stateIncomesExpenses.expensesAmount ?: AmountModel(BigDecimal.ZERO, defaultCurrency))
            .toComposeAmountText(scale = TypeScale.THREE_QUARTERS_SCALED)
        val isVisible = stateIncomesExpenses.isVisible
        val incomeAmount = stateIncomesExpenses.incomeAmount ?: AmountModel(BigDecimal.ZERO, defaultCurrency)
        val incomes = buildIncomePeriodLabel(label, incomesText)
        val expenseAmount = stateIncomesExpenses.expensesAmount ?: AmountModel(BigDecimal.ZERO, defaultCurrency)
        val expenses = buildExpensesPeriodLabel(label, expensesText)
        // Loading is true only for ChartLoading. Every state other than ChartData leaves chartData
        // null, which gives no chart, an empty item list and no banner.
        val isLoading = barChartState is TorlaDexHomeViewModel.ChartUiState.ChartLoading
        val chartData = barChartState as? TorlaDexHomeViewModel.ChartUiState.ChartData
        val isShowChart = chartData?.isShowChart ?: false
        val chartList = chartData?.data?.toComposeBarChartItems() ?: emptyList()
        // The banner needs both chart data and the monthly navigation flag. Its click calls
        // goToBudget, which may be null and then does nothing.
        val infoBanner = if (chartData != null && isMonthlyNavigationFeatureEnabled) {
            createInfoBanner { goToBudget?.invoke() }
        } else {
            null
        }
        val forecastAmount = stateIncomesExpenses.forecastAmount
        val forecastEnabled = isForecastFeatureEnabled
        // When infoWrapper is missing, the chart is treated as monthly.
        val tempType = infoWrapper?.viewTempType ?: TorlaDexViewTempTypeModel.MONTHLY
        // Without an updated date the "updated at" text is null. Otherwise the date is formatted
        // as DD7MM7YYYY and inserted into the resource string.
        val updatedChartDate = stateIncomesExpenses.updatedDate?.let {
            resourceProvider.getFormattedString(
                R.string.financial_health_updated_at,
                StringReplacement.forDate().withText(
                    formatDateText(timeManager, it, TimeManager.TimeFormat.DD7MM7YYYY, resourceProvider)
                )
            ).toString()
        }

        return IncomesExpensesComposeModel(
            incomeAmount = incomeAmount,
            expenseAmount = expenseAmount,
            isVisible = isVisible,
            forecastAmount = forecastAmount,
            incomes = incomes,
            expenses = expenses,
            isShowChart = isShowChart,
            tempType = tempType,
            chartList = chartList,
            infoBanner = infoBanner,
            isLoading = isLoading,
            isForecastFeatureEnabled = forecastEnabled,
            updatedChartDate = updatedChartDate,
            categoryStatus = stateIncomesExpenses.categoryStatus
        )
    }

    /**
     * Creates the monthly banner view with budget and button
     */
    private fun createInfoBanner(iconClickAction: () -> Unit): BarLinearGraphHorizontalItem {
        // A budget value is shown only when isBalanceComplete() returns false. A null infoWrapper
        // makes the comparison false, so no value is shown. The double is converted through its
        // string form, so 12.5 becomes BigDecimal("12.5").
        val budgetValue = if (infoWrapper?.isBalanceComplete() == false) {
            infoWrapper?.balanceData?.global?.let { BigDecimal(it.toString()) }
        } else {
            null
        }
        // The second constructor argument is passed positionally as null.
        return BarLinearGraphHorizontalItem(
            barText = budgetValue,
            null,
            buttonText = resourceProvider.getString(R.string.financial_health_configuration_button_config).toString(),
            buttonClickAction = { iconClickAction() },
            lastUpdated = resourceProvider.getString(R.string.financial_health_configuration_button_config)
        )
    }

    // Dialog creators

    fun createSecondaryDialog(): AlertData {
        // The title and subtitle are set first, because the with block copies them into the
        // content descriptions. Setting them afterwards would leave stale descriptions. Font
        // scaling is turned on for the dialog.
        val builder = AlertBuilder()
        builder
            .title = resourceProvider.getString(R.string.financial_health_dialog_title)
            .setSubtitle(resourceProvider.getString(R.string.financial_health_dialog_info_secondary_subtitle))
        with(builder) {
            titleContentDescription = title.toString()
            subTitleContentDescription = subtitle.toString()
            isFontScaling = true
        }

        return builder.build()
    }

    fun createConfirmDialog(): AlertData {
        // Built the same way as the secondary dialog, with the first-time summary title and
        // description.
        val builder = AlertBuilder()
        builder
            .title = resourceProvider.getString(R.string.financial_health_summary_first_time_alert_title)
            .setSubtitle(resourceProvider.getString(R.string.financial_health_summary_first_time_alert_description))
        with(builder) {
            titleContentDescription = title.toString()
            subTitleContentDescription = subtitle.toString()
            isFontScaling = true
        }

        return builder.build()
    }

    fun createInfoTypeDialog(): AlertData? {
        // Without infoWrapper no dialog is produced, and callers get null.
        val infoWrapper = infoWrapper ?: return null
        val builder = AlertBuilder()

        // SPENT and INCOME have their own title and subtitle. Any other info type, including null,
        // falls back to the budget texts.
        val titleRes = when (infoWrapper.infoType) {
            TorlaDexInfoTypeModel.SPENT -> R.string.financial_health_dialog_info_spent_title
            TorlaDexInfoTypeModel.INCOME -> R.string.financial_health_dialog_info_income_title
            else -> R.string.financial_health_dialog_info_budget_title
        }
        builder.title = resourceProvider.getString(titleRes)
        val subtitleRes = when (infoWrapper.infoType) {
            TorlaDexInfoTypeModel.SPENT -> R.string.financial_health_dialog_info_spent_subtitle
            TorlaDexInfoTypeModel.INCOME -> R.string.financial_health_dialog_info_income_subtitle
            else -> R.string.financial_health_dialog_info_budget_subtitle
        }
        builder.subtitle = resourceProvider.getString(subtitleRes)
        // Content descriptions are copied after both texts are assigned, for the same ordering
        // reason as in the other dialogs.
        with(builder) {
            titleContentDescription = title.toString()
            subTitleContentDescription = subtitle.toString()
            isFontScaling = true
        }

        return builder.build()
    }

    /**
     * Get current amount based on selected info type.
     */
    private val currentAmount: AmountModel?
        get() {
            // Returns null when infoWrapper is missing, when there is no transactions map, or when
            // the map has no entry for the selected info type. Otherwise it sums the transactions
            // in the session's current currency.
            val wrapper = infoWrapper ?: return null
            val transactions = wrapper.transactionsByType?.get(wrapper.infoType) ?: return null
            return transactions.sumAmounts(sessionManager.currentCurrency)
        }

    // Tracker methods

    fun trackStartSetup() {
        // The gp_type value comes from infoWrapper, so it is sent as null when no wrapper is
        // present.
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.START_SETUP.eventName,
            data = mapOf(
                "event_label" to "click on setup spending budget",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Records only a screen view, with no extra data.
     */
    fun trackScreenView() {
        analyticsTracker.trackScreen(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName
        )
    }

    /**
     * Returns null and sends nothing when infoWrapper is missing. Otherwise it sends the name of
     * the current view type enum, for example "MONTHLY".
     */
    fun trackChangeView() = infoWrapper?.let {
        this.analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_CHANGE_VIEW.eventName,
            data = mapOf("data_view" to it.viewTempType.name)
        )
    }

    /**
     * Sends only the screen and event names, with no label map.
     */
    fun trackClickUnaccountedTransactions() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_UNACCOUNTED_TRANSACTIONS.eventName
        )
    }

    /**
     * Uses the shared CLICK_ELEMENT event, so the event_label is what tells this click apart from
     * the other CLICK_ELEMENT tracks.
     */
    fun trackClickFinancialStatus() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                "event_label" to "click financial status",
                "page_type" to "distributor",
                "page_category" to "consultive",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }


    /**
     * Sends only the screen and event names.
     */
    fun trackViewMerchant() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.VIEW_MERCHANT.eventName
        )
    }

    /**
     * Passes screen name, event and data positionally. It shares CLICK_ITEM_DETAIL with the
     * expenses totalizer, and the two differ only in event_label.
     */
    fun trackClickIncomeTotalizer() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            TorlaDexTrackerTag.TorlaDex.Event.CLICK_ITEM_DETAIL.eventName,
            mapOf(
                "event_label" to "click income totalizer",
                "page_type" to "distributor",
                "page_category" to "consultive",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Same event as the income totalizer; the event_label distinguishes them.
     */
    fun trackClickExpensesTotalizer() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ITEM_DETAIL.eventName,
            data = mapOf(
                "event_label" to "click expenses totalizer",
                "page_type" to "distributor",
                "page_category" to "consultive",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Sends only the screen and event names.
     */
    fun trackClickSaving() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_SAVING.eventName
        )
    }

    /**
     * Another CLICK_ELEMENT event, identified by its "click comparison" label.
     */
    fun trackClickComparison() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                "event_label" to "click comparison",
                "page_type" to "distributor",
                "page_category" to "consultive",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }


    /**
     * Unlike the totalizer events, the tab events carry no page_type or page_category.
     */
    fun trackClickIncomeTab() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_INCOME_VIEW.eventName,
            data = mapOf(
                "event_label" to "click on income tab",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Mirrors the income tab event with the expense view event and label.
     */
    fun trackClickExpensesTab() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_EXPENSE_VIEW.eventName,
            data = mapOf(
                "event_label" to "click on expenses tab",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Category detail and chart clicks carry page_type but no page_category.
     */
    fun trackClickCategoryDetail() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_CATEGORY_DETAIL.eventName,
            data = mapOf(
                "event_label" to "click category detail",
                "page_type" to "distributor",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Same fields as the category detail event, under the chart event name.
     */
    fun trackClickCategoryChart() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_CATEGORY_CHART.eventName,
            data = mapOf(
                "event_label" to "click category chart",
                "page_type" to "distributor",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Sends no gp_type, and its product and page categories differ from the other events on this
     * screen.
     */
    fun trackClickHaveALook() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                "event_label" to
                        "click the \"Have a look\" button  to navegate to Regulars Retailers",
                "product_category" to "regular_retailers",
                "page_type" to "home",
                "app_interface" to "personal",
                "page_category" to
                        "servicing"
            )
        )
    }

    /**
     * Sends only the screen and event names.
     */
    fun trackClickExpenseAnalysis() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_EXPENSE_ANALYSIS.eventName
        )
    }

    /**
     * The label is "bubble " followed by the operation id. For example, an id of "x" gives "bubble
     * x".
     */
    fun trackLordaTixBubble(operationId: TorlaDexTrackerTag.TorlaDex.LordaTixOperationId) {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                "event_label" to "bubble " + operationId.id,
                "page_type" to "home",
                "page_category" to "consultative",
                "product_category" to "financial health",
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * The label is built by TrackerTag.clickFormat from the contextual-help operative type, and no
     * page or product category is sent.
     */
    fun trackClickLordaTix() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                "event_label" to TrackerTag.clickFormat(TorlaDexTrackerTag.TorlaDex.OperativeType.CONTEXTUAL_HELP.type),
                "gp_type" to infoWrapper?.selectedCode,
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Sends only the screen and event names.
     */
    fun trackClickSearch() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_SEARCH.eventName
        )
    }

    /**
     * Sends only the screen and event names.
     */
    fun trackClickAddBank() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_ADD_BANK.eventName
        )
    }

    /**
     * Sends only the screen and event names.
     */
    fun trackClickConfiguration() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_CONFIGURATION.eventName
        )
    }

    /**
     * Sends one promotion view event for all offers in the map, using the offer ids from the map
     * values. The metrics come from the whole map and are built for the same event name.
     */
    fun trackPromoView(offersMap: Map<GPLocation, RealTimeOffer>) {
        val offersIds = offersMap.values.map { it.id }
        val event = RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW
        val metrics = offersMap.offersMetrics(event.eventName)
        analyticsTracker.trackPromotion(
            TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event.eventName,
            offersIds,
            metrics
        )
    }

    /**
     * A click reports a single offer id, with metrics built from the clicked button id and the
     * click event name.
     */
    fun trackPromoClick(offer: RealTimeOffer, buttonId: String) {
        val event = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK
        analyticsTracker.trackPromotion(
            TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event.eventName,
            listOf(offer.id),
            offer.buttonMetrics(buttonId, event.eventName)
        )
    }

    /**
     * Same shape as a click, under the dismiss event name.
     */
    fun trackPromoDismiss(offer: RealTimeOffer, buttonId: String) {
        val event = RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS
        analyticsTracker.trackPromotion(
            TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event.eventName,
            listOf(offer.id),
            offer.buttonMetrics(buttonId, event.eventName)
        )
    }

    /**
     * Reported under the CLICK_PRIVATE_MENU event name.
     */
    fun trackClickTellaNex() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName,
            event = TorlaDexTrackerTag.TorlaDex.Event.CLICK_PRIVATE_MENU.eventName
        )
    }

}
