/*
 * Shows a savings detail screen built with Compose and sets up the app's top bar with a title and
 * a search action. Dependencies are injected from the application's TorlaDexInjector in onAttach,
 * which runs before the view is created. That way the lazily built view model and the top bar
 * manager are ready when onViewCreated configures the toolbar and UI composes the content. Tapping
 * search opens global search in the financial health context.
 */
package com.calnono.one.torladex.ui.feature.savingsdetail

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.torladex.ui.feature.savings.TorlaDexSavingsViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import content.FinancialHealthSavingsDetailAssetsItemContent
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import torladex.di.TorlaDexInjector
import torladex.state.TorlaDexFilterState
import theme.FlameTheme
import component.findDependency

import javax.inject.Inject

class TorlaDexSavingDetailFragment : ComposeFragment() {

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access through the injected factory, so it must not be touched
     * before onAttach has run the injection.
     */
    private val viewModel by viewModels<TorlaDexSavingsViewModel>(
        factoryProducer = { viewModelFactory }
    )
    /**
     * Read from the view model on each access rather than cached.
     */
    private val savingsState: TorlaDexFilterState?
        get() = viewModel.filterState

    @Composable
    override fun UI(flameTheme: FlameTheme) {
        // Both strings come from the static StringLoader, not the injected stringLoader that the
        // toolbar uses.
        val title = StringLoader.getString(ResourceIds2.savingsDetailTitle)
        val subtitle = StringLoader.getString(ResourceIds2.savingsDetailSubtitle)
        // The current-month savings values are read, but the content is given no values
        savingsState?.requestParams?.savingsCurrentMonth
        savingsState?.requestParams?.savingsCurrentMonth
        FinancialHealthSavingsDetailAssetsItemContent(
            title,

            subtitle,
            null, null
        )
    }

    /**
     * If setDrawerMenuMode returns no bar, nothing is configured and null is returned. The same
     * resource supplies both the visible and the accessibility title.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.setDrawerMenuMode().apply {
        this?.let {
            with(it) {
                setTitle(stringLoader.getString(ResourceIds2.savingsToolbarTitle))
                setAccessibilityTitle(stringLoader.getString(ResourceIds2.savingsToolbarTitle))
                enableSearch()
                setOnSearchClickListener { view: View -> onSearchClick(view) }
            }
        }
    }

    /**
     * The clicked view is not used, so every click leads to the same search.
     */
    private fun onSearchClick(view: View) =
        navigateToGlobalSearch()

    private fun navigateToGlobalSearch() {
        globalNavigator.goTo(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.FINANCIAL_HEALTH)
        )
    }

    /**
     * Injection comes after super.onAttach so that the context is attached and requireContext
     * succeeds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireContext().applicationContext.findDependency<TorlaDexInjector>()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
    }
}
