/*
 * Runs the destination-account step of a switch transfer inside a stepper flow: it draws a Compose
 * account list and passes the user's choices to a fragment-scoped view model. Dependencies are
 * injected in onAttach from the application's component, before any lifecycle callback or
 * composable reads the lateinit fields. Each resume shows the progress bar, sets up the top bar,
 * tracks the screen and asks the view model to refresh. One-off view model events are collected on
 * the view lifecycle: success moves the operative to the next step, and a service error shows the
 * global error screen. Leaving needs a confirmation and then abandons the operative; changing the
 * origin card resets it.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import app.stepper.Step
import app.stepper.StepCause
import app.transfer.options.ResourceProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.viewmodel2.ViewModelFactory
import app.common.view.setVisible
import app.util.android.TimestampHolder
import app.resources5.LocalizedStrings
import localization.StringIds
import component.ComponentProvider
import res.DrawableIds
import progressbar.holder.FlameProgressBarHolder
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneySelectedAccountCardView
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneySelectionAccountView
import analytics2.AnalyticsTracker
import modalsheet.GenericModalManager
import theme.FlameTheme
import modalhost.GenericModal
import ui.modalsheet.GenericModalHost
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination.DestinationEvent.DestinationOk
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination.DestinationEvent.ServiceError

class SwitchesOneDestinationFragment : ComposeFragment(), Step, GenericModalHost,
    ResourceProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var progressBarProvider: FlameProgressBarHolder
    @Inject
    override lateinit var resourceProvider: LocalizedStrings
    @Inject
    lateinit var errorHandler: GlobalErrorHandler
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    override lateinit var modalManager: GenericModalManager

    /**
     * Scoped to the activity's ViewModelStore, so every step hosted in that activity shares one
     * controller instance.
     */
    override val operativeController: OperativeView by operativeViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Scoped to this fragment; the factory lambda reads viewModelFactory lazily, so the first
     * access must come after onAttach has injected it.
     */
    private val viewModel: SwitchesOneDestinationViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Injection must finish here, because onResume, onViewCreated and UI all read the injected
     * fields. If the application context offers no SendMoneyFragmentInjector component, error
     * throws IllegalStateException and attaching fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is SendMoneyFragmentInjector } as? SendMoneyFragmentInjector
            ?: error(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        setVisibleProgressBar()
        topBarManager.setupTopBar(
            fragment = this,
            title = resourceProvider.getString(StringIds.switchesTitle),
            subtitle = resolveText(StringIds.switchesDestinationSubtitle),
            navRoute = resourceProvider.getString(StringIds.switchesDestinationSubtitle),
            confirmLeave = { confirmLeave() }
        )
        // Runs on every resume, not only on first display, so returning to this step is tracked
        // again.
        tracker.trackScreen(SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_RECIPIENT_ACCOUNT.screenName)
        viewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again in onViewCreated for a new view.
        viewModel.events.onEach { event ->
            getEvents(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only the primary button callback ends the operative.
     */
    private fun confirmLeave() = showGenericDialog(
        this,
        GenericModal.Type.EXIT_OPERATIVE,
        onPrimaryButtonClick = { finishOperative() })

    /**
     * If the holder exposes no progress bar, the safe call does nothing.
     */
    private fun setVisibleProgressBar() = progressBarProvider.progressBar?.setVisible()

    private fun finishOperative() {
        tracker.trackEvent(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_ORIGIN_ACCOUNT.screenName,
            SendMoneyTrackerTag.SwitchesOperative.Event.FINISH.eventName
        )
        // Ends the whole operative with an Abandon cause rather than stepping back.
        operativeController.endWith(
            StepCause.Abandon()
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle()
        SendMoneySelectionAccountView(
            state = state.value,
            iconServicesResId = DrawableIds.switchesServicesIcon,
            descriptionServicesResId = StringIds.switchesDestinationDescription,
            onAccountSelected = { accountPosition, isSelected ->
                selectAccountDebounced(accountPosition, isSelected)
            },
            switchChanged = { toggleAccountsVisibility(it) },
            originAccountSelectedCard = {
                SendMoneySelectedAccountCardView(
                    modifier = Modifier.padding(top = theme.spacing.large, bottom = theme.spacing.medium),
                    accountState = state.value.originAccountSelected,
                    onChangeClick = {
                        tracker.trackEvent(
                            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_RECIPIENT_ACCOUNT.screenName,
                            SendMoneyTrackerTag.SwitchesOperative.Event.CHANGE_ACCOUNT.eventName
                        )
                        operativeController.reset()
                    }
                )
            }
        )
    }

    // Ignores selections made within 450 ms of the previous accepted one
    private fun selectAccountDebounced(accountPosition: Int, isSelected: Boolean) {
        // TimestampHolder keeps the last accepted time between calls, so the check spans taps.
        // Example: if the last accepted tap was at 10,000 ms, a tap at 10,300 gives 300, which is
        // not over 450, so it is dropped. A tap at 10,500 gives 500 and is accepted. A gap of
        // exactly 450 is rejected.
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
            // The timestamp is stored before selectAccount runs, so a tap that arrives while the
            // selection is being handled is already filtered.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            viewModel.selectAccount(accountPosition, isSelected)
        }
    }

    private fun toggleAccountsVisibility(isVisible: Boolean) = viewModel.toggleAccountsVisibility()

    /**
     * The when is used as an expression over a sealed class, so it must cover every subtype, and
     * adding a new DestinationEvent requires a branch here.
     */
    private fun getEvents(event: DestinationEvent) = when (event) {
        is ServiceError -> errorHandler.showOneGenericError(
            fragment = this,
            message = resolveMessage(event.errorMessage)
        )
        is DestinationOk -> operativeController.next()
    }
}
