/*
 * Shows the owed-bills screen in Compose and sets up the app's top bar for it. onAttach takes a
 * TorlaDexInjector from the application component and fills the four injected fields. This must
 * happen before the lazily built view model or the toolbar setup reads them. UI draws one
 * OweDetailAssetsItemContent from localized strings, and onViewCreated sets the top bar's title,
 * accessibility focus, drawer action and search action.
 */
package com.calnono.one.torladex.ui.feature.owedetail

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
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import torladex.di.TorlaDexInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources.R
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import views.OweDetailAssetsItemContent

/**
 * Compose screen for owed details. Its dependencies come from the application component in
 * onAttach, so the application must expose a TorlaDexInjector.
 */
class TorlaDexOweDetailFragment: ComposeFragment() {

    @Inject lateinit var stringLoader: LocalizedStrings

    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var topBarManager: OneTopBarManager

    @Inject lateinit var globalNavigator: GlobalNavigator

    /**
     * Built on first access through viewModelFactory, so it must not be read before onAttach has
     * injected the factory; the viewModels delegate scopes it to this fragment.
     */
    private val viewModel: TorlaDexSavingsViewModel by viewModels { viewModelFactory }

    /**
     * A getter rather than a stored value, so each read returns the view model's current
     * filterState.
     */
    private val filterState get() = viewModel.filterState

    override fun onAttach(context: Context) {
        // super.onAttach runs first so that requireContext below has a context to return.
        super.onAttach(context)
        // Finds the feature component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TorlaDexInjector }
            ?: run {
                // Reached when the application is not a ComponentProvider or its component is not
                // a TorlaDexInjector; error throws IllegalStateException, so attach fails rather
                // than leaving the lateinit fields unset.
                val simpleName = TorlaDexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {

        val owedTitle = getString(R.string.financial_health_bills_owed_title)
        val owedAmount = getString(R.string.financial_health_bills_owed_ammount)
        val owedValue = filterState?.getRequestParams()?.getSavingsCurrentMonth()

        OweDetailAssetsItemContent(
            title = owedTitle,
            value = owedAmount,
            openTorlaDexOweDetailClick = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * setDrawerMenuMode may return null, and then the apply block is skipped, so no title or
     * listeners are set.
     */
    private fun setupToolbar() = topBarManager.setDrawerMenuMode()?.apply {
        setTitle(stringLoader.getString(R.string.financial_health_bills_owed_title_text_amount))
        // The same string serves as both the visible and the accessibility title, and focus then
        // moves to that title.
        setAccessibilityTitle(stringLoader.getString(R.string.financial_health_bills_owed_title_text_amount))
        focusPrimaryTitleForAccessibility()
        setOnDrawerClickListener { topBarManager.reset() }
        setOnSearchClickListener {
            globalNavigator.goTo(
                CoreNavigation.GLOBAL_SEARCH,
                ContextualisedSearchData(ContextualisedSearchScreenType.FINANCIAL_HEALTH)
            )
        }
    }
}
