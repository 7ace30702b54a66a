/*
 * A Compose-based screen that renders GalveNiaViewModel's state and sends its user actions back as
 * view-model calls or back navigation. Dependencies are injected in onAttach, before either view
 * model is first read. onViewCreated hides the shared top bar and starts collecting two flows. One
 * is the view model's one-shot events, which are turned into navigation or a full reload. The
 * other is the activity-wide budget, which is forwarded into the view model. Leaving through
 * onBack shows the top bar again.
 */
package com.calnono.one.personalarea.ui.feature.galvenia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.expenses.ui.feature.budget.StoreBudgetViewModel
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.galvenia.compose.CustomizeItem
import com.calnono.one.personalarea.ui.feature.galvenia.compose.GalveNiaComposeItems
import com.calnono.one.personalarea.ui.feature.galvenia.compose.selneVioView
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import injection.config.componentOf
import app.personalarea.di.PersonalAreaComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import repositories.StringLoader
import app.util.android.StatusBarStyler
import theme.FlameTheme
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

class GalveNiaFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built lazily through the injected factory, so it must not be read before inject runs in
     * onAttach.
     */
    private val viewModel by viewModels<GalveNiaViewModel> { viewModelFactory }

    @Inject
    lateinit var binding: DataManagementToolbarHelper

    @Inject
    lateinit var stringLoader: StringLoader

    @Inject
    lateinit var preferences: PersonalAreaFragmentNavigator

    @Inject
    lateinit var navigationHandler: NavigationCommands

    /**
     * Scoped to the activity, so this instance is shared with other fragments in the same activity
     * rather than owned by this one.
     */
    private val storeBudgetViewModel by activityViewModels<StoreBudgetViewModel> { viewModelFactory }

    open val uiStateFlow: StateFlow<GalveNiaComposeItems>
        get() = viewModel.uiStateFlow

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collects only while the lifecycle is at least STARTED, and recomposes on each new state.
        val uiState = uiStateFlow.collectAsStateWithLifecycle()
        uiState.value.let { composeState ->
            if (composeState.typeItems.isNotEmpty()) {
                selneVioView(
                    flameTheme = theme,
                    state = composeState,
                    sendActionFloatingButton = { onCustomizeClosed() },
                    sendActionSomethingWrong = ::onBack,
                    sendActionImproved = ::onBack,
                    sendActionChangeFavorite = { item -> CreateCountryComposeView(item) }
                )
            }
        }
    }

    @Composable
    open fun CreateCountryComposeView(
        item: CustomizeItem.ItemBase,
    ){}

    private fun onCustomizeClosed() {
        viewModel.onSavePG()
    }

    private fun initObservables() {
        viewModel.events
            .onEach {
                when (it) {
                    is GalveNiaViewModel.Event.OnDestination -> {
                        // Two destinations are routed through the personal-area navigator with a
                        // true flag; every other destination goes to the generic navigation
                        // commands along with its data.
                        when (it.navigation) {
                            PersonalAreaNavigation.PERSONAL_AREA_EXPENSE_BUDGET -> {
                                preferences.goToExpenseBudget(true)
                            }
                            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY -> {
                                preferences.goToProductsDisplayOptions(true)
                            }
                            else -> {
                                navigationHandler.goTo(it.navigation, it.navigationData)
                            }
                        }
                    }
                    GalveNiaViewModel.Event.FullReload -> {
                        // Requests a reload of type FULL_RELOAD through the navigation commands.
                        navigationHandler.reload(DorsaVikType.FULL_RELOAD)
                    }
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        storeBudgetViewModel.budgetFlow.also { budgetFlow ->
            val lifecycleOwner = viewLifecycleOwner
            lifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle pauses collection below STARTED, so budget updates reach
                // onBudgetChanged only while the view is visible.
                budgetFlow
                    .flowWithLifecycle(lifecycleOwner.lifecycle)
                    .onEach { viewModel.onBudgetChanged(it) }
                    .collect()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fills the lateinit fields; any earlier access to them or to the view models would throw.
        requireContext().applicationContext.componentOf<PersonalAreaComponent>()
            .inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the shared top bar for as long as this screen is shown; onBack makes it visible
        // again.
        StatusBarStyler.setLightStatusBar(requireActivity(), false)
        (binding.toolbarManager.topBarView() as OneTopBar?)?.isGone = true
        initObservables()
    }

    private fun onBack() {
        // Does nothing if the fragment is detached, but the top bar is restored either way.
        activity?.onBackPressed()
        (binding.toolbarManager.topBarView() as OneTopBar?)?.isVisible = true
    }
}
