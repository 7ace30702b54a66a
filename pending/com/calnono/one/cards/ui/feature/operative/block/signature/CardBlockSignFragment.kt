/*
 * Runs the signature step of a card-block operative flow. After injection in onAttach,
 * onViewCreated starts collecting the view model's UI state and only then asks it for the SCA
 * model. An SCA model either fills the signature or shows an error dialog. Values the user enters
 * come back through showPositionValues for validation. A success state advances the operative
 * controller, and every state is followed by a reset in the view model.
 */
package com.calnono.one.cards.ui.feature.operative.block.signature

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.showSafely
import app.cards.injection.CardsComponent
import app.resources5.ResourceIds2
import com.calnono.one.cards.ui.feature.operative.block.signature.CardBlockSignViewModel.UiState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CardBlockSignFragment : OneOperativeSignatureStepFragment() {

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Built lazily, so the factory is read on first access rather than when the fragment is
     * constructed.
     */
    private val viewModel by viewModels<CardBlockSignViewModel> { viewModelFactory }

    override fun showPositionValues(values: List<String>, positions: List<Int>) {
        // Only the entered values are validated. The positions list is not passed on.
        viewModel.validateSignature(values)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails when the application
                // context does not provide a CardsComponent.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills errorHandler and tracker. As lateinit fields, reading either one before this
        // line throws.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is set up before getScaModel, so collection is already running when the
        // request is made.
        setObserver()
        viewModel.getScaModel()
    }

    private fun setObserver() {
        val uiState = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner
        // The view lifecycle scope cancels this collection when the view is destroyed.
        // flowWithLifecycle also pauses it while the lifecycle is below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            uiState.flowWithLifecycle(lifecycleOwner.lifecycle).collect {
                when (it) {
                    is UiState.ScaModelState -> fillSignature(it.scaScenarioModel)
                    is UiState.SuccessState -> getOperativeController().next()
                    is UiState.SignatureErrorState ->
                        showScaError(it.errorModel, it.description)
                    is UiState.GlobalErrorState ->
                        errorHandler.handleError(this@CardBlockSignFragment, it.errorType)
                    is UiState.IdleState -> Unit
                }
                // resetState is called after every state, including IdleState.
                viewModel.resetState()
            }
        }
    }

    private fun fillSignature(model: ScaScenarioModel) {
        // Only a SignatureSca scenario is submitted. Any other scenario shows a dialog whose OK
        // button just dismisses it.
        when (model) {
            is ScaScenarioModel.SignatureSca -> submitSignature(model.signatureScaModel)
            else -> {
                val dialog = GenericDialogFragment()
                dialog.setDescriptionText(stringProvider.getString(ResourceIds2.cards_dq10_no_posicion_error_desc))
                dialog.setPositiveText(stringProvider.getString(ResourceIds2.commons_ok))
                dialog.setPositiveCallback(dialog::dismiss)
                dialog.showSafely(parentFragmentManager)
            }
        }
    }

}
