/*
 * Builds the scrolling home screen as one lazy column, adding its sections in a fixed
 * top-to-bottom order. renderContent creates the LazyColumn and remembers a content lambda that
 * hands the list scope to buildContent. buildContent reads each section's state through the
 * fragment's getters and turns it into items through the view helper. Feature flags, the
 * no-products switch and the help-bubble check decide which optional items appear. The floating
 * state is shared with the fragment: a trailing spacer measures the floating button, stores its
 * height there and reads it back.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.BoxScope as f_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction
import torladex.home.component.addTorlaDexHomeIncomeExpensesItem
import torladex.home.component.addTorlaDexHomeDateComparison
import torladex.home.component.addRetailersItem
import torladex.home.component.addSavingsSummaryItem
import torladex.home.component.addUnaccountedTransactionsItem
import torladex.home.component.torlaDexHomeBudgetItem
import torladex.home.component.torlaDexHomeCategoriesItem
import torladex.home.component.torlaDexHomeFooterItem
import torladex.home.component.torlaDexHomeHeaderItem
import torladex.home.component.torlaDexHomeNoProductsSelectedItem
import torladex.home.component.torlaDexHomeZenredexItem
import torladex.home.component.torlaDexHomeRTOViewItem
import app.torladex.tags.TorlaDexRtoUnderIncomeAndExpenses
import app.torladex.tags.TorlaDexRtoUnderUnaccountedTransaction
import theme.FlameTheme
import ui.compose.measure.MeasureHelper

/**
 * Holds the list's scroll state, theme, helper, fragment and one State holder per home section.
 * buildContent passes these holders to the fragment's getters to obtain the values, and does so
 * each time it runs. tipsState and savingsState share the StateLanviLix type but feed different
 * retailers items, so swapping them would swap what those items show.
 */
