/*
 * Shows the start dialog for editing a standing order transfer. On attach it takes its
 * dependencies from the application's component. Once its view exists, it collects the view
 * model's events and asks the view model to prepare the edit. LoadOperative moves on to the
 * operative, whose steps come from the injected item source. GlobalError goes to the error handler
 * with a callback that dismisses the dialog.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import items.ItemSource
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.viewmodel2.ViewModelFactory

class EditStandingOrderTransferStartDialogFragment : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment and built by the injected factory, so it must not be read before
     * onAttach has run injection.
     */
    private val viewModel by viewModels<EditStandingOrderTransferStartDialogViewModel>(ownerProducer = { this }, factoryProducer = { viewModelFactory })

    @Inject
    lateinit var stepProvider: ItemSource
    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        dorsaVik = true,
        steps = stepProvider.firstItems,
        showProgressBarStepTitle = true,
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is taken from the component exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
        // If the application context exposes no such component, error() throws an
        // IllegalStateException and attaching stops here.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Collection is tied to the view lifecycle and starts before setUp, because an event
        // emitted while nothing collects is dropped.
        viewModel.eventFlow.onEach { observeSetUp(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.setUp()
    }

    private fun observeSetUp(event: EditStandingOrderTransferStartDialogViewModel.Event) = when (event) {
        EditStandingOrderTransferStartDialogViewModel.Event.LoadOperative -> navigateToOneOperative()
        is EditStandingOrderTransferStartDialogViewModel.Event.GlobalError -> errorHandler.handleError(fragment = this, errorType = event.errorType) { dismissAllowingStateLoss() }

    }
}
