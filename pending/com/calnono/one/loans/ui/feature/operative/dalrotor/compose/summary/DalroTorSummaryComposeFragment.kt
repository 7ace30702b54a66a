/*
 * Shows the summary of an early loan amortization inside an operative flow, drawn with Compose.
 * onAttach fills the injected fields from the application component, and the view model and
 * controller are then resolved lazily. UI collects the view model state to draw SummaryView and a
 * two-tab BottomBar. User actions go back to the view model as SummaryAction values. View model
 * events are collected on the view lifecycle: a Navigate event is forwarded to eventHandler, while
 * NavigateToTab, back, and toolbar close all end the operative through controller with an optional
 * navigation target.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import backnavigation.HandlesBack
import app.ui.lifecycle.BackPressHandler
import bottombar.BottomBar
import bottombar.BottomBarItem
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.views.SummaryView
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary.AmortizationSummaryBuilder
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import loan.detail.decorator.LoanCarouselDecorator
import component.ComponentProvider as ComponentHolder
import app.torladex.compose.IconSource
import app.loans.di.LoansInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layouts.ThemedSection
import app.resources5.LocalizedStrings
import localization.R
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import share.ShareableManager
import textutils.asAnnotatedString
import accessibility.toAnnotatedString
import theme.FlameTheme
import com.calnono.one.components.extension.gone
import app.viewmodel2.ViewModelFactory
import drawables.R as DrawablesR

class DalroTorSummaryComposeFragment :
    ComposeFragment(),
    HandlesBack,
    BackPressHandler {
    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var summaryFormatter: LoanCarouselDecorator

    @Inject
    lateinit var progressBarController: FlameProgressBarHolder

    @Inject
    lateinit var eventHandler: ShareableManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var summaryCoordinator: AmortizationSummaryBuilder

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Created lazily with viewModelFactory, so the first access must come after onAttach has
     * injected the factory.
     */
    private val viewModel: DalroTorSummaryComposeViewModel by viewModels { viewModelFactory }

    /**
     * Resolved from the store and default factory returned by cb(), not from this fragment's own
     * viewModelStore.
     */
    private val controller: OperativeController by operativeController(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory },
    )

    /**
     * Back ends the operative with a null fallback, the same path the toolbar close button takes.
     */
    override fun onBackPressed() {
        navigate()
    }

    /**
     * Every caller in this class uses the default, so it always sends OperativeState.Ended(null);
     * tab navigation builds its own Ended instead.
     */
    private fun navigate(fallback: InternalNavigation? = null) {
        controller.endWith(OperativeState.Ended(fallback))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collection runs in viewLifecycleOwner's scope, so it stops when the view is
        // destroyed and restarts with a new view.
        observeEvents()
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()

        // When infoWrapper is null, no screen is tracked; otherwise the amount is sent as its
        // value's toString and its currency symbol, for example "importe" to "1500.0" and "divisa"
        // to "€".
        viewModel
            .infoWrapper
            ?.let {
                analytics.trackScreen(
                    screen = "prestamos_amortizacion_anticipada_resumen",
                    values =
                        mapOf(
                            "importe" to it.selectedAmount.value.toString(),
                            "divisa" to it.selectedAmount.currency.symbol
                        )
                )
            }
    }

    /**
     * The return value is ignored by onViewCreated; null only means the manager's bar is missing
     * or is not a OneTopBar.
     */
    private fun setupToolbar(): OneTopBar? {
        val toolbarManager = this.toolbarManager
        // The progress bar is hidden before the toolbar check, so it is hidden even when
        // setupToolbar returns null.
        progressBarController.progressBar?.gone()
        val toolbar =
            toolbarManager.getBar() as OneTopBar? ?: return null

        with(toolbar) {
            setCloseButtonVisible(visible = false)
            setHelpButtonVisible(visible = false)
            setBackVisible(visible = false)
            setTitle(stringProvider.getString(R.string.summary_toolbar_title))
        }

        // The toolbar's close action ends the operative exactly as a back press does.
        toolbarManager.setClosableMode(this) { navigate() }

        toolbar.focusPrimaryTitleForAccessibility()
        return toolbar
    }

    /**
     * super.onAttach runs first so that requireContext() has a context to return during the
     * lookup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans injector exposed by the application component
        val injector =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? LoansInjector }
                ?: run {
                    // Reached when the application context is not a ComponentHolder or its
                    // component is not a LoansInjector, and error then throws an
                    // IllegalStateException that stops the fragment from attaching.
                    val simpleName = LoansInjector::class.java.simpleName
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
        // ViewModel state
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Main Content
        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .verticalScroll(
                        state = rememberScrollState()
                    )
                    .background(theme.color.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Summary
            ThemedSection(theme = theme) {
                // Rebuilt from the current state on each recomposition of the section, so the view
                // and the share text always match the latest state.
                val summary = buildSummaryModel(state, summaryFormatter, stringProvider, timeManager)
                val isEnabled = state.isEnabled
                val modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(bottom = FlameConfigState.current.spacing.bottomPadding)
                        .focusable()
                        .focusRequester(FocusRequester())
                        .semantics(mergeDescendants = true) {}
                SummaryView(
                    summary,
                    isEnabled,
                    {
                        // The share event is tracked first, then the Share action carries text
                        // built from the same summary that is on screen.
                        analytics.trackEvent("prestamos_amortizacion_anticipada_resumen", "compartir")
                        viewModel.onEvent(SummaryAction.Share(buildShareContent(summary, stringProvider)))
                    },
                    { viewModel.onEvent(SummaryAction.SecondaryButtonClicked) },
                    modifier,
                    theme
                )
            }

            // Bottom navigation, in the same order as the tabs handled by navigateToTab
            BottomBar(
                items =
                    listOf(
                        BottomBarItem(
                            icon = IconSource.Resource(DrawablesR.drawable.ic_global_position_tab),
                            enabled = true,
                            text = getString(R.string.global_position_tab).toAnnotatedString()
                        ),
                        BottomBarItem(
                            icon = IconSource.Resource(DrawablesR.drawable.ic_zenredex_tab),
                            enabled = true,
                            text = getString(R.string.zenredex_tab).toAnnotatedString()
                        )
                    ),
                enabled = true,
                title = StringLoader.getString(R.string.bottom_bar_title).asAnnotatedString(),
                onItemClick = { index: Int -> viewModel.onEvent(SummaryAction.TabSelected(index)) }
            )
        }
    }

    /**
     * Only ViewModelEvent subtypes get through the filter; any other Event emitted on events is
     * dropped here.
     */
    private fun observeEvents() {
        viewModel.events
            .filterIsInstance<DalroTorSummaryComposeViewModel.Event.ViewModelEvent>()
            .onEach(::renderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The index comes from the BottomBar position: 0 gives GLOBAL_POSITION and 1 gives ZENREDEX,
     * while any other index makes the list lookup throw IndexOutOfBoundsException.
     */
    private fun navigateToTab(eventValue: Int) {
        val state: InternalNavigation =
            listOf(CoreNavigation.GLOBAL_POSITION, CoreNavigation.ZENREDEX)[eventValue]
        controller.endWith(OperativeState.Ended(state))
    }

    /**
     * A Navigate event does not end the operative; its value only goes to eventHandler.trackLabel.
     * NavigateToTab is the only event that leaves the flow.
     */
    private fun renderEvent(event: DalroTorSummaryComposeViewModel.Event.ViewModelEvent) {
        when (event) {
            is DalroTorSummaryComposeViewModel.Event.ViewModelEvent.Navigate -> eventHandler.trackLabel(
                event.value
            )
            is DalroTorSummaryComposeViewModel.Event.ViewModelEvent.NavigateToTab -> navigateToTab(
                event.value
            )
        }
    }
}
