/*
 * Shows the BLIK shortcuts screen in Compose and turns the user's choices into navigation.
 * Dependencies are injected in onAttach from the application's component provider, and the view
 * model is then built through the injected factory. UI renders the view model's state and sends
 * each click to onShortcutClick. Most options navigate straight away, but the contactless option
 * goes through the view model, which answers with one-off events that handleEvent turns into
 * navigation or a modal sheet.
 */
package com.calnono.one.pl.blik.ui.featuresv2.shortcuts

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.ColorIds
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.usecase.ShortcutOption
import com.calnono.one.pl.blik.ui.features.shortcuts.BlikShortcutsView
import com.calnono.one.pl.blik.ui.features.shortcuts.BlikShortcutsViewState
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.blik.ui.featuresv2.shortcuts.event.BlikV2ShortcutsViewEvent
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.dialogs.ModalSheetHelper
import app.common.view.getColorCompat
import app.common.view.popBackStackIfAdded
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.lifecycle.BackPressHandler
import app.logging3.Logger2
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

internal class BlikV2ShortcutsFragment :
    ComposeFragment(),
    BackPressHandler, StoreHolder {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var helper: AnalyticsTracker

    @Inject
    internal lateinit var shortcutHandler: BlikNavigator

    /**
     * Returning false means this fragment never takes over back presses; the toolbar back button
     * is wired separately in setupTopBar.
     */
    override fun handlesBackPress() = false

    /**
     * The delegate is lazy, so the factory is read only on first access (in onViewCreated or UI).
     * That happens after onAttach has injected it; any earlier access would throw because the
     * lateinit factory is not yet set.
     */
    private val viewModelDelegate by viewModels<BlikV2ShortcutsViewModel> { factory }

    /**
     * Every ShortcutOption branch is handled, so the when must cover any new option. Most branches
     * go straight to a fixed BlikNavigation route, while WithoutCode and BlikSettings go through
     * the BLIK navigator.
     */
    private fun onShortcutClick(setting: ShortcutOption) {
        when (setting) {
            ShortcutOption.DailyLimits -> {
                Logger2.logInfo("[BLIK_SHORTCUTS] BLIK limits button")
                navigator.goTo(BlikNavigation.BLIK_LIMITS_SETTINGS)
            }
            ShortcutOption.PhoneTransfer -> {
                Logger2.logInfo("[BLIK_SHORTCUTS] Transfer to phone settings button")
                navigator.goTo(BlikNavigation.BLIK_PHONE_TRANSFER_SETTINGS)
            }
            ShortcutOption.OtherSettings -> {
                Logger2.logInfo("[BLIK_SHORTCUTS] Other BLIK settings button")
                navigator.goTo(BlikNavigation.BLIK_OTHER_SETTINGS)
            }
            ShortcutOption.WithoutCode -> {
                Logger2.logInfo("[BLIK_SHORTCUTS] Shopping without code button")
                shortcutHandler.openNoCodePayments()
            }
            ShortcutOption.Cheque -> {
                Logger2.logInfo("[BLIK_SHORTCUTS] BLIK cheques button")
                navigator.goTo(BlikNavigation.BLIK_CHECKS)
            }
            ShortcutOption.BlikSettings -> {
                shortcutHandler.openBlikSettings()
            }

            ShortcutOption.ContactlessPayments -> {
                Logger2.logInfo("[BLIK_SHORTCUTS] BLIK contactless payments settings button")
                // No navigation happens here: the view model picks the outcome and sends it back
                // as an event, which handleEvent acts on.
                viewModelDelegate.onBlikContactlessPaymentsSettingsClick()
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection runs only while the lifecycle is at least STARTED, and each new state value
        // recomposes the view.
        val state = unwrapState(viewModelDelegate.state.collectAsStateWithLifecycle())
        BlikShortcutsView(state, ::onShortcutClick)
    }

    private fun unwrapState(state: State<BlikShortcutsViewState>): BlikShortcutsViewState = state.value

    /**
     * Handles one-off events from the view model, which all follow the contactless shortcut.
     * Depending on the event it opens activation, opens settings, or blocks the user.
     */
    private fun handleEvent(it: BlikV2ShortcutsViewEvent) {
        when (it) {
            BlikV2ShortcutsViewEvent.NavigateToActivateBlikContactless -> {
                navigator.goTo(BlikNavigation.BLIK_CONTACTLESS_ACTIVATION)
            }
            BlikV2ShortcutsViewEvent.NavigateToBlikContactlessSettings -> {
                navigator.goTo(BlikNavigation.BLIK_CONTACTLESS_SETTINGS)
            }
            BlikV2ShortcutsViewEvent.RootedDeviceError -> {
                // On the rooted-device event the user gets a modal sheet and no contactless screen
                // is opened.
                ModalSheetHelper.showModal(this)
            }
        }
    }

    private fun setupTopBar() {
        topBarManager.run {
            // Closable mode is set even when topBar is null; in that case the colour, title and
            // back listener below are skipped.
            setClosableMode()
            topBar?.run {
                setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
                setTitle(getString(ResourceIds2.blikShortcutsTitle))
                setCloseButtonVisible(false)
                // The back listener is bound to this fragment, and popBackStackIfAdded pops only
                // while the fragment is still added.
                setBackClickListener(this@BlikV2ShortcutsFragment) {
                    Logger2.logInfo("[BLIK_SHORTCUTS] Back button")
                    popBackStackIfAdded()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the BLIK injector exposed by the application's component provider
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? BlikComponent }
        // This fails fast when the application context is not a ComponentProvider or its component
        // is not a BlikComponent. Without it, the lateinit fields would fail later and less
        // clearly.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[BLIK_SHORTCUTS] Loaded shortcuts BLIK screen")
        // onInit runs each time a view is created, including when the fragment comes back from the
        // back stack with a new view.
        viewModelDelegate.onInit()
        setupTopBar()
        // Events are collected in the view's scope, so collection ends when the view is destroyed.
        // flowWithLifecycle also pauses it below STARTED, so no navigation is attempted while the
        // screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelDelegate.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    handleEvent(it)
                }
        }
        // The pane title reuses the toolbar title, so accessibility services announce the same
        // name the top bar shows.
        view.setAccessibilityPaneTitle(getString(ResourceIds2.blikShortcutsTitle))
    }
}
