/*
 * Shows a Compose list of accounts from an activity-scoped view model and lets the user toggle
 * each account's visibility or reveal hidden ones. A toggle updates that view model and then asks
 * the shared switches view model to reload destination accounts. The shared view model's loading
 * and event flows are observed for the view's lifetime; events become a loader change plus a
 * modal, a step forward, or error handling. Injection in onAttach must finish before any view
 * model is touched, because both activity view models are built with the injected factory. The top
 * bar and screen tracking are reapplied on every resume.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneySelectionAccountView
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.Event
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.State
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.SwitchesOneSharedViewModel
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sendmoney.mapping.AccountTextFormatter
import ui.modalsheet.GenericModalHost
import modalsheet.ModalSheetConfigs
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.transfer.options.ResourceProvider
import res.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.util.android.TimestampHolder
import app.viewmodel2.ViewModelFactory
import views.setGone

internal class SwitchesOneOriginFragment :
    ComposeFragment(),
    ApiComponent,
    ResourceProvider,
    GenericModalHost {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    override lateinit var accountTextFormatter: AccountTextFormatter

    /**
     * Built from the activity's view model store and default factory, so it belongs to the
     * activity rather than to this fragment.
     */
    override val operativeView: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Activity-scoped, so other fragments of the same activity share it; the first access needs
     * viewModelFactory, which is only set after injection in onAttach.
     */
    private val sharedViewModel: SwitchesOneSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Also activity-scoped, so its account state outlives this fragment; that is why it is reset
     * explicitly on destroy and on Back.
     */
    private val flameViewModel: FlameBadgeDecoration by activityViewModels { viewModelFactory }

    private fun handleLoadings(switchesOneState: State) {
        if (switchesOneState.showLoading) {
            operativeView.showSimpleLoading()
        } else {
            operativeView.hideLoading()
        }
    }

    /**
     * The exit action only opens a modal; tracking FINISH and ending the operative with Abandon
     * happen only when its primary button is pressed.
     */
    private fun configureTopBar() {
        with(topBarManager) {
            progressBarHolder.progressBar?.let { setGone(it) }
            setupTopBar(
                this@SwitchesOneOriginFragment,
                title = localizedStrings.getString(ResourceIds2.topBarTitle),
                rightText = resolveString(ResourceIds2.exitText),
                rightContentDescription = localizedStrings.getString(ResourceIds2.exitText),
                onRightClicked = {
                    showModal(
                        config = ModalSheetConfigs.Exit.Default,
                        primaryButtonListener = {
                            analyticsTracker.trackEvent(
                                screenName = SendMoneyTrackerTag.SwitchesOperative
                                    .SEND_MONEY_SWITCH_ORIGIN_ACCOUNT.screenName,
                                eventName = SendMoneyTrackerTag.SwitchesOperative.Event
                                    .FINISH.eventName,
                            )
                            operativeView.endWith(OperativeState.Abandon())
                        },
                    )
                },
            )
        }
    }

    private fun getEvents(event: Event) {
        // Any event first clears the loader, so even Idle hides a loading indicator left showing.
        handleLoadings(State(false))
        when (event) {
            is Event.Back -> {
                // Clears the shared account state before the cancel modal opens.
                flameViewModel.reset()
                showModal(config = ModalSheetConfigs.Cancel.Default)
            }

            is Event.Next -> operativeView.next()
            is Event.Error -> errorHandler.handleError(this, event.error)
            is Event.Idle -> Unit
        }
    }

    private fun updateAccountVisibility(
        index: Int,
        isVisibleAccount: Boolean,
    ) {
        flameViewModel.setAccountVisibility(index, isVisibleAccount)
        // Reloads through the shared view model after each visibility change, so destination data
        // follows the new visibility.
        sharedViewModel.loadDestinationAccounts()
    }

    private fun onAccountToggled(
        index: Int,
        isVisibleAccount: Boolean,
    ) {
        // Ignores taps that arrive within 450 ms of the previous accepted one.
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
            // Stored before the update runs, so taps that arrive during the update are already
            // filtered.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            updateAccountVisibility(index, isVisibleAccount)
        }
    }

    private fun toggleHiddenAccounts(showHiddenAccounts: Boolean) {
        // Reloads whichever way the switch goes; only revealing hidden accounts is tracked.
        flameViewModel.loadDestinationAccounts()
        if (showHiddenAccounts) {
            analyticsTracker.trackEvent(
                screenName = SendMoneyTrackerTag.SwitchesOperative
                    .SEND_MONEY_SWITCH_ORIGIN_ACCOUNT.screenName,
                eventName = SendMoneyTrackerTag.SwitchesOperative.Event
                    .VIEW_HIDDEN_ACCOUNTS.eventName,
            )
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collected only while the lifecycle is at least STARTED, and each emission recomposes the
        // list.
        val accounts by flameViewModel.accountStateFlow.collectAsStateWithLifecycle()
        SendMoneySelectionAccountView(
            accounts,
            DrawableIds.selectionIcon,
            ResourceIds2.selectionTitle,
            ::onAccountToggled,
            ::toggleHiddenAccounts,
        )
    }

    /**
     * Both collections run in the view lifecycle scope, so they stop when the view is destroyed.
     * viewLifecycleOwner is only available once the view exists, which is why this runs from
     * onViewCreated.
     */
    private fun attachObservers() {
        sharedViewModel.loadingStateFlow
            .onEach { handleLoadings(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sharedViewModel.eventsFlow
            .onEach { getEvents(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName}" +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    SendMoneyFragmentInjector::class.java.simpleName + ">()`.",
            )
        // Fills every lateinit field. If no component from the application context implements the
        // injector, the exception above is thrown instead.
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are re-attached for each new view, because the old view's scope has already
        // cancelled the previous ones.
        attachObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-scoped state that would otherwise survive this fragment.
        flameViewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so returning to this screen restores its top bar after another
        // screen has changed it.
        configureTopBar()
        analyticsTracker.trackScreen(
            screenName = SendMoneyTrackerTag.SwitchesOperative
                .SEND_MONEY_SWITCH_ORIGIN_ACCOUNT.screenName,
        )
        // Refreshes the account state every time the fragment comes back to the foreground.
        flameViewModel.refresh()
    }
}
