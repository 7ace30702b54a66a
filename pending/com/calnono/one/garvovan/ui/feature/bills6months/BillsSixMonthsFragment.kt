/*
 * Shows the bills of the last six months as a Compose lazy list. onAttach injects every lateinit
 * dependency from the application component before anything else reads them. onViewCreated asks
 * the view model to load, and UI collects its state to render a header and one row per merchant
 * once loading ends. Each onResume calls trackScreen and then rebuilds the top bar.
 */
package com.calnono.one.garvovan.ui.feature.bills6months

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import bills.BillsListModel
import bills.sixmonths.BillsSixMonthsMerchantItem
import bills.sixmonths.addHeaderItem
import bills.sixmonths.lazyBillsItems
import garvovan.injection.GarvoVanInjector
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import javax.inject.Inject

/**
 * The properties marked override implement members declared by the interfaces this class lists.
 */
class BillsSixMonthsFragment : ComposeFragment(), BackPressHandler, StoreHolder, SixMonthsTracking {

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var garvoVanNavigator: GarvoVanRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    override lateinit var store: Store

    @Inject
    override lateinit var staticAppConfig: AnalyticsTracker

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * The lazy delegate reads viewModelFactory on first access, so that access must come after
     * onAttach has injected it.
     */
    private val viewModel: BillsSixMonthsViewModel by viewModels { viewModelFactory }

    override val handlesBackPress: Boolean
        get() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<GarvoVanInjector>()
            .firstOrNull()
        // Null when the application context is not a ComponentProvider or its component is not a
        // GarvoVanInjector; failing here stops later reads of uninjected lateinit fields.
        if (injector == null) {
            val simpleName = GarvoVanInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        // trackScreen runs before super.onResume, and the top bar is set up after it, so returning
        // to this screen reapplies its title and listeners.
        trackScreen()
        super.onResume()
        setupTopBar()
    }

    @Composable
    override fun UI() {
        val uiState = viewModel.state.collectAsState()
        // While loading, nothing is composed, so the screen stays empty.
        if (uiState.value.loading.not()) {
            // Remembered inside the branch, so if loading turns true again the state leaves
            // composition and the scroll position resets.
            val listState = rememberLazyListState()

            LazyColumn(state = listState) {
                populateList(listState, uiState.value, this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a view rebuilt from the back stack loads again.
        viewModel.loadSixMonthsBills()
    }

    private fun populateList(
        state: LazyListState,
        uiState: BillsSixMonthsViewModel.UiState,
        scope: LazyListScope,
    ) {
        // The header is always the first item, even when there are no bills.
        scope.addHeaderItem(state)
        // The safe call passes null on to lazyBillsItems rather than an empty list.
        scope.lazyBillsItems(uiState.billsLastSixMonths?.toUiModels())
    }

    /**
     * Maps one row per model, in order, with lastPaymentDate formatted through timeManager in the
     * DD7MM7YYYY format.
     */
    fun List<BillsListModel>.toUiModels(): List<BillsSixMonthsMerchantItem> = map { model ->
        BillsSixMonthsMerchantItem(
            model.brandName,
            model.id,
            timeManager.fromDateToString(
                date = model.lastPaymentDate,
                format = TimeManager.TimeFormat.DD7MM7YYYY,
            ),
            model.currentMonthAmount,
        )
    }

    private fun setupTopBar() {
        with(topBarManager) {
            setDrawerMenuMode()
            getOneTopBar()?.apply {
                setSearchVisible()
                // The same string is used as the accessibility title below, before focus moves to
                // it.
                setTitle(stringLoader.getString(ResourceIds2.bills_six_months_title))
                setOnSearchClickListener { openSearch(); globalNavigator.goTo(CoreNavigation.GLOBAL_SEARCH) }
                setOnDrawerClickListener { openDrawer(); topBarManager.reset() }
                accessibilityTitle = stringLoader.getString(ResourceIds2.bills_six_months_title)
                focusPrimaryTitleForAccessibility()
            }
        }
    }
}
