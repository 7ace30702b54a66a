/*
 * Shows the detail screen for a card's next settlement as a Compose UI and turns the user's option
 * choices into navigation. onAttach injects the fields from the application's CardsComponent, and
 * the view-model delegates depend on that, because they read the injected factory. onViewCreated
 * then sets up the closable top bar, starts collecting the settlement view model's navigation
 * events, asks that model to load, and tracks the screen. Option clicks either go straight to the
 * navigator or, for the shopping map, check Play services, load data through the second view model
 * and navigate once a non-empty state arrives.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import app.cards.tracker.CardsTracker
import app.cards2.CardsNavigator
import component.ComponentProvider
import app.common.view.showGoMessage
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsNextSettlementDetail
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorLoadingViewModel
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorViewState
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementViewModel
import com.calnono.one.domain.common.navigation.AccessTypeData
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import play.services.PlayServicesChecker

class CardNextSettlementDetailFragment : ComposeFragment() {
    // Dependencies
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var sessionHandler: CardsNavigator

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * The factory is read lazily, on first access to the property, so these models must not be
     * touched before onAttach has run the injection.
     */
    private val nextSettlementViewModel: CardNextSettlementViewModel by viewModels { viewModelFactory }
    private val brataTorViewModel: CardBrataTorLoadingViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            .firstOrNull()
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Injection comes after super.onAttach, so the lateinit fields are filled before
        // onViewCreated or UI reads them.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // The navigation collector is launched before loadInfo, so it is already running when
        // loading starts.
        setObservers()
        nextSettlementViewModel.loadInfo()

        tracker.trackScreenWithDefaults(CardsNextSettlementDetail.CARDS_NEXT_SETTLEMENT_DETAIL_SCREEN)
    }

    /**
     * setClosableMode can return null, and then neither the theme colors nor the title are
     * applied.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.setClosableMode()?.apply {
        applyThemeColors()
        setTitle(stringProvider.getString(ResourceIds2.view_card_details))
    }

    @Composable
    override fun UI() {
        val uiState by nextSettlementViewModel.uiState.collectAsStateWithLifecycle()

        CardNextSettlementDetailView(
            uiState = uiState,
            onOptionClick = { index ->
                val option = nextSettlementViewModel.navigationOptions[index]
                if (option.navigation == BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP) {
                    // Only the shopping-map option depends on Play services. When they are
                    // unavailable, showGoMessage is shown instead of the map.
                    if (PlayServicesChecker.isPlayServicesAvailable(requireContext())) {
                        launchPurchaseMap()
                    } else {
                        showGoMessage()
                    }
                } else {
                    navigator.goTo(
                        navigation = option.navigation,
                        navigationData = option.navigationData
                    )
                }
            }
        )
    }

    private fun setObservers() {
        val navigationFlow = nextSettlementViewModel.navigationFlow
        // The owner is captured once so that the launch scope and the lifecycle given to
        // flowWithLifecycle come from the same view lifecycle.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted pair is destructured into a destination and its data. Collection pauses
            // while the view lifecycle is below STARTED and ends when the view's scope is
            // cancelled.
            navigationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { (navigation, navigationData) ->
                navigator.goTo(navigation = navigation, navigationData = navigationData)
            }
        }
    }

    private fun launchPurchaseMap() {
        // Loading is requested before collection starts. The null argument is passed as it stands.
        brataTorViewModel.loadBrataTorData(null)
        val viewState = brataTorViewModel.viewState
        val viewLifecycleOwner = viewLifecycleOwner
        // Each call launches a separate collector on the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state != CardBrataTorViewState.empty) {
                    // The received state is handed back to the model before navigating to the
                    // purchase map, whose access type selects the date-range filtered
                    // transactions.
                    brataTorViewModel.setViewState(state)
                    navigator.goTo(
                        navigation = CardsPurchasesMapNavigation.CARD_PURCHASE_MAP,
                        navigationData = AccessTypeData(CardsPurchasesMapAccessType.TO_DATE_RANGE_FILTER_TRANSACTIONS)
                    )
                }
            }
        }
    }
}
