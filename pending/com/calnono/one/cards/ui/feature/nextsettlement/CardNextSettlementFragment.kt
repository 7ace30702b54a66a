/*
 * Hosts the next-settlement screen as a Compose fragment. onAttach injects dependencies from the
 * application's component. onViewCreated then sets up the toolbar, starts collecting the view
 * model's navigation flow, asks the view model to load, and tracks the screen. UI renders the view
 * model's state and turns item taps into navigation; the purchase-map option first loads data
 * through a second view model and waits for a non-empty state before navigating. Both collectors
 * run on the view lifecycle scope, so they stop when the view is destroyed.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards2.CardsNavigator
import app.cards.injection.CardsComponent
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorLoadingViewModel
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorViewState
import com.calnono.one.domain.common.navigation.AccessTypeData
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import app.common.view.showGoMessage
import app.featureflag.FeatureFlagReader
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import play.services.PlayServicesChecker
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.theme2.AppColorPalette
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

class CardNextSettlementFragment: ComposeFragment() {

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var featureFlagReader: FeatureFlagReader
    @Inject
    lateinit var localizedStrings: LocalizedStrings
    @Inject
    lateinit var imageManager: ImageManager
    @Inject
    lateinit var navigationCommands: NavigationCommands
    @Inject
    lateinit var cardsNavigator: CardsNavigator
    @Inject
    lateinit var cardsTracker: CardsTracker

    /**
     * Both view models are built by the injected factory, so they must not be touched before
     * onAttach has run injection.
     */
    private val viewModel by viewModels<CardNextSettlementViewModel> { viewModelFactory }
    private val brataTorViewModel by viewModels<CardBrataTorLoadingViewModel> { viewModelFactory }

    @Composable
    override fun UI() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val modifier = Modifier.background(AppColorPalette.background100)
        renderCardNextSettlement(
            modifier,
            uiState.value,
            navigateToDetail = { cardsNavigator.openNextSettlementDetail() },
            navigateToGoItem = { itemPosition ->
                val navigationOption = viewModel.navigationOptions[itemPosition]
                if (BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP == navigationOption.navigation) {
                    // The purchase map is opened only when Play services are available; otherwise
                    // a message is shown and no navigation happens.
                    if (PlayServicesChecker.isPlayServicesAvailable(requireContext())) {
                        launchPurchaseMap()
                    } else {
                        showGoMessage()
                    }
                } else {
                    // Of the options that are not the map, only the historic PDF extract sends a
                    // tracking event before navigating. Every one of them navigates with its
                    // stored navigation and data.
                    if (BrilaTo.CARD_HISTORIC_PDF_EXTRACT == navigationOption.navigation) {
                        cardsTracker.trackEventWithDefaults(
                            dimension = CardsTrackerTag.CardsNextSettlement.Dimension.CARDS_NEXT_SETTLEMENT_PARAM_VALUE_CLICK_TRANSACTION
                        )
                    }
                    navigationCommands.goTo(navigationOption.navigation, navigationOption.navigationData)
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards bindings exposed by the application's component
        val bindings = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a CardsComponent. error then throws IllegalStateException.
                val simpleName = CardsComponent::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Injection happens here so that the lateinit fields are set before onViewCreated and UI
        // read them.
        bindings.inject(this)
    }

    /**
     * setClosableMode can return null, in which case no theming or title is applied. The returned
     * bar is not used by the caller.
     */
    private fun configureToolbar(): OneTopBar? =
        oneTopBarManager.setClosableMode()?.apply {
            applyThemeColors()
            title = localizedStrings.getString(ResourceIds.cards_next_settlement_title)
        }

    /**
     * The view model outlives the view, so the loading flag is turned off here; otherwise it would
     * still be set when the view is recreated.
     */
    override fun onDestroyView() {
        viewModel.showLoading(false)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        // Observers are started before loadInfo, so the collector is already running when loading
        // emits navigation events.
        setObservers()
        viewModel.loadInfo()
        cardsTracker.trackScreenWithDefaults(
            CardsTrackerTag.CardsNextSettlement.CARDS_NEXT_SETTLEMENT_SCREEN
        )
    }

    private fun launchPurchaseMap() {
        // Loading starts with a null argument. The collector below ignores EMPTY, writes the first
        // non-empty state back through setViewState, and opens the purchase map with the
        // date-range filter access type.
        brataTorViewModel.loadBrataTorData(null)
        val viewState = brataTorViewModel.viewState
        val lifecycleOwner = viewLifecycleOwner
        // Each tap on the map option launches another collector on this scope, and every later
        // non-empty state triggers the same navigation.
        lifecycleOwner.lifecycleScope.launch {
            viewState.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { state ->
                    if (state != CardBrataTorViewState.EMPTY) {
                        brataTorViewModel.setViewState(state)
                        navigationCommands.goTo(
                            CardsPurchasesMapNavigation.CARD_PURCHASE_MAP,
                            AccessTypeData(CardsPurchasesMapAccessType.TO_DATE_RANGE_FILTER_TRANSACTIONS)
                        )
                    }
                }
        }
    }

    /**
     * Each emitted pair is forwarded to goTo with first as the destination and second as its data.
     * Collection pauses below STARTED and ends with the view.
     */
    private fun setObservers() {
        val navigationFlow = viewModel.navigationFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            navigationFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { navigationCommand ->
                    navigationCommands.goTo(
                        navigationCommand.first,
                        navigationCommand.second
                    )
                }
        }
    }
}
