/*
 * Supplies the presentation helpers for the income and expenses detail screen. It builds the three
 * segmented tabs and a delete-confirmation alert, sends analytics events, and decides whether the
 * save, expense filter and empty-state elements apply. Every decision and most event payloads read
 * the shared infoWrapper, which may be null. When it is null, the boolean checks return false, the
 * request list is empty, toggleCategory does nothing, and the gp_type value becomes the text
 * "null". Tab clicks first go through onTabSelected, which picks one of the three tab trackers,
 * while mapTabType turns a raw index into a tab type.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertBuilder
import alert.AlertData
import alert.ButtonList
import app.torladex.datecomparison.buildAccountItems
import app.torladex.datecomparison.toInfoRequestType
import app.resources.ResourceIds
import app.store.StoreHolder
import injection.config.AppScope
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType
import com.squareup.anvil.annotations.ContributesMultibinding
import sysafen.TorlaDexCategoryModel as TorlaDexCategory

/**
 * Anvil contributes this class into the AppScope multibinding of StoreHolder, so it is collected
 * together with the other holders of that type rather than injected on its own.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = StoreHolder::class)
class IncomeExpensesDetailPresenter : TorlaDexFeature() {

    /**
     * Reports the screen view with the five dimensions that most events here repeat. Because
     * infoWrapper?.selectedCode.toString() is called on a nullable value, a missing wrapper sends
     * the literal text "null" instead of failing.
     */
    fun trackScreenView() {
        analyticsTracker.trackScreen(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            data = mapOf(
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    fun trackCloseClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_CLOSE.eventName
        )
    }

    /**
     * Returns the tabs in the fixed order income, expenses, all. Titles stay as the CharSequence
     * from the resource provider, and only the content descriptions are flattened to String.
     */
    fun createTabs(): List<SegmentedControlItem> {
        val tabIncome = SegmentedControlItem(
            title = resourceProvider.getString(ResourceIds.incomeTabTitle),
            contentDescription = resourceProvider.getString(ResourceIds.incomeTabContentDescription).toString()
        )
        val tabExpenses = SegmentedControlItem(
            title = resourceProvider.getString(ResourceIds.expensesTabTitle),
            contentDescription = resourceProvider.getString(ResourceIds.expensesTabContentDescription).toString()
        )
        val tabAll = SegmentedControlItem(
            title = resourceProvider.getString(ResourceIds.allTabTitle),
            contentDescription = resourceProvider.getString(ResourceIds.allTabContentDescription).toString()
        )
        return listOf(tabIncome, tabExpenses, tabAll)
    }

    /**
     * Compares the index with each tab type's type value and calls the matching tracker. An index
     * that matches none of them sends nothing.
     */
    fun onTabSelected(index: Int) {
        when (index) {
            TorlaDexIncomeExpensesTabType.INCOME.type -> trackIncomeTabClick()
            TorlaDexIncomeExpensesTabType.EXPENSES.type -> trackExpenseTabClick()
            TorlaDexIncomeExpensesTabType.ALL.type -> trackAllTabClick()
        }
    }

    /**
     * Maps by position instead of by the type values: 0 gives ALL, 1 gives INCOME and 2 gives
     * EXPENSES. Any other index, such as -1 or 3, falls back to INCOME, so the method never fails.
     */
    fun mapTabType(index: Int): TorlaDexIncomeExpensesTabType {
        return when (index) {
            0 -> TorlaDexIncomeExpensesTabType.ALL
            1 -> TorlaDexIncomeExpensesTabType.INCOME
            2 -> TorlaDexIncomeExpensesTabType.EXPENSES
            else -> TorlaDexIncomeExpensesTabType.INCOME
        }
    }

    /**
     * The three tab trackers send the same CLICK_ITEM_DETAIL event and differ only in the
     * event_label value.
     */
    fun trackAllTabClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_ITEM_DETAIL.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_ALL_TAB,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL
            )
        )
    }

    fun trackExpenseTabClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_ITEM_DETAIL.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_EXPENSE_TAB,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    fun trackIncomeTabClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_ITEM_DETAIL.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_INCOME_TAB,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    fun trackEditBudgetClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.EDIT.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_EDIT_BUDGET,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    fun trackStartSetupClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.START_SETUP.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_START_SETUP,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    /**
     * Sends the DELETE_FILTER event with no extra data.
     */
    fun trackDeleteFilterClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.DELETE_FILTER.eventName
        )
    }

    /**
     * Sends the same DELETE_FILTER event, with no data, as trackDeleteFilterClick, so the two
     * calls look the same in analytics.
     */
    fun trackDeleteFilterConfirm() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.DELETE_FILTER.eventName
        )
    }

    /**
     * Builds the delete-confirmation sheet with a title, a subtitle and one red button in a
     * vertical group. The accessibility texts reuse the same resources as the visible texts.
     */
    fun createDeleteAlertSheet(): AlertData {
        return AlertBuilder().apply {
            title = resourceProvider.getString(ResourceIds.deleteAlertTitle)
            subtitle = resourceProvider.getString(ResourceIds.deleteAlertSubtitle)
            titleContentDescription = resourceProvider.getString(ResourceIds.deleteAlertTitle).toString()
            subtitleContentDescription = resourceProvider.getString(ResourceIds.deleteAlertSubtitle).toString()
            val direction = OneAlertButtonDirection.VERTICAL
            val buttonList = ButtonList()
            val type = OneAlertButtonType.RED
            if (buttonList.buttons.size >= 2) {
                throw IllegalArgumentException("OneAlertBottomSheet allows up to two buttons.")
            }
            buttonList.buttons.add(
                AlertButtonBuilder(type).apply {
                    title = resourceProvider.getString(ResourceIds.deleteAlertButton)
                    // the button has no action of its own
                    onClick = { }
                    contentDescription = resourceProvider.getString(ResourceIds.deleteAlertButton).toString()
                }.build()
            )
            // The group is built only from the buttons actually added, so the sheet gets a button
            // group whenever the list holds at least one button.
            buttonGroup = if (buttonList.buttons.isEmpty()) null else AlertButtonGroup(direction, buttonList.buttons)
            // Lets the alert text follow the system font scale.
            fontScaling = true
        }.build()
    }

    fun trackBackClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_BACK.eventName
        )
    }

    fun trackDetailTransactionClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_DETAIL.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_DETAIL_TRANSACTION,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    fun trackTellaNexClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_PRIVATE_MENU.eventName
        )
    }

    fun trackSearchClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_SEARCH.eventName
        )
    }

    fun trackFilterClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_CLICK_FILTER,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    fun trackUnfoldExpense() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.IncomesExpensesDetail.INCOMES_EXPENSES.screenName,
            eventName = TorlaDexTrackerTag.IncomesExpensesDetail.Event.CLICK_ELEMENT.eventName,
            data = mapOf(
                EVENT_LABEL_TRACK_LABEL to VALUE_UNFOLD_EXPENSE,
                PAGE_TYPE_TRACK_LABEL to VALUE_DETAIL,
                PAGE_CATEGORY_TRACK_LABEL to VALUE_CONSULTIVE,
                PRODUCT_CATEGORY_TRACK_LABEL to VALUE_FINANCIAL_HEALTH,
                GPTYPE_TRACK_LABEL to infoWrapper?.selectedCode.toString(),
                APP_INTERFACE_TRACK_LABEL to VALUE_APP_INTERFACE_PERSONAL,
            )
        )
    }

    /**
     * Picks a label for quarterly, annual or custom periods. Null, or any other value, gets the
     * default label.
     */
    fun getPeriodicityLabel(periodicity: TorlaDexViewTempTypeModel?): CharSequence {
        return when (periodicity) {
            TorlaDexViewTempTypeModel.QUARTERLY -> resourceProvider.getString(ResourceIds.quarterlyPeriodicity)
            TorlaDexViewTempTypeModel.ANNUAL -> resourceProvider.getString(ResourceIds.annualPeriodicity)
            TorlaDexViewTempTypeModel.CUSTOM -> resourceProvider.getString(ResourceIds.customPeriodicity)
            else -> resourceProvider.getString(ResourceIds.defaultPeriodicity)
        }
    }

    /**
     * Keeps at least one category selected. For example, if only A is selected and the code is A,
     * the toggle is skipped and allOptionsUnselected runs. If A and B are selected, A is toggled
     * and selectionOk runs.
     */
    fun toggleCategory(
        categoryCode: String,
        allOptionsUnselected: () -> Unit,
        selectionOk: () -> Unit
    ) {
        infoWrapper?.let { info ->
            val category: TorlaDexCategory? = info.categoriesList?.firstOrNull { it.code == categoryCode }
            val selectedCategories: List<TorlaDexCategory> = info.selectedItemsList
            // Matches by equality with the one remaining selected item, not by code.
            val isLastSelected: Boolean = selectedCategories.size == 1 && selectedCategories[0] == category

            if (isLastSelected) {
                allOptionsUnselected()
            } else {
                info.toggleCategory(categoryCode)
                selectionOk()
            }
        }
    }

    /**
     * All four conditions must hold, and a null wrapper gives false. For example, with three
     * account items, two selected and no filters on the EXPENSES tab, the sizes differ and the
     * result is false.
     */
    fun shouldEnableSaveButton(): Boolean {
        return infoWrapper?.let { info ->
            val totalItems = info.buildAccountItems()
            val noFiltersApplied = info.filters.isEmpty()
            // Compares only counts, not which items are selected.
            val isFullySelected = info.selectedItemsList.size == totalItems.size
            val isBalanceMode = info.incomeExpensesTab == TorlaDexIncomeExpensesTabType.EXPENSES ||
                info.incomeExpensesTab == TorlaDexIncomeExpensesTabType.ALL
            isMonthlyNavigationEnabled && noFiltersApplied && isFullySelected && isBalanceMode
        } ?: false
    }

    /**
     * True only when moving to the next period is enabled and the current tab is EXPENSES or ALL.
     * The INCOME tab always gives false.
     */
    fun shouldEnableExpenseFilterButton(): Boolean {
        return infoWrapper?.let { info ->
            val supportsExpenses = info.incomeExpensesTab in listOf(
                TorlaDexIncomeExpensesTabType.EXPENSES,
                TorlaDexIncomeExpensesTabType.ALL
            )
            isNextPeriodEnabled && supportsExpenses
        } ?: false
    }

    /**
     * Shows the empty state only when the period-advance flag is set and no filter is applied.
     */
    fun shouldShowEmptyState(): Boolean {
        return infoWrapper?.let { info ->
            val anyFilterApplied = info.filters.isNotEmpty()
            shouldShowPeriodAdvance && !anyFilterApplied
        } ?: false
    }

    /**
     * Returns the base request type derived from the info and transaction detail types. On the ALL
     * tab it adds INCOME second, so the base type always comes first.
     */
    fun requestTypesForTab(): List<TorlaDexInfoRequestTypeModel> {
        return infoWrapper?.let { info ->
            val baseType = info.infoType.toInfoRequestType(info.transactionDetailType)
            if (info.incomeExpensesTab == TorlaDexIncomeExpensesTabType.ALL) {
                listOf(baseType, TorlaDexInfoRequestTypeModel.INCOME)
            } else {
                listOf(baseType)
            }
        } ?: emptyList()
    }

    /**
     * Analytics keys and values, visible only to this presenter's tracking methods.
     */
    private companion object {
        const val EVENT_LABEL_TRACK_LABEL = "event_label"
        const val PAGE_TYPE_TRACK_LABEL = "page_type"
        const val PAGE_CATEGORY_TRACK_LABEL = "page_category"
        const val PRODUCT_CATEGORY_TRACK_LABEL = "product_category"
        const val GPTYPE_TRACK_LABEL = "gp_type"
        const val APP_INTERFACE_TRACK_LABEL = "app_interface"
        const val VALUE_DETAIL = "detail"
        const val VALUE_CONSULTIVE = "consultive"
        const val VALUE_FINANCIAL_HEALTH = "financial health"
        const val VALUE_APP_INTERFACE_PERSONAL = "personal"
        const val VALUE_CLICK_ALL_TAB = "click all tab"
        const val VALUE_CLICK_EXPENSE_TAB = "click expense tab"
        const val VALUE_CLICK_INCOME_TAB = "click income tab"
        const val VALUE_CLICK_EDIT_BUDGET = "click edit budget"
        const val VALUE_CLICK_START_SETUP = "click spending budget"
        const val VALUE_CLICK_DETAIL_TRANSACTION = "click detail transaction"
        const val VALUE_CLICK_FILTER = "click filter"
        const val VALUE_UNFOLD_EXPENSE = "unfold expense"
    }
}
