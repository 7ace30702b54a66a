/*
 * Runs the remove-payee step of an operative OAP flow. On attach it fills its injected fields from
 * the application component, and once the view exists it watches the view model's state and events
 * for the view's lifetime. An idle state asks the view model to start the OAP. Events then start
 * an SCA scenario, publish the payee name, or cancel the operative after an error dialog. Closing
 * the flow runs the removal, and the completion and cancel callbacks set Ended or Cancelled
 * operative states.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.storage.oap.OapState
import component.ComponentProvider
import events.BusEvent
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.CountryErrorMapper
import ui.modalsheet.GenericModalHost
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import res.LayoutIds
import sca.payee.ScaPayeeState
import app.common.view.setInvisible
import app.viewmodel2.ViewModelFactory

class RemovePayeeOapFragment : OperativeOapStepFragment(LayoutIds.layout_remove_payee_oap),
    GenericModalHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var eventBus: CoreEventBus
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder
    /**
     * Turns the country error carried by CountryErrorEvent into the dialog info passed to
     * showGenericDialog.
     */
    @Inject
    lateinit var args: CountryErrorMapper
    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    private val viewModel: RemovePayeeOapViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Read from the view model on each access, so it may be null: then InitEvent starts no SCA and
     * the published payee name is empty.
     */
    private val payeeState: ScaPayeeState?
        get() = viewModel.payeeState

    private fun handleState(uiState: RemovePayeeOapViewModel.UiState) {
        // Only IdleState has an effect here; later outcomes reach the fragment through events
        // rather than state.
        when (uiState) {
            is RemovePayeeOapViewModel.UiState.IdleState -> viewModel.initOap()
            else -> Unit
        }
    }

    /**
     * Either view may be null, since both the holder and the reference can yield null, and a null
     * one is simply skipped.
     */
    private fun hideLoadingAndShowBar() = with(topBarManager) {
        progressBarHolder.progressBar?.setInvisible()
        topBarReference.get()?.setInvisible()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider whose component
                // is a SendMoneyFragmentInjector; error throws IllegalStateException, so attaching
                // fails.
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Must run before the viewModel delegate is first read, because that delegate needs the
        // injected viewModelFactory.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        hideLoadingAndShowBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Both collections are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and restart with a new view.
            events
                .onEach(::observeRemovePayeeExecute)
                .launchInLifeCycle(viewLifecycleOwner)
            state
                .collectInLifeCycle(viewLifecycleOwner) { handleState(it) }
        }

    }

    private fun observeRemovePayeeExecute(event: RemovePayeeOapViewModel.Event) {
        when (event) {
            is RemovePayeeOapViewModel.Event.InitEvent ->
                payeeState?.scenario?.let { operativeController.startSca(it) }

            is RemovePayeeOapViewModel.Event.ExecuteOkEvent -> {
                // The name is published before the SCA starts, with an empty string when no payee
                // detail is present.
                eventBus.trigger(
                    BusEvent.PayeeNameEvent(
                        payeeName = payeeState?.payeeDetail?.name.orEmpty()
                    )
                )
                operativeController.startSca(event.scaScenarioModel)
            }

            is RemovePayeeOapViewModel.Event.ExecuteErrorEvent ->
                errorHandler.showError(this, event.messageError) {
                    // Cancelled is set only after the user dismisses the error.
                    operativeController.updateState(OperativeState.Cancelled())
                }

            is RemovePayeeOapViewModel.Event.CountryErrorEvent ->
                showGenericDialog(this, args.getCountryErrorDialogInfo(event.countryError), onOk = {
                    operativeController.updateState(OperativeState.Cancelled())
                })

            is RemovePayeeOapViewModel.Event.LoadingEvent -> {
                // A loading event ends the step the same way as the error paths, by cancelling the
                // operative.
                operativeController.updateState(OperativeState.Cancelled())
            }
        }
    }

    override fun onFlowClosed() {
        with(viewModel) {
            // Removal is requested here, when the flow closes, and not when the view is created.
            executeRemovePayee()
        }
    }

    /**
     * Returns a callback, so Ended is set only when that callback is invoked.
     */
    override fun getCompletionCallback(): () -> Unit = {
        operativeController.updateState(OperativeState.Ended())
    }

    override fun onCancelRequested(oapCancel: OapState.OapCancel) {
        // Passes the cancel request's destination and navigation data into the Cancelled state.
        operativeController.updateState(
            OperativeState.Cancelled(
                oapCancel.destination,
                oapCancel.navigationData
            )
        )
    }
}
