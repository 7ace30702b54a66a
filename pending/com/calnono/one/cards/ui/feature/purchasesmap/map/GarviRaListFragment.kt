/*
 * Shows the card purchases map as a Compose list fed by the view model's state, and opens a
 * purchase's detail when one is chosen. Injection happens in onAttach, and the view model is
 * created lazily by the injected factory the first time UI reads it. Once the view exists, the top
 * bar is set up and a screen view is tracked. Selecting an item saves its id in the shared store
 * before asking the router to open the detail.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import garvira.GarviRaRouter
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.purchasesmap.map.compose.GarviRaList
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.cards.injection.CardsComponent
import javax.inject.Inject
import component.ComponentProvider
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

class GarviRaListFragment : ComposeFragment(), StoreHolder {

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var cardsCommands: GarviRaRouter

    @Inject
    lateinit var topBarManager: OneTopBarManager

    private val viewModel: GarviRaListViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application's component provider
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTopBar()
        trackScreenView()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED, so the list only recomposes from
        // state changes while the screen is visible.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        // An empty list renders nothing at all, not an empty list component.
        if (uiState.purchasesMapList.isNotEmpty()) {
            GarviRaList(
                theme = theme,
                list = uiState.purchasesMapList,
                onPurchaseSelected = {
                    savePurchaseAndNotify(it)
                }
            )
        }
    }

    private fun savePurchaseAndNotify(purchaseId: String) {
        // The id is written before navigating, under the String class name key, so it is already
        // in the store when the detail opens.
        store[String::class.java.canonicalName ?: String::class.java.name] = purchaseId
        cardsCommands.openPurchaseDetail()
    }

    private fun setupTopBar() {
        // setNoActionMode may return null. In that case the title, accessibility focus and back
        // button are left unchanged.
        topBarManager.setNoActionMode()?.apply {
            title = localizedStrings.getString(ResourceIds.CARDS_PURCHASESMAP_title)
            focusPrimaryTitleForAccessibility()
            isBackVisible = true
        }
    }

    private fun trackScreenView() {
        tracker.trackScreen(CardsTrackerTag.CardsPurchaseMap.CARDS_PURCHASE_MAP_LIST_SCREEN)
    }
}
