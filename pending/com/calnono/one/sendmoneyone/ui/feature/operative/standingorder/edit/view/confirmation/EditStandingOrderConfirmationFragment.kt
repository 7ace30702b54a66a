/*
 * Shows the confirmation step for an edited standing order inside an operative flow and routes its
 * outcome. Dependencies are injected in onAttach, before the lazily created view model is first
 * touched in onViewCreated. onViewCreated then sets up the top bar, starts event collection and
 * notifies the view model, in that order. The Compose UI draws only while the view model's state
 * is non-null. Events go to operativeController or to an error dialog, and the exit dialog cancels
 * the flow toward the scheduled-and-periodic destination.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation.EditStandingOrderConfirmationViewModel.Event
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.modalsheet.GenericModalHost
import modalsheet.ModalSheets.ModalSheetConfig
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class EditStandingOrderConfirmationFragment :
    OperativeOapStepComposeFragment(),
    GenericModalHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    /**
     * The viewModels delegate is lazy, so viewModelFactory must already be injected when viewModel
     * is first read. onAttach guarantees this because the first read happens in onViewCreated or
     * UI.
     */
    private val viewModel: EditStandingOrderConfirmationViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    override fun onAttach(context: Context) {
        // The lookup takes the application context, casts it to ComponentProvider and casts its
        // component to SendMoneyFragmentInjector. If either cast fails, firstOrNull yields null
        // and the run block is reached.
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                // error throws IllegalStateException, so attaching fails at once rather than
                // leaving the lateinit properties unset.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills viewModelFactory, toolbarManager and stringLoader; reading any of them
        // earlier throws UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configures the top bar with localized title and subtitle strings and wires its exit
        // action to showExitDialog.
        showConfirmationDialog()
        // Collection is launched before viewModel.onViewCreated, so the event collector already
        // exists when the view model reacts to the view being created.
        attachObservers()
        viewModel.onViewCreated()
    }

    override fun onFlowClosed() {
        // Closing the flow is handled as a back press by the view model.
        viewModel.onBackPressed()
    }

    private fun renderEvent(event: Event) {
        // OperativeSuccess and GoToOAP both forward their data unchanged to operativeController.
        // GlobalError opens the error dialog with no message, because showError defaults it to
        // null.
        when (event) {
            is Event.OperativeSuccess -> operativeController.onEvent(event.data)
            is Event.GoToOAP -> operativeController.onEvent(event.data)
            is Event.GlobalError -> showError()
        }
    }

    private fun showConfirmationDialog() {
        toolbarManager.setupTopBar(
            this,
            stringLoader.getString(ResourceIds2.topBarTitle),
            stringLoader.getString(ResourceIds2.topBarSubtitle),
            stringLoader.getString(ResourceIds2.topBarSubtitle),
            exitCallback = ::showExitDialog
        )
    }

    private fun showExitDialog() {
        // Only the positive button acts: it cancels the flow via navigateToScheduledAndPeriodic.
        showGenericDialog(
            config = ModalSheetConfig.EXIT,
            positiveButtonCallback = { navigateToScheduledAndPeriodic() }
        )
    }

    private fun navigateToScheduledAndPeriodic() {
        // Reports a Cancelled state so the operative controller leaves the flow for the
        // scheduled-and-periodic send-money screen.
        operativeController.navigate(
            OperativeState.Cancelled(
                destination = SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC
            )
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // A null state renders nothing, for example after clearUiState in onFinishClicked.
        uiState?.let { state ->
            EditStandingOrderConfirmationCompose(
                theme = theme,
                state = state,
                onFinishClicked = ::onFinishClicked
            )
        }
    }

    private fun onFinishClicked() {
        // The state is cleared before onFinish, so the confirmation content disappears from the
        // screen while the finish action runs.
        viewModel.clearUiState()
        viewModel.onFinish()
    }

    private fun attachObservers() {
        // Collection is bound to the view's lifecycle scope, so it stops when the view is
        // destroyed and starts again with a new view.
        viewModel.events.onEach(::renderEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.startObserving()
    }

    private fun showError(errorMessage: CharSequence? = null) {
        // Dismissing the dialog calls onErrorDismissed, which hands control back to
        // operativeController.
        errorHandler.showErrorDialog(
            fragment = this,
            errorMessage = errorMessage,
            confirmAction = ::onErrorDismissed
        )
    }

    private fun onErrorDismissed() {
        operativeController.onErrorDismissed()
    }
}
