/*
 * Renders the all-shortcuts screen in Compose and sends each shortcut tap either to an offer
 * handler or to the general navigator. The fragment's @Inject fields are filled in onAttach from
 * the application's component, so the view model factory and trackers can only be used after that.
 * onViewCreated records analytics and asks the view model for shortcuts. The UI then redraws from
 * the view model's state, choosing between categorized shortcuts and search results by whether the
 * query is empty. onResume resets the shared top bar each time the screen comes back.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.allshortcuts.domain.tracker.AllShortcutsTrackerTag
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerViewModel
import com.calnono.one.allshortcuts.ui.features.allshortcuts.compose.AllShortcutsView
import com.calnono.one.allshortcuts.ui.features.allshortcuts.compose.CategorizedShortcutsView
import com.calnono.one.allshortcuts.ui.features.allshortcuts.compose.ResultsViewContent
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.navigation7.NavigationOptions
import allshortcuts.di.AllShortcutsInjector
import app.common.view.showDialogSafely
import allshortcuts2.AllShortcutsNavigator
import javax.inject.Inject
import app.ui.lifecycle.BackPressHandler
import app.resources5.LocalizedStrings
import resources.StringIds
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import screen.tracking.ScreenTracker
import app.viewmodel2.ViewModelFactory

/**
 * Implements StoreHolder and AllShortcutsDependencies, which is why store, imageManager,
 * resourceProvider, trackerManager, decorator and containerViewModel are declared with override.
 */