internal class TorlaDexHomeFragmentUiContent(
    private val state: LazyListState,
    private val theme: FlameTheme,
    private val helper: TorlaDexHomeViewHelper,
    private val panelState: State<TorlaDexHomeViewModel.StateHomeHeader>,
    private val fragment: TorlaDexHomeFragment,
    private val summaryState: State<TorlaDexHomeViewModel.StateIncomesExpenses>,
    private val limitsState: State<TorlaDexHomeViewModel.ChartUiState>,
    private val alertsState: State<TorlaDexHomeViewModel.StateSavings>,
    private val noProductsSelected: Boolean,
    private val insightsState: State<TorlaDexHomeViewModel.StateCategories>,
    private val chartState: State<TorlaDexHomeViewModel.StateRto>,
    private val savingsState: State<TorlaDexHomeViewModel.StateLanviLix>,
    private val tipsState: State<TorlaDexHomeViewModel.StateLanviLix>,
    private val buttonLayout: f_2,
    private val button: LordaTixFloatingButtonInteraction,
    private val floatState: MutableFloatState
) {
    /**
     * Composable entry point, and the only caller of buildContent; it must run inside a
     * composition.
     */
    @Composable
    fun renderContent() {
        // Makes the list fill the whole space its parent gives it.
        val fillMaxSize = Modifier.fillMaxSize()
        // The LazyColumn takes state, so scroll position lives in that LazyListState rather than
        // in this class.
        LazyColumn(
            fillMaxSize,
            state,
            content = remember(
                theme,
                helper,
                panelState,
                fragment,
                summaryState,
                limitsState,
                alertsState,
                noProductsSelected,
                insightsState,
                chartState,
                savingsState,
                tipsState,
                buttonLayout,
                button
            ) {
                {
                    // Inside the LazyColumn content lambda, this is the LazyListScope, which
                    // buildContent takes as its last argument. The remember keys above are
                    // compared by equality. The same lambda instance is reused until one of them
                    // changes, and then a new one is built.
                    buildContent(
                        theme,
                        helper,
                        fragment,
                        noProductsSelected,
                        panelState,
                        summaryState,
                        limitsState,
                        alertsState,
                        insightsState,
                        chartState,
                        savingsState,
                        tipsState,
                        buttonLayout,
                        button,
                        floatState,
                        this
                    )
                }
            }
        )
    }

    /**
     * Its parameters have the same names as the class fields and shadow them, so the body uses the
     * values renderContent passed in. The order of the item calls below is the order of the
     * sections on screen.
     */
    @Suppress("LongParameterList")
    private fun buildContent(
        theme: FlameTheme,
        helper: TorlaDexHomeViewHelper,
        fragment: TorlaDexHomeFragment,
        noProductsSelected: Boolean,
        panelState: State<TorlaDexHomeViewModel.StateHomeHeader>,
        summaryState: State<TorlaDexHomeViewModel.StateIncomesExpenses>,
        limitsState: State<TorlaDexHomeViewModel.ChartUiState>,
        alertsState: State<TorlaDexHomeViewModel.StateSavings>,
        insightsState: State<TorlaDexHomeViewModel.StateCategories>,
        chartState: State<TorlaDexHomeViewModel.StateRto>,
        savingsState: State<TorlaDexHomeViewModel.StateLanviLix>,
        tipsState: State<TorlaDexHomeViewModel.StateLanviLix>,
        buttonLayout: f_2,
        button: LordaTixFloatingButtonInteraction,
        floatState: MutableFloatState,
        lazyListScope: LazyListScope
    ) {
        // apply makes lazyListScope the receiver, so each add… and torlaDex…Item extension call
        // appends to this list. The header reads the panel state three times, once each for
        // periodicity, selected products and the error alert. The alert's first action opens
        // configuration focused on LorroRen, and its second calls updateStatus on the fragment.
        lazyListScope.apply {
            // header
            torlaDexHomeHeaderItem(
                theme = theme,
                periodicityAndDate = helper.buildPeriodicityHeader(
                    fragment.getPanelState(
                        panelState
                    ).periodicity
                ),
                productsSelected = helper.buildProductsSelectedState(
                    fragment.getPanelState(
                        panelState
                    ).stateProductsSelected
                ),
                errorAlert = helper.buildErrorAlert(
                    fragment.getPanelState(panelState).stateErrorAlert,
                    { fragment.goToConfigurationFocusOnLorroRen() },
                    { fragment.updateStatus() }
                ),
                fragment = fragment,
                headerConfig = helper.headerConfig()
            )

            // incomes and expenses chart
            addTorlaDexHomeIncomeExpensesItem(
                theme = theme,
                stateBarChart = helper.buildBarChartState(
                    stateIncomesExpenses = fragment.getSummaryState(
                        summaryState
                    ),
                    stateChartLimits = fragment.getLimitsState(limitsState),
                    isPfmXS = helper.currencySettings().currency(),
                    helpOnClick = { fragment.onClickBudget() }
                ),
                fragment = fragment
            )

            // Budget
            torlaDexHomeBudgetItem(
                stateIncomesExpenses = helper.buildIncomesExpensesState(
                    fragment.getSummaryState(
                        summaryState
                    )
                ),
                fragment
            )

            // Savings banner
            if (fragment.getAlertsState(alertsState).isSavingsEnabled) {
                // The savings banner is added only when the alerts state reports savings as
                // enabled. If it is not, the banner is left out and nothing takes its place.
                addSavingsSummaryItem(
                    savingsStatus = fragment.getAlertsState(alertsState).savingsStatus,
                    fragment
                )
            }

            // Content control logic when NOT products are selected
            if (noProductsSelected) {
                // When no products are selected, this single item takes the place of the whole
                // categories section. Its retry action opens configuration.
                torlaDexHomeNoProductsSelectedItem(
                    onRetry = { fragment.goToConfiguration() }
                )
            } else {
                // Insights section (Categories)
                val stateHomeCategories = helper.buildHomeState(
                    fragment.getPanelState(panelState),
                    fragment.getInsightsState(insightsState)
                )

                // The categories item gets both this state and stateHomeCategories, which is built
                // from the panel and insights states together.
                val stateCategories = helper.buildCategoriesState(
                    fragment.getInsightsState(insightsState)
                )
                // isPrepaidEnabled counts a missing prepaidCards as 0 active cards. For example, a
                // null value gives 0 > 0, which is false, and 2 active cards give true.
                torlaDexHomeCategoriesItem(
                    stateIncomesExpensesType = fragment.getInsightsState(
                        insightsState
                    ).incomeExpensesType,
                    categoriesState = stateHomeCategories,
                    stateInsights = stateCategories,
                    isSWEnabled = helper.currencySettings().currencyCode(),
                    currencyModel = helper.currencySettings().currency(),
                    isLoading = fragment.getInsightsState(
                        insightsState
                    ).isLoadingChart,
                    isPrepaidEnabled = (helper.prepaidCards()
                        ?.countActiveCards() ?: 0) > 0,
                    isUnnAccTransactionsEnabled = helper.isUnaccountedTransactionsEnabled(),
                    fragment = fragment,
                    shouldCurrencyBeFormatted = helper.formatSettings().formatCategoriesCurrency()
                )
            }

            // Added whether or not products are selected.
            addUnaccountedTransactionsItem(fragment = fragment, theme = theme)

            // The flag is read again each time the list content is built, so flipping it affects
            // the next build.
            if (helper.featureFlags().getBoolean("enabledTorlaDexDateComparison")) {
                // The only action of this item opens the date comparison screen.
                addTorlaDexHomeDateComparison { fragment.goToDateComparison() }
            }

            // RTO view
            torlaDexHomeRTOViewItem(
                stateRTOIncomesAndExpenses = fragment.getChartState(
                    chartState
                ).rtoUnderIncomeAndExpenses,
                fragment = fragment,
                fragmentNavigator = fragment,
                tag = TorlaDexRtoUnderIncomeAndExpenses().suffixIdTag.toString()
            )

            // Footer view
            torlaDexHomeFooterItem(
                modifyProducts = (helper.prepaidCards()
                    ?.modifyProductsAction() != null),
                fragment = fragment,
                shouldCurrencyBeFormatted = helper.formatSettings().formatFooterCurrency(),
                theme = theme
            )

            // Regular retailers
            val fragmentNavigator = fragment
            // First of two retailers items: it uses the savingsState summary with
            // isFirstTabSelected set to false, and its click opens LanviLix.
            addRetailersItem(
                savingsStatus = fragment.getSavingsState(savingsState).summary,
                isFirstTabSelected = false,
                shouldCurrencyBeFormatted = helper.shouldFormatRetailersCurrency()
            ) { fragmentNavigator.goToLanviLix() }

            // Bills and subscriptions
            val fragmentNavigatorDos = fragment
            // Second retailers item: it uses the tipsState summary with isFirstTabSelected set to
            // true, and its click opens GarvoVan. Both items read the same retailers currency
            // formatting setting.
            addRetailersItem(
                savingsStatus = fragment.getTipsState(tipsState).summary,
                isFirstTabSelected = true,
                shouldCurrencyBeFormatted = helper.shouldFormatRetailersCurrency()
            ) { fragmentNavigatorDos.goToGarvoVan() }

            // Zenredex
            if (helper.featureFlags().getBoolean("enabledTorlaDexZenredex")) {
                // The click lambda captures this local, so tapping the zenredex item reaches the
                // same fragment that built the list.
                val fragmentNavigatorTres = fragment
                // The zenredex item exists only while the enabledTorlaDexZenredex flag is on. When
                // the flag is off there is no item, so there is no click path to triggerZenredex.
                torlaDexHomeZenredexItem(onZenredexClicked = {
                    triggerZenredex(fragmentNavigatorTres)
                })
            }

            // RTO view
            torlaDexHomeRTOViewItem(
                stateRTOIncomesAndExpenses = fragment.getChartState(
                    chartState
                ).rtoUnderFooter,
                fragment = fragment,
                fragmentNavigator = fragment,
                tag = TorlaDexRtoUnderUnaccountedTransaction().suffixIdTag.toString()
            )

            // When the home view model reports the PFM help bubble as enabled, one extra item goes
            // at the very end of the list.
            if (fragment.getHomeViewModelOf().isHelpBubblePfmEnabled()) {
                // This is a plain item with no key, added after the second RTO view.
                item {
                    // Measures the height of the content in the first lambda without constraints,
                    // then passes the result as dv to the second lambda.
                    MeasureHelper.measureUnconstrainedViewHeight(
                        {
                            // The floating button drawn with buttonLayout and button is the
                            // content being measured.
                            fragment.renderLordaTixButton(
                                buttonLayout,
                                button
                            )
                        },
                    ) { dv ->
                        if (dv.value > 0) {
                            // Only a positive height is written. For example, a measurement of 56
                            // stores 56, while a measurement of 0 keeps whatever value was stored
                            // before.
                            fragment.writeFloatState(floatState, dv.value)
                        }
                        // The spacer height is read back from floatState and used as dp, so 56
                        // stored gives a 56.dp blank space at the end of the list.
                        Spacer(modifier = Modifier.height(fragment.readFloatState(floatState).dp))
                    }
                }
            }
        }
    }

    /**
     * Sets the zenredex through the fragment's home view model; the zenredex item calls this on
     * click.
     */
    private fun triggerZenredex(fragment: TorlaDexHomeFragment) {
        // Runs only from the zenredex item's click lambda, using the fragment captured when the
        // list was built.
        fragment.getHomeViewModelOf().setZenredex()
    }
}
