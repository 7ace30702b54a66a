/*
 * Shows the global search screen in Compose and sends the user's choices to other screens.
 * onAttach injects the fields from a component that the application holds. The view model is then
 * built lazily through the injected factory. UI collects the view model's search state and filter
 * state, and builds four filter chips whose taps go back to the view model. onViewCreated
 * subscribes to one-shot events and view instructions, and turns them into navigation, loading
 * indicators or an AML modal.
 */
package com.calnono.one.globalsearch.ui.features

import ui.aml.showAmlModal
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.globalsearch.ui.features.compose.FilterModel
import com.calnono.one.globalsearch.ui.features.compose.FilterType
import com.calnono.one.globalsearch.ui.features.compose.GlobalSearchView
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import currency.format.LegacyConfig
import component.ComponentProvider as ComponentHolder
import globalsearch.inject.GlobalSearchComponent
import app.intent.IntentNavigator
import javax.inject.Inject
import app.navigation23.NavigationResolver
import app.resources5.LocalizedStrings as StringLoader
import strings.TextId
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

class GlobalSearchFragment :
    ComposeFragment(),
    GlobalSearchDependencies {
    @Inject
    override lateinit var navigator: GlobalNavigator

    @Inject
    override lateinit var imageManager: ImageManager

    @Inject
    override lateinit var stringsProvider: IntentNavigator

    @Inject
    lateinit var themeProvider: LegacyConfig

    @Inject
    lateinit var loadingViewModelManager: LoadingViewModelManager

    @Inject
    override lateinit var featureFlags: NavigationResolver

    @Inject
    override lateinit var router: GartaZaHandler

    @Inject
    override lateinit var coordinator: StringLoader

    @Inject
    override lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * viewModels is lazy, so viewModelFactory is read only on first access; touching viewModel
     * before onAttach has injected the fields would throw on the uninitialized lateinit property.
     */
    override val viewModel: GlobalSearchViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    @Composable
    override fun UI(theme: FlameTheme) {
        // Both flows are collected only while the lifecycle is at least STARTED, and each new
        // value recomposes the view.
        val globalSearchState = viewModel.uiState.collectAsStateWithLifecycle()
        val filtersState = viewModel.filtersState.collectAsStateWithLifecycle()
        // The fragment passes itself because it implements GlobalSearchDependencies and so
        // supplies the injected collaborators as the view's actions.
        val dependencies = resolveDependencies(this)
        GlobalSearchView(
            themeProvider = theme,
            actions = dependencies,
            searchValue = globalSearchState.value.searchValue,
            error = globalSearchState.value.error,
            filters = buildFilterChips(filtersState.value),
            showContentProgress = globalSearchState.value.contentProgress,
            showNoResultsView = globalSearchState.value.noResultsView,
            showMessage = themeProvider.isEnabled(),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature component exposed by the application and injects this fragment
        val componentName = GlobalSearchComponent::class.java.simpleName
        // The single-element sequence yields nothing if the application is not a ComponentHolder
        // or its component is not a GlobalSearchComponent, and error() then throws
        // IllegalStateException, failing the attach.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<GlobalSearchComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for $componentName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$componentName>()`.",
            )
        // Injection must finish here, before onViewCreated, UI or the lazy viewModel read any
        // @Inject field.
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so it repeats each time the screen returns to the foreground, not
        // just once.
        initialize()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting in the view lifecycle scope cancels these collectors when the view is
        // destroyed, and a recreated view subscribes again, so a fragment on the back stack keeps
        // no stale collectors.
        viewModel.events
            .onEach(::controlEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.viewInstructions
            .onEach(::observeViewInstructions)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only AmlRequirement is acted on, and any other event is dropped silently.
     */
    private fun controlEvents(event: GlobalSearchViewModel.Events) {
        if (event is GlobalSearchViewModel.Events.AmlRequirement) {
            if (event.hasAmlRequirement) {
                // With an AML requirement the user sees the modal first and reaches the AML screen
                // only through its callback; without one, navigation goes straight to the transfer
                // screen.
                showAmlModal(this, coordinator) {
                    navigateToAml()
                }
            } else {
                navigator.goTo(SendMoneyNavigation.SEND_MONEY_TRANSFER)
            }
        }
    }

    private fun navigateToAml() {
        navigator.goTo(SendMoneyNavigation.SEND_MONEY_AML_REQUIREMENT)
    }

    /**
     * The function is suspend so that its reference fits the suspending action that onEach
     * expects.
     */
    private suspend fun observeViewInstructions(state: GlobalSearchViewModel.GlobalSearchViewInstructions) {
        when (state) {
            GlobalSearchViewModel.GlobalSearchViewInstructions.NavigateToAccountTransaction -> {
                navigator.goToExternal(ExternalNavigation.AccountNavigation.ACCOUNT_SEARCHED_TRANSACTION_DETAIL)
            }
            GlobalSearchViewModel.GlobalSearchViewInstructions.NavigateToCardTransaction -> {
                navigator.goToExternal(ExternalNavigation.BrilaTo.CARD_SEARCHED_TRANSACTION_DETAIL)
            }
            GlobalSearchViewModel.GlobalSearchViewInstructions.HideLoading -> {
                loadingViewModelManager.showDelay()
            }
            GlobalSearchViewModel.GlobalSearchViewInstructions.ShowLoading -> {
                loadingViewModelManager.showLoading(TextId.loadingTitle, TextId.loadingSubtitle)
            }
            GlobalSearchViewModel.GlobalSearchViewInstructions.ErrorLoadingTransaction -> {
                // Nothing to do
            }
        }
    }

    /**
     * The chips are rebuilt on each recomposition in the fixed order ALL, ACTIONS, MOVEMENTS,
     * HELP, and each takes its selected state from the matching field of FiltersState. The testTag
     * strings let UI tests locate each chip.
     */
    private fun buildFilterChips(filtersState: GlobalSearchViewModel.FiltersState) =
        listOf(
            FilterModel(
                state = filtersState.allFilter,
                label = TextId.filterAll,
                type = FilterType.ALL,
                testTag = "filterAll",
                onSelect = ::selectAllFilter,
            ),
            FilterModel(
                state = filtersState.actionsFilter,
                label = TextId.filterActions,
                type = FilterType.ACTIONS,
                testTag = "filterActions",
                onSelect = ::selectActionsFilter,
            ),
            FilterModel(
                state = filtersState.movementsFilter,
                label = TextId.filterMovements,
                type = FilterType.MOVEMENTS,
                testTag = "filterMovements",
                onSelect = ::selectMovementsFilter,
            ),
            FilterModel(
                state = filtersState.helpFilter,
                label = TextId.filterHelp,
                type = FilterType.HELP,
                testTag = "filterHelp",
                onSelect = ::selectHelpFilter,
            ),
        )

    /**
     * All four select handlers forward the FilterType that the chip hands them to the same view
     * model call, so the chip's type, not the handler, decides which filter is chosen.
     */
    private fun selectAllFilter(type: FilterType) {
        viewModel.onFilterSelected(type)
    }

    private fun selectActionsFilter(type: FilterType) {
        viewModel.onFilterSelected(type)
    }

    private fun selectMovementsFilter(type: FilterType) {
        viewModel.onFilterSelected(type)
    }

    private fun selectHelpFilter(type: FilterType) {
        viewModel.onFilterSelected(type)
    }
}
