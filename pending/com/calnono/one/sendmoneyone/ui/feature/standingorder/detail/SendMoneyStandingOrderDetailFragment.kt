/*
 * Shows the detail of one standing order as a Compose screen, with its dependencies injected from
 * the application component when the fragment attaches. Once the view exists it configures the top
 * bar, listens for error events from the view model and reports a screen view. The UI renders the
 * view model's state as transfer detail plus shortcut buttons, and a shortcut click can log an
 * analytics event before navigating. The metric field is written by screen tracking and read by
 * click tracking, so click events carry an empty metric until both tracked flows have emitted.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.detail

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.toFlameShortcutButtonList
import com.calnono.one.sendmoneyone.ui.feature.common.transaction.compose.SendMoneyTransferDetailView
import com.calnono.one.sendmoneyone.ui.feature.standingorder.detail.SendMoneyStandingOrderDetailViewModel.DetailViewState
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.sendmoney.mapping.NavigationOptionsProvider
import app.common.view.popBackStackIfAdded
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SendMoneyStandingOrderDetailFragment : ComposeFragment(), StoreHolder {

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * This view model is scoped to this fragment, while the user prefs one is scoped to the
     * activity and shared with its other fragments; both lazy delegates need viewModelFactory, so
     * they must not be read before onAttach has injected.
     */
    private val viewModel by viewModels<SendMoneyStandingOrderDetailViewModel> { viewModelFactory }
    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: ErrorHandler


    @Inject
    lateinit var formatter: NavigationOptionsProvider

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Cached from the user prefs in trackScreen and reused in handleOptionClick; stays empty when
     * prefs or their domain are null.
     */
    private var metric: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            .firstOrNull()
        // error() throws IllegalStateException, so attaching fails fast when the bindings are
        // absent.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Smart cast applies here because error() returns Nothing.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All collectors below use the view lifecycle scope, so they are cancelled when the view
        // is destroyed and started again on the next onViewCreated.
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        attachObservers()
        trackScreen()
    }

    private fun trackScreen() {
        // combine emits only after both flows have emitted once, then again on every prefs
        // emission or type change; distinctUntilChanged stops other state changes from repeating
        // the screen event. The state must hold a type by then, or the non-null assertion throws.
        combine(
            userPrefsViewModel.observeGlobalUserPrefs(),
            viewModel.state.map { it.standingOrderType }.distinctUntilChanged()
        ) { userPrefs, standingOrderType ->
            metric = userPrefs?.pgDomain?.metric ?: ""

            tracker.trackScreen(
                SendMoneyTrackerTag.StandingOrder.DETAIL.screenName,
                SendMoneyTrackerTag.StandingOrder.buildParams(
                    metric = metric,
                    standingOrderType = standingOrderType!!.toCoreTrackerTag()
                )
            )
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun attachObservers() {
        viewModel.events
            .onEach(::handleEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only ShowError is handled; the fragment itself is passed to the error handler together with
     * the event's code.
     */
    private fun handleEvents(event: SendMoneyStandingOrderDetailViewModel.DetailEvents) = when (event) {
        is SendMoneyStandingOrderDetailViewModel.DetailEvents.ShowError -> errorHandler.showGenericError(this, event.errorCode)
    }

    /**
     * When the manager has no top bar, nothing is configured and null is returned.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.getTopBar()?.apply {
            configure()
            setTitle(getString(ResourceIds2.standingOrderDetailTitle))
            topBarManager.setBackAction(this@SendMoneyStandingOrderDetailFragment) {
                // Pops only while the fragment is added, so a late back press does not act on a
                // detached fragment.
                popBackStackIfAdded()
            }
        }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Remembers the last seen state so a change can be detected; starting from the empty state
        // makes the first real state count as a change.
        var state by remember { mutableStateOf(DetailViewState.empty()) }
        val currentState = viewModel.state.collectAsStateWithLifecycle().value

        if (currentState != state) {
            // Moves accessibility focus to the top bar title whenever the content changes
            LaunchedEffect(Unit) { topBarManager.getTopBarReference().get()?.setTitleAccessibilityFocus() }
            state = currentState
        }

        SendMoneyTransferDetailView(
            detail = currentState.getTransferDetail(),
            shortcuts = currentState.getNavigationOptions().toFlameShortcutButtonList(
                formatter = formatter,
                onOptionClick = { option -> handleOptionClick(currentState, option) }
            )
        )
    }

    /**
     * The click is tracked only when both the standing order type and an action name exist;
     * navigation happens in every case, even with a null type.
     */
    private fun handleOptionClick(state: DetailViewState, option: NavigationOption) {
        state.getStandingOrderType()?.let { standingOrderType ->
            getActionName(option)?.let { actionName ->
                tracker.trackEvent(
                    SendMoneyTrackerTag.StandingOrder.DETAIL.screenName,
                    SendMoneyTrackerTag.StandingOrder.Event.CLICK_SHORTCUT.eventName,
                    SendMoneyTrackerTag.StandingOrder.buildEventParams(
                        metric,
                        TrackerTag.clickFormat(actionName),
                        standingOrderType.toCoreTrackerTag()
                    )
                )
            }
        }

        navigator.goTo(option.navigation, state.getStandingOrderType())
    }

    /**
     * Only the remove and edit navigations map to action names; any other option navigates without
     * a click event.
     */
    private fun getActionName(option: NavigationOption): String? =
        when (option.navigation) {
            SendMoneyNavigation.SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC -> "delete"
            SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC -> "edit"
            else -> null
        }
}
