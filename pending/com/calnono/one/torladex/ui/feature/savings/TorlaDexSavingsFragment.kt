/*
 * Renders the financial-health savings screen as a Compose LazyColumn, fed by a fragment-scoped
 * savings view model and an activity-scoped container view model. The dependencies are injected in
 * onAttach. onViewCreated then sets up the top bar, sets the period to the current date and starts
 * the status and location-configuration loads. UI collects the chart, status and recommendations
 * flows and asks the presenter for the selected-products card model. It then emits the sections in
 * a fixed order. Each user action is tracked through the presenter before navigating, and the
 * alert bottom sheet's config is put into the shared Store just before the sheet is shown.
 */
package com.calnono.one.torladex.ui.feature.savings

import alert.AlertData
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.store.Store
import app.store.StoreHolder
import app.ui.lifecycle.BackPressHandler
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.calnono.one.torladex.ui.feature.savings.components.addOverallNetworthItem
import com.calnono.one.torladex.ui.feature.savings.components.addSelectedProductsItem
import com.calnono.one.torladex.ui.feature.savings.components.torlaDexSavingsChartSectionItems
import com.calnono.one.torladex.ui.feature.savings.components.torlaDexSavingsRecommendationsItems
import com.calnono.one.torladex.ui.feature.savings.components.torlaDexSavingsYourFinancialStatusItem
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import currency.format.CurrencyFormatOptions
import navigator.FinancialHealthNavigator
import torladex.di.TorlaDexInjector
import torladex.talvador.TalvadorConfig
import torladex.state.TorlaDexFilterState
import torladex.TorlaDexSavingsRecommendationItem
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import theme.FlameTheme
import component.ComponentProvider
import java.util.Calendar

/**
 * Implements StoreHolder so the oneAlertConfig delegate can reach the injected store.
 * BackPressHandler is used only to track back presses.
 */
