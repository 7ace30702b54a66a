/*
 * Shows a Compose screen of BLIK shortcuts and turns each tapped shortcut into logging, analytics
 * and navigation. onAttach injects dependencies from the application's component. The view model
 * is built by the injected factory, so that injection has to happen before the view model is first
 * touched. UI renders the view model's state. onViewCreated starts the view model, sets up the
 * toolbar and collects one-off effects, which handleEvent turns into navigation or a modal. Every
 * analytics call here uses the same screen path.
 */
package com.calnono.one.pl.blik.ui.features.shortcuts

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.usecase.ShortcutOption
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.shortcuts.event.BlikShortcutsViewEvent
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.dialogs.ModalSheetHelper
import app.common.view.popBackStackIfAdded
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import resources.StringResources
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

internal class BlikShortcutsFragment : ComposeFragment(), BackPressHandler, StoreHolder {

    /**
     * Used only as the factoryProducer for viewModel, so it must be injected before viewModel is
     * first read.
     */
    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var blikNavigator: InternalNavigator

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Lazy delegate scoped to this fragment; the factory is read on first access. Any access
     * before onAttach has run inject would fail on the uninitialized lateinit presenter.
     */
    private val viewModel by viewModels<BlikShortcutsViewModel>(factoryProducer = { presenter })

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes BlikShortcutsView on each new state, and collection pauses while the
        // lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        BlikShortcutsView(
            state = state,
            onShortcutClick = ::onShortcutClick
        )
    }

    /**
     * Back presses from the toolbar are handled separately through setBackListener in
     * setupToolbar, which leads to onBackClicked.
     */
    override fun handlesBackPress() = false

    /**
     * Most branches log, send a click event under SCREEN_PATH and then navigate. BlikSettings is
     * the exception: it navigates without logging or analytics.
     */
    private fun onShortcutClick(shortcut: ShortcutOption) {
        when (shortcut) {
            ShortcutOption.OtherSettings -> {
                Logger.logInfo("[BLIK_SHORTCUTS] Other BLIK settings button")
                analytics.trackEvent(
                    screenPath = SCREEN_PATH,
                    eventInfo = SHORTCUT_OTHER
                )

                blikNavigator.openOtherBlikSettings()
            }
            ShortcutOption.BlikSettings -> {
                navigator.goTo(BlikNavigation.BLIK_SETTINGS)
            }
            ShortcutOption.WithoutCode -> {
                Logger.logInfo("[BLIK_SHORTCUTS] Shopping without code button")
                analytics.trackEvent(
                    screenPath = SCREEN_PATH,
                    eventInfo = SHORTCUT_CODELESS_PURCHASE
                )

                navigator.goTo(BlikNavigation.BLIK_ALIAS_LIST)
            }
            ShortcutOption.ContactlessPayments -> {
                Logger.logInfo("[BLIK_SHORTCUTS] BLIK contactless payments settings button")
                analytics.trackEvent(
                    screenPath = SCREEN_PATH,
                    eventInfo = SHORTCUT_CONTACTLESS_PAYMENTS
                )

                // Unlike the other branches, this one does not navigate here. It hands off to the
                // view model, and handleEvent is where contactless-related effects lead to
                // activation, settings or a rooted-device modal.
                viewModel.onBlikContactlessPaymentsSettingsClick()
            }
            ShortcutOption.Cheque -> {
                Logger.logInfo("[BLIK_SHORTCUTS] BLIK cheques button")
                analytics.trackEvent(
                    screenPath = SCREEN_PATH,
                    eventInfo = SHORTCUT_CHEQUE
                )

                blikNavigator.openCheques()
            }
            ShortcutOption.DailyLimits -> {
                Logger.logInfo("[BLIK_SHORTCUTS] BLIK limits button")
                analytics.trackEvent(
                    screenPath = SCREEN_PATH,
                    eventInfo = SHORTCUT_LIMITS
                )

                blikNavigator.openTransactionLimits()
            }
            ShortcutOption.PhoneTransfer -> {
                Logger.logInfo("[BLIK_SHORTCUTS] Transfer to phone settings button")
                analytics.trackEvent(
                    screenPath = SCREEN_PATH,
                    eventInfo = SHORTCUT_TRANSFER_TO_PHONE
                )

                blikNavigator.openTransferToPhone()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The BLIK component is exposed by the application context
        val blikComponent = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider, or its
                // component is not a BlikComponent. error then throws IllegalStateException, and
                // the attach fails.
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject field of this fragment, including the store required by StoreHolder.
        blikComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the screen is logged and tracked again whenever the view
        // is recreated, for example after coming back from the back stack.
        Logger.logMessage("[BLIK_SHORTCUTS] Loaded shortcuts BLIK screen")
        analytics.trackScreen(SCREEN_PATH)

        // Also called once per view creation, not once per fragment instance.
        viewModel.onInit()

        setupToolbar()

        // Launched in the view's scope, so collection is cancelled when the view is destroyed.
        // flowWithLifecycle also stops collecting below STARTED and restarts it when the view
        // becomes visible again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // Uses the same string as the toolbar title, so accessibility services announce the pane
        // with the visible title.
        view.setAccessibilityPaneTitle(getString(StringResources.blikShortcutsTitle))
    }

    private fun handleEvent(event: BlikShortcutsViewEvent) {
        when (event) {
            BlikShortcutsViewEvent.ActivateBlikContactless -> {
                navigator.goTo(BlikNavigation.BLIK_CONTACTLESS_ACTIVATION)
            }
            BlikShortcutsViewEvent.RootedDeviceError -> {
                ModalSheetHelper.showModal(this)
            }
            BlikShortcutsViewEvent.BlikContactlessSettings -> {
                blikNavigator.openContactlessSettings()
            }
        }
    }

    /**
     * If the manager has no toolbar, only closable mode is applied. No title is set and no back
     * listener is registered, so onBackClicked is never reached.
     */
    private fun setupToolbar() = with(toolbarManager) {
        applyClosableMode()
        toolbar?.let { toolbar ->
            toolbar.applyColors()
            toolbar.setTitle(getString(StringResources.blikShortcutsTitle))
            toolbar.setCloseButtonVisible(false)
            // Registered with this fragment as owner; the listener is the only caller of
            // onBackClicked.
            setBackListener(this@BlikShortcutsFragment) { onBackClicked() }
        }
    }

    private fun onBackClicked() {
        Logger.logInfo("[BLIK_SHORTCUTS] Back button")
        analytics.trackEvent(
            screenPath = SCREEN_PATH,
            eventInfo = BACK_BUTTON_CLICK
        )

        popBackStackIfAdded()
    }

    companion object {
        /**
         * Shared by trackScreen and every trackEvent call. The constants below are the event names
         * sent with it.
         */
        private const val SCREEN_PATH = "/blik/shortcuts"
        private const val BACK_BUTTON_CLICK = "click_back"
        private const val SHORTCUT_LIMITS = "click_shortcut_transaction_limits"
        private const val SHORTCUT_OTHER = "click_shortcut_other"
        private const val SHORTCUT_CHEQUE = "click_shortcut_blik_cheque"
        private const val SHORTCUT_CONTACTLESS_PAYMENTS = "click_shortcut_contactless_payments"
        private const val SHORTCUT_CODELESS_PURCHASE = "click_shortcut_codeless_purchase"
        private const val SHORTCUT_TRANSFER_TO_PHONE = "click_shortcut_transfer_to_mobile"
    }
}
