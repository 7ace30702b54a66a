/*
 * Runs the confirmation step of a switches transfer, drawing Compose UI from the view model's
 * state and reacting to one-shot events the view model emits. Dependencies are injected in
 * onAttach, before the lazily built view model is first used. Each resume rebuilds the top bar and
 * tracks the screen with parameters from the view model's operative data. The top bar's back
 * action leads to an exit prompt that tracks a finish event and abandons the operative. Confirm
 * clicks go to the view model, and its events become operative controller calls or error dialogs.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.SwitchesOperative
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SwitchesOperativeConfirmationView
import injection.config.ComponentHolder
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.StringIds
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.CountryErrorMapper
import ui.modalsheet.GenericModalHost
import modalsheet.ModalSheetPresets
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import resources.ResourceProvider
import app.stepper.StepImpl
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SwitchesOneConfirmationFragment :
    OperativeOapStepComposeFragment(),
    ResourceProvider,
    GenericModalHost {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var toolbarManager: OneTopBarManager
    @Inject lateinit var tracker: AnalyticsTracker
    @Inject lateinit var accountDecorator: AccountTextFormatter
    @Inject lateinit var sendMoneyErrorHandler: CountryErrorMapper
    @Inject override lateinit var stringLoader: LocalizedStrings
    @Inject lateinit var flameProgressbarManager: FlameProgressBarHolder

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by onAttach
     * before anything reads viewModel.
     */
    private val viewModel: SwitchesOneConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * The back action does not leave directly; it first shows the exit prompt from
     * navigateBackOnExit.
     */
    private fun showExitDialog() = toolbarManager.setupTopBar(
        baseFragment = this,
        title = stringLoader.getString(StringIds.ContextualBar2_Title_Recurrent),
        actionText = localizedString(StringIds.topBarAction),
        backContentDescription = stringLoader.getString(StringIds.topBarAction),
        backAction = { navigateBackOnExit() }
    )

    /**
     * The operative ends only through the prompt's action, which calls trackFinishAndNavigate.
     */
    private fun SwitchesOneConfirmationFragment.navigateBackOnExit() = showGenericDialog(
        dialogConfig = ModalSheetPresets.ExitPrompt,
        action = { trackFinishAndNavigate() }
    )

    /**
     * The FINISH event is sent under the confirmation screen name before the operative is ended
     * with an Abandon state.
     */
    private fun SwitchesOneConfirmationFragment.trackFinishAndNavigate() {
        tracker.trackEvent(
            screenName = SwitchesOperative.SEND_MONEY_SWITCH_CONFIRM.screenName,
            contentType = SwitchesOperative.Event.FINISH.eventName
        )
        operativeController.endWith(OperativeState.Abandon())
    }

    @Composable
    override fun UI(theme: FlameTheme) {

        // State is nullable, so nothing is drawn until the view model publishes a non-null value;
        // collection also pauses while the lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        state?.let { SwitchesOperativeConfirmationView(theme, it) }
    }

    /**
     * Fetched from the base class on every access rather than cached in a field.
     */
    val operativeController: OperativeView
        get() = getOperativeController()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application through its component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? SendMoneyFragmentInjector }
        // A missing injector throws IllegalStateException with this message instead of leaving the
        // lateinit fields unset.
        checkNotNull(injector) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar setup and the screen tracking below repeat each
        // time the step returns to the foreground.
        showExitDialog()
        // Each parameter is read null-safely; if operativeData is null, all four parameters passed
        // to buildParams are null.
        tracker.trackScreen(
            screenName = SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_CONFIRM.screenName,
            params = SwitchesOperative.buildParams(
                currency = confirmationModel?.originAccount?.currencyCode,
                amount = confirmationModel?.originAmount?.toString(),
                isSepa = confirmationModel?.countryInfo?.isSepa(),
                flow = confirmationModel?.selectedSendDateType
            )
        )
    }

    override fun onStart() {
        super.onStart()
        setViewInsetsListener()
        // Resize mode is kept only while the fragment is started; onStop switches back to adjust
        // pan.
        setAdjustResize()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Collected in the view lifecycle scope, so collection is cancelled when the view is
            // destroyed and events after that are not handled here.
            events
                .onEach(::observeTransferConfirmation)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private val confirmationModel
        get() = viewModel.operativeData

    /**
     * GoToSelectionStep steps back one step, ConfirmOk starts SCA with the event's scenario, and
     * LoadAdditionalFeesPdf pushes the PDF viewer as a new step; both error events end in a
     * failure message or a dialog.
     */
    private fun observeTransferConfirmation(event: SwitchesOneConfirmationViewModel.Event) {
        when (event) {
            is SwitchesOneConfirmationViewModel.Event.GoToSelectionStep ->
                operativeController.back()

            is SwitchesOneConfirmationViewModel.Event.ConfirmOk ->
                operativeController.startSca(event.scaScenarioModel)

            is SwitchesOneConfirmationViewModel.Event.ConfirmationError ->
                errorHandler.handleFailure(
                    this@SwitchesOneConfirmationFragment,
                    event.messageError.toText()
                )

            is SwitchesOneConfirmationViewModel.Event.LoadAdditionalFeesPdf ->
                operativeController.pushStep(
                    StepImpl(SwitchesOnePdfViewerFragment::class.java, null, null, true, true)
                )

            is SwitchesOneConfirmationViewModel.Event.ConfirmationCountryError ->
                sendMoneyErrorHandler
                    .getCountryErrorDialogInfo(event.countryError, operativeController)
                    .let { showGenericDialog(it) }

            is SwitchesOneConfirmationViewModel.Event.GoToStep ->
                operativeController.goToStep(event.step)
        }
    }

    override fun onConfirmClick() {
        // The outcome of the confirmation is not returned here; it arrives later as an event
        // handled by observeTransferConfirmation.
        viewModel.execute()
    }

}
