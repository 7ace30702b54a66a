/*
 * Hosts the Compose screen for editing a standing order's switches as one step of an operative
 * flow. Dagger injection in onAttach has to run before any view model is touched, because every
 * view model except the operative controller is built by the injected factory. Once the view
 * exists, the top bar is set up and flows are wired. The two bottom-sheet view models feed
 * periodicity type and day-of-emission selections into the screen view model, and user prefs feed
 * it a metric string. Back asks for discard confirmation and ends the flow as cancelled, while
 * continue advances the flow and tracks a save event.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday.EditStandingOrderPeriodicityDayTypeBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype.EditStandingOrderPeriodicityTypeBottomSheetViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import javax.inject.Inject
import localization.StringKeys
import localization.StringProvider
import component.ComponentProvider
import theme.FlameTheme
import ui.modalsheet.GenericModalHost
import modalsheet.ModalSheetType
import operative.flow.OperativeState
import kotlin.sequences.sequenceOf
import app.sendmoney.inject2.SendMoneyFragmentInjector

/**
 * The modal, step and action-delegate behaviour comes from the implemented interfaces; this class
 * only supplies the screen-specific wiring.
 */
class EditStandingOrderSwitchesInputFragment :
    ComposeFragment(),
    Step,
    GenericModalHost,
    EditStandingOrderSwitchesActionsDelegate {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Owned by this fragment, so the view model lives exactly as long as the fragment. It is
     * created through viewModelFactory, so reading it before onAttach would hit an uninitialised
     * lateinit.
     */
    override val viewModel: EditStandingOrderSwitchesInputViewModel by viewModels(ownerProducer = { this }) {
        viewModelFactory
    }

    private val periodicyTypeViewModel: EditStandingOrderPeriodicityTypeBottomSheetViewModel by viewModels(ownerProducer = { this }) {
        viewModelFactory
    }

    private val periodicityDayTypeViewModel: EditStandingOrderPeriodicityDayTypeBottomSheetViewModel by viewModels(
        ownerProducer = { this }
    ) {
        viewModelFactory
    }

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }
    /**
     * Resolved from the activity's store with the activity's default factory rather than the
     * injected one, so the steps of the same activity see a single controller.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Both delegates are lazy and receive this fragment, so they are first built during
     * composition, after injection.
     */
    private val mainActionsDelegate:
        EditStandingOrderSwitchesActionsDelegate.MainActions by lazy { createMainActionsDelegate(this) }

    private val secondaryActionsDelegate:
        EditStandingOrderSwitchesActionsDelegate.SecondaryActions by lazy { createSecondaryActionsDelegate(this) }

    @Inject
    override lateinit var resourceProvider: StringProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills the four lateinit @Inject fields, including resourceProvider, which the top bar
        // setup reads.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. The observers are bound to viewLifecycleOwner, so a
        // recreated view gets fresh subscriptions.
        showConfirmationDialog()
        attachObservers()
    }

    private fun showConfirmationDialog() {
        // Both the secondary and right buttons read the same string key.
        topBarManager.setupTopBar(
            this,
            title = resourceProvider.getString(StringKeys.topBarTitle),
            secondaryButtonText =
            resourceProvider.getString(
                StringKeys.topBarButtonText
            ),
            rightButtonText = resourceProvider.getString(StringKeys.topBarButtonText),
            onBackAction = { onDiscardRequested() }
        )
    }

    private fun onDiscardRequested() {
        // Navigation is passed as onOkAction, so the flow only ends if the user confirms the
        // discard.
        this.showModal(ModalSheetType.Confirmation.DISCARD_CHANGES, onOkAction = {
            navigateToScheduledAndPeriodic()
        })
    }

    private fun navigateToScheduledAndPeriodic() {
        // Ends the operative flow as Cancelled, and the cancelled state names the
        // scheduled-and-periodic screen as the next step.
        operativeController.endWith(
            OperativeState.Cancelled(
                nextStep = SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC
            )
        )
    }

    private fun onContinue() {
        // The flow advances first, and the save event is tracked after.
        operativeController.next()
        viewModel.trackSaveEvent()
    }

    private fun attachObservers() {
        // Each event maps to a one-off reaction: GlobalError goes to the injected error handler,
        // and OnHelpIconClick opens an info sheet with the event's description.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is EditStandingOrderSwitchesInputViewModel.Event.GlobalError ->
                    errorHandler.handleError(fragment = this@EditStandingOrderSwitchesInputFragment, errorType = event.errorType)

                is EditStandingOrderSwitchesInputViewModel.Event.OnHelpIconClick ->
                    showModal(
                        ModalSheetType.Info(
                            event.description
                        )
                    )
            }
        }

        periodicyTypeViewModel.periodicityTypeFlow
            .collectInLifeCycle(viewLifecycleOwner) { periodicityType ->
                viewModel.updatePeriodicityType(periodicityType)
            }

        periodicityDayTypeViewModel.selectedOptionFlow
            .collectInLifeCycle(viewLifecycleOwner) { periodicityDayType ->
                viewModel.updateDayOfEmission(periodicityDayType)
            }

        userPrefsViewModel.observeGlobalUserPrefs()
            .collectInLifeCycle(viewLifecycleOwner) {
                // A null prefs object, pgDomain or metric all collapse to an empty string, so
                // onPgTypeChanged always receives a non-null value.
                viewModel.onPgTypeChanged(it?.pgDomain?.metric.orEmpty())
            }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Lifecycle-aware collection stops reading state while the view is below the started
        // state. Each new state recomposes the view.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        EditStandingOrderSwitchesView(
            uiState = uiState,
            theme = theme,
            mainActionsDelegate = mainActionsDelegate,
            secondaryActionsDelegate = secondaryActionsDelegate,
            onContinue = {
                onContinue()
            }
        )
    }
}