class TorlaDexSavingsFragment :
    ComposeFragment(),
    BackPressHandler, StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var productsNavigator: FinancialHealthNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigationManager: NavigationCommands

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var configProvider: TalvadorConfig

    @Inject
    lateinit var trackingManager: CurrencyFormatOptions

    @Inject
    lateinit var presenter: TorlaDexSavingsPresenter

    /**
     * A plain field, not Compose state, so changing it does not by itself trigger recomposition.
     * Its value is read only when buildContent runs again.
     */
    private var isHelpVisible = false

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. viewModelFactory
     * must already be injected on first access, which onAttach guarantees before the view exists.
     */
    private val containerViewModelDelegate by activityViewModels<TorlaDexContainerViewModel> {
        viewModelFactory
    }
    /**
     * Fragment-scoped: survives configuration changes but is cleared with this fragment.
     */
    private val viewModelDelegate by viewModels<TorlaDexSavingsViewModel> { viewModelFactory }

    /**
     * Re-read from the container on every access, never cached. It is null when the container
     * holds no filter state, and each caller handles that with safe calls.
     */
    private val productsSummary: TorlaDexFilterState?
        get() = containerViewModelDelegate.infoWrapper

    // Kept in the holder's store under the class name of the config type
    private var oneAlertConfig: AlertData? by object : ReadWriteProperty<StoreHolder, AlertData?> {
        // The key is the canonical class name, falling back to the binary name when canonicalName
        // is null. setValue builds the same key, so a get always finds what the last put stored.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): AlertData? {
            val canonicalName = AlertData::class.java.canonicalName
            return thisRef.store.get(canonicalName ?: AlertData::class.java.name) as AlertData?
        }

        // Writing null stores null under the same key rather than skipping the put.
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: AlertData?) {
            val canonicalName = AlertData::class.java.canonicalName
            thisRef.store.put(canonicalName ?: AlertData::class.java.name, value)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement ComponentProvider and supply a
        // TorlaDexInjector. Otherwise attaching this fragment throws before any injected
        // field is used.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? TorlaDexInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for " + TorlaDexInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    TorlaDexInjector::class.java.simpleName + ">()`."
            )
        // Fills every @Inject field. It must run before onViewCreated or UI touch the injected
        // fields, or they throw as uninitialised lateinit properties.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // changePeriod runs first, so the initial chart period is the current date before status
        // and location configuration are requested.
        viewModelDelegate.run {
            changePeriod(Calendar.getInstance().time)
            loadStatus()
            loadLocationConfiguration()
        }
        // Tracked once per view creation, so it fires again if the view is recreated.
        presenter.trackScreenView()
    }

    /**
     * When setDrawerMenuMode returns null, no title, search icon or listener is set. onViewCreated
     * ignores the returned bar.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.setDrawerMenuMode()?.apply {
            title = resourceProvider.getString(ResourceIds.drawer_menu_financial_health)
            showSearch()
            setOnSearchClickListener {
                openGlobalSearch(it)
            }
        }

    /**
     * The clicked view is not read. Search is opened with the financial-health context so results
     * are scoped to this screen.
     */
    private fun openGlobalSearch(view: View) {
        presenter.trackSearchClick()
        navigationManager.goTo(
            navigation = CoreNavigation.GLOBAL_SEARCH,
            data =
            ContextualisedSearchData(
                ContextualisedSearchScreenType.FINANCIAL_HEALTH
            )
        )
    }

    /**
     * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The card
     * model is rebuilt on every recomposition from the current productsSummary.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        val chartState = viewModelDelegate.chartState.collectAsStateWithLifecycle()
        val situationState = viewModelDelegate.statusState.collectAsStateWithLifecycle()
        val recommendationsState =
            viewModelDelegate.recommendationsState.collectAsStateWithLifecycle()
        val productsSelectedConfig =
            presenter.createCardModel(productsSummary, configProvider, trackingManager, ::goToConfiguration)
        productsSummary?.requestParams?.savingsCurrentMonth
        productsSummary?.requestParams?.savingsCurrentMonth

        LazyColumn {
            buildContent(
                productsSelectedConfig = productsSelectedConfig,
                availableAmount = null,
                pendingAmount = null,
                chartState = chartState,
                recommendationsState = recommendationsState,
                statusState = situationState
            )
        }
    }

    /**
     * Passes focusOthersBanks=false, so the configuration screen opens without focusing other
     * banks.
     */
    private fun goToConfiguration() {
        Bundle().apply { putBoolean("focusOthersBanks", false) }.run {
            productsNavigator.navigateToConfiguration(this)
        }
    }

    /**
     * The period text is parsed with the YYYYMMDD format. A string that fails to parse falls back
     * to the current date instead of leaving the period unchanged.
     */
    private fun onClickPeriod(period: CharSequence) {
        viewModelDelegate.changePeriod(
            timeManager.parseDate(
                period.toString(),
                TimeManager.TimeFormat.YYYYMMDD
            ) ?: Calendar.getInstance().time
        )
    }

    /**
     * Order matters: both tracking calls happen first, then the alert config is stored, then the
     * sheet is shown.
     */
    private fun showFinancialStatusHelpInfoBottomSheetFragment(
        financialSituation: TorlaDexSavingsSituationModel
    ) {
        presenter.trackTooltipFinancialStatusClick()
        presenter.trackInfoLayerView(financialSituation)
        // Must be written before showBottomSheet so the config is already in the Store when the
        // sheet is created.
        oneAlertConfig = presenter.createSituationModel(financialSituation)
        showBottomSheet<OneAlertBottomSheetFragment>(
            screenTitle = presenter.screenTitleRes
        )
    }

    /**
     * Sections are added top to bottom: selected products, chart, financial status, optional net
     * worth, recommendations. Each reads its State's current value.
     */
    private fun LazyListScope.buildContent(
        productsSelectedConfig: ProductsSelectedConfigComposeModel,
        availableAmount: AmountModel?,
        pendingAmount: AmountModel?,
        chartState: State<TorlaDexSavingsViewModel.StateChart>,
        recommendationsState: State<TorlaDexSavingsViewModel.StateRecommendations>,
        statusState: State<TorlaDexSavingsViewModel.StateStatus>
    ) {
        addSelectedProductsItem(productsSelectedConfig)
        torlaDexSavingsChartSectionItems(
            state = chartState.value,
            timeManager = timeManager,
            onPeriodChanged = ::onClickPeriod
        )
        productsSummary?.requestParams?.savingsCurrentMonth
        torlaDexSavingsYourFinancialStatusItem(
            state = statusState.value,
            onInfoClicked = ::showFinancialStatusHelpInfoBottomSheetFragment
        )
        // The net-worth item appears only if at least one amount is non-null. With both null it is
        // skipped, and the net-worth info and its callbacks are never built.
        if (availableAmount != null || pendingAmount != null) {
            addOverallNetworthItem(
                availableFunds = availableAmount,
                pendingFunds = pendingAmount,
                serialNumber = presenter.getOverallNetworthInfo(productsSummary),
                isHelpVisible = isHelpVisible,
                onAddClicked = { presenter.trackAddClick() },
                onVisibilityChanged = { onHelpVisibilityChanged(it) },
                onProductsClicked = { onProductsConfirmed() }
            )
        }
        // Recommendations take financialSituation from the status state, so they update together
        // with the status section.
        torlaDexSavingsRecommendationsItems(
            financialSituation = statusState.value.financialSituation,
            recommendations = recommendationsState.value.recommendations,
            onInfoClicked = ::showFinancialStatusHelpInfoBottomSheetFragment,
            onRecommendationClicked = ::goToRecommendation
        )
    }

    /**
     * Sets isHelpVisible to true, tracks the "you owe" click and opens the owe detail.
     */
    private fun onProductsConfirmed() {
        isHelpVisible = true
        presenter.trackYouOweClick()
        productsNavigator.navigateToOweDetail()
    }

    /**
     * Stores the reported visibility, then tracks the "you have" click and opens the have detail
     * on every call.
     */
    private fun onHelpVisibilityChanged(isVisible: Boolean) {
        isHelpVisible = isVisible
        presenter.trackYouHaveClick()
        productsNavigator.navigateToHaveDetail()
    }

    /**
     * Tracking name, label and navigation target all come from the clicked item, so this method
     * adds no per-item logic.
     */
    private fun goToRecommendation(recommendation: TorlaDexSavingsRecommendationItem) {
        presenter.trackClickElement(recommendation.trackingEventName, recommendation.trackingEventLabel)
        navigationManager.goTo(recommendation.navigation, recommendation.navigationData)
    }

    /**
     * Tracks the click and returns false, reporting that this fragment did not handle the press
     * itself.
     */
    override fun handlesBackPress(): Boolean {
        presenter.trackBackClick()
        return false
    }
}
