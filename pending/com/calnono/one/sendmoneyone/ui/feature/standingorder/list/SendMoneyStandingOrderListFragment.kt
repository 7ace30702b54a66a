/*
 * Shows the list of standing orders as a Compose screen. The screen is driven by a view model's
 * state flow and its one-off events. Dependencies are injected in onAttach, before any view-model
 * delegate is read, because both factory lambdas use viewModelFactory. UI collects the state,
 * shows or hides the loader when isLoading changes, and passes tab and search actions to the view
 * model. It also logs an analytics event for each user action. onViewCreated logs the screen view
 * on each user-prefs emission, sends view-model events to navigation or the error display, and
 * then sets up the toolbar.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose.SendMoneyRegularTransferSheet
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose.SendMoneyStandingOrderView
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import injection.config.fetchComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import theme.FlameTheme
import com.calnono.one.sendmoneyone.ui.tag.Home

class SendMoneyStandingOrderListFragment : ComposeFragment() {

    /**
     * Scoped to this fragment, whereas userPrefsViewModel is scoped to the activity. Both
     * delegates build their instance on first access through viewModelFactory, so neither may be
     * touched before onAttach has injected it.
     */
    private val viewModel: SendMoneyStandingOrderListViewModel by viewModels { viewModelFactory }
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceResolver: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var eventDispatcher: SendMoneyFragmentNavigator

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * setNoActionMode returns a nullable value, so when it yields null the apply block is skipped
     * and the toolbar keeps its previous title and back button.
     */
    private fun setupToolbar() = topBarManager.setNoActionMode()?.apply {
        applyThemeColors()
        setTitle(getString(ResourceIds2.str_sendMoneyToolbarTitle))
        setBackVisible(true)
    }

    /**
     * Called from UI through a LaunchedEffect, so it runs each time isLoading changes, not on
     * every recomposition.
     */
    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingFragmentManager.showFlameLoading(
                this@SendMoneyStandingOrderListFragment,
                loadingRef = Home.SCREEN_LOADER.tag
            )
        } else {
            loadingFragmentManager.hideLoading(this@SendMoneyStandingOrderListFragment)
            // Once loading ends, accessibility focus moves to the toolbar title; if the reference
            // yields null, focus is left where it was.
            topBarManager.getTopBarReference().get()?.setTitleAccessibilityFocus()
        }
    }

    /**
     * Used as an expression without an else branch, so the compiler requires every event type to
     * be covered, and any new event type must get a branch here.
     */
    private fun handleStandingOrderEvent(event: SendMoneyStandingOrderListEvent) = when (event) {
        SendMoneyStandingOrderListEvent.GoToStandingOrdersDetail -> eventDispatcher.navigateToStandingOrderDetail()
        is SendMoneyStandingOrderListEvent.StandingOrdersServiceError -> errorHandler.showGenericError(
            this,
            event.errorMessage
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val gpType by viewModel.gpType.collectAsStateWithLifecycle()

        // Keyed on isLoading, so the effect restarts only when the flag flips, for example false
        // to true shows the loader once and true to false hides it once.
        LaunchedEffect(state.isLoading) { updateLoading(state.isLoading) }

        // Opening the sheet logs NEW_TRANSFER, and tapping an item calls that item's own listener
        // with its id, which does nothing when the listener is null, then logs DETAILS. Each log
        // carries gpType and the selected tab's name in lower case.
        SendMoneyStandingOrderView(
            state = state,
            onTabSelected = viewModel::updateSelectedStandingOrderTab,
            onSearchActionClick = viewModel::searchStandingOrders,
            onRegularTransferClick = {
                SendMoneyRegularTransferSheet {
                    // Only the navigation name "SEND_MONEY_NATIONAL_TRANSFER" counts as an
                    // external transfer; every other option in the sheet is logged as internal.
                    val event = when (it.navigation.navigationName) {
                        "SEND_MONEY_NATIONAL_TRANSFER" -> SendMoneyTrackerTag.StandingOrder.Event.NEW_EXTERNAL_TRANSFER
                        else -> SendMoneyTrackerTag.StandingOrder.Event.NEW_INTERNAL_TRANSFER
                    }
                    tracker.trackEvent(
                        SendMoneyTrackerTag.StandingOrder.HOME.screenName,
                        event.eventName,
                        SendMoneyTrackerTag.StandingOrder.buildParams(
                            gpType,
                            event.eventLabel,
                            state.selectedTab.name.lowercase()
                        )
                    )
                    // Navigation happens after the event is logged, so the log records the tab
                    // that was selected when the option was picked.
                    navigator.goTo(it.navigation)
                }.showIn(childFragmentManager)

                val event = SendMoneyTrackerTag.StandingOrder.Event.NEW_TRANSFER
                tracker.trackEvent(
                    SendMoneyTrackerTag.StandingOrder.HOME.screenName,
                    event.eventName,
                    SendMoneyTrackerTag.StandingOrder.buildParams(
                        gpType,
                        event.eventLabel,
                        state.selectedTab.name.lowercase()
                    )
                )
            },
            onStandingOrderClick = {
                it.itemClickListener?.invoke(it.id)
                val event = SendMoneyTrackerTag.StandingOrder.Event.DETAILS
                tracker.trackEvent(
                    SendMoneyTrackerTag.StandingOrder.HOME.screenName,
                    event.eventName,
                    SendMoneyTrackerTag.StandingOrder.buildParams(
                        gpType,
                        event.eventLabel,
                        state.selectedTab.name.lowercase()
                    )
                )
            },
            theme = theme
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so requireContext cannot throw here, and injection finishes
        // before any lateinit field or view model is used.
        requireContext()
            .applicationContext
            .fetchComponent<SendMoneyFragmentInjector>()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission logs the screen view again, taking gpType from the metric of the pair's
        // first element and the tab from the view model's current state. The collection is bound
        // to the view lifecycle, so it stops when the view is destroyed and starts again with a
        // new view.
        userPrefsViewModel.observePrinoMex()
            .onEach {
                tracker.trackScreen(
                    SendMoneyTrackerTag.StandingOrder.HOME.screenName,
                    SendMoneyTrackerTag.StandingOrder.buildParams(
                        gpType = it.first.type.metric,
                        tab = viewModel.state.value.selectedTab.name.lowercase()
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.onEach { handleStandingOrderEvent(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Configured on every view creation, so the title and back button are set again after the
        // view is recreated.
        setupToolbar()
    }
}