class AllShortcutsFragment :
    ComposeFragment(),
    BackPressHandler,
    StoreHolder,
    AllShortcutsDependencies {

    //region Dependencies
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var favouritesNavigator: AllShortcutsNavigator
    //endregion

    //region Injected Dependencies
    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var offerNavigator: GartaZaHandler

    @Inject
    lateinit var analyticsTracker: AllShortcutsTracker

    @Inject
    lateinit var bottomBarManager: BottomBarConfiguration

    @Inject
    override lateinit var imageManager: ImageManager

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    override lateinit var trackerManager: AnalyticsTracker

    @Inject
    override lateinit var decorator: NavigationOptions

    @Inject
    lateinit var screenTracker: ScreenTracker
    //endregion

    //region ComposeFragment overrides
    override val shouldHandleBackPress = false

    /**
     * Created lazily through the injected factory, so it must not be read before onAttach has run
     * inject; otherwise the lateinit factory throws.
     */
    override val viewModel: AllShortcutsViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Each new state emission recomposes this screen, and collection pauses while the
        // lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The same list state object is passed to both the categorized view and the results view,
        // so both branches share one scroll position.
        val listState = rememberLazyListState()
        val focusManager = LocalFocusManager.current

        AllShortcutsView.renderAllShortcutsView(theme, createCallbacks(this), searchQuery = state.searchQuery, content = {
            val errorMessage = state.errorMessage
            if (errorMessage != null) {
                // A non-null error message takes priority, and no shortcut list is drawn while it
                // is set.
                showErrorDialog(errorMessage)
            } else {
                when {
                    // An empty query such as "" shows the categorized list; any typed text such as
                    // "pay" takes the results branch below.
                    state.searchQuery.isEmpty() -> {
                        CategorizedShortcutsView(
                            theme,
                            this@AllShortcutsFragment,
                            state.categories,
                            state.categorizedShortcuts.mapIndexed { index, shortcut ->
                                createCallbacks(this@AllShortcutsFragment).shortcutItemFactory(shortcut, index) {
                                    // Taps in the categorized list go through the callbacks'
                                    // onShortcutClick, while search results call
                                    // onShortcutSelected directly.
                                    createCallbacks(this@AllShortcutsFragment).onShortcutClick(shortcut)
                                }
                            },
                            createCallbacks(this@AllShortcutsFragment),
                            listState
                        )
                    }

                    state.searchQuery.isNotEmpty() -> {
                        // Item indexes come from positions in the filtered list, not from the full
                        // shortcut list.
                        ResultsViewContent(
                            theme,
                            focusManager,
                            listState,
                            this@AllShortcutsFragment,
                            createCallbacks(this@AllShortcutsFragment),
                            searchQuery = state.searchQuery,
                            shortcuts = state.filteredShortcuts.mapIndexed { index, shortcut ->
                                createShortcutItem(
                                    shortcut,
                                    index = index,
                                    onItemClick = { onShortcutSelected(shortcut) })
                            },
                            faqs = state.filteredFaqs,
                            tips = state.filteredTips
                        )
                    }

                    else -> {}
                }
            }
        })
    }
    //endregion

    //region AllShortcutsDependencies overrides
    override val containerViewModel: AllShortcutsContainerViewModel by viewModels<AllShortcutsContainerViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    //endregion

    //region Lifecycle methods
    override fun onAttach(context: Context) {
        // The base class is attached first; only then is the injector looked up and applied.
        super.onAttach(context)
        // The injector is looked up from the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? AllShortcutsInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${AllShortcutsInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${AllShortcutsInjector::class.java.simpleName}>()`."
            )
        // Fills every @Inject field on this fragment. If the application is not a
        // ComponentProvider, or its component is not an AllShortcutsInjector, error() above throws
        // IllegalStateException instead.
        injector.inject(this)
    }

    override fun onResume() {
        // Runs on every return to this screen, so the top bar setup and the screen tracking below
        // repeat on each resume.
        super.onResume()

        updateTopBar()
        screenTracker.trackScreen(AllShortcutsTrackerTag.AllShortcuts.ALL_SHORTCUTS.contextName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // containerViewModel is scoped to the parent fragment, so this throws if there is no
        // parent fragment; a null page type passes a null metric.
        analyticsTracker.trackScreen(containerViewModel.getPgType()?.metric)
        analyticsTracker.trackPageView()

        // Loading is requested once per view creation, so a recreated view asks again.
        viewModel.getShortcuts()
    }
    //endregion
    //region Helpers

    private fun updateTopBar() {
        // If setNoActionMode returns null, none of the title, accessibility or back-button
        // settings are applied.
        topBarManager.setNoActionMode()?.apply {
            title = getString(StringIds.allShortcutsTitle)
            accessibilityTitle = getString(StringIds.allShortcutsTitle)
            focusPrimaryTitleForAccessibility()

            // The back arrow is hidden when this fragment class is one of the bottom bar's own
            // destinations, and shown otherwise.
            backVisible = !bottomBarManager.containsFragment(AllShortcutsFragment::class.java)
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        val alertDialog = GenericDialogFragment().apply {
            setTitleText(errorMessage)
            setPositiveText(resourceProvider.getString(StringIds.dialogPositiveButton))
        }
        // The dialog is shown in the parent's fragment manager, not in this fragment's child
        // manager.
        showDialogSafely(alertDialog, parentFragmentManager)
    }

    /**
     * Every tap is tracked first. An attached offer takes precedence over plain navigation; if the
     * offer has a null id, the tap is only tracked and nothing opens.
     */
    fun onShortcutSelected(shortcut: NavigationOption) {
        analyticsTracker.trackShortcutClick(shortcut)
        val offer = shortcut.offer
        if (offer != null) {
            val offerId = offer.id
            if (offerId != null) openOffer(
                offerId = offerId,
                location = shortcut.navigation.actionLocation
            )
        } else {
            navigator.goTo(shortcut.navigation)
        }
    }

    fun openOffer(
        offerId: String,
        location: GartaZaLocation
    ) {
        // Passes the offer id and location straight to the offer handler.
        offerNavigator.invoke(offerId, location)
    }

    fun openFavouritesEditor() {
        // Logs a fixed select-content event with static details before the favourites editor
        // opens.
        trackerManager.trackEvent(
            screenName = AllShortcutsTrackerTag.AllShortcuts.ALL_SHORTCUTS.screenName,
            eventName = AllShortcutsTrackerTag.AllShortcuts.Event.SELECT_CONTENT.eventName,
            details = mapOf(
                "content_type" to "shortcuts",
                "event_label" to "edit favourites",
                "item_id" to "shortcuts_option"
            )
        )
        favouritesNavigator.openEditFavourites()
    }
    //endregion
}
