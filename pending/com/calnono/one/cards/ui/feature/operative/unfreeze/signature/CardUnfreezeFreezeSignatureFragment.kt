/*
 * Runs the signature step of the card unfreeze operative. On attach it injects its dependencies
 * from the application's component provider. Once the view exists, it observes the view model's
 * events and submits the signature SCA model held in the wrapper info. Signature values reported
 * back are passed to the view model for validation. Its events then advance the operative or show
 * an error.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cardinjection.UnfreezeCardComponent
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.operative.unfreeze.signature.CardUnfreezeFreezeSignatureViewModel.ViewEvent
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.event.CoreEventBus
import component.ComponentProvider
import javax.inject.Inject

class CardUnfreezeFreezeSignatureFragment : OneOperativeSignatureStepFragment() {

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var cardDetailNavigator: CardDetailMapper

    @Inject
    lateinit var eventBus: CoreEventBus

    private val viewModel by viewModels<CardUnfreezeFreezeSignatureViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, so the injected fields are set before onViewCreated first
        // reads the viewModels delegate.
        initDependencyInjection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObserver()

        viewModel.wrapperInfo?.scaScenario?.let {
            // The cast is unchecked, so any scenario other than SignatureSca throws
            // ClassCastException. A null wrapper info or scenario skips submission entirely.
            submitSignature((it as ScaScenarioModel.SignatureSca).signatureScaModel)
        }
    }

    private fun initDependencyInjection() {
        // Looks up the unfreeze component exposed by the application's component provider
        val found = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? UnfreezeCardComponent }
        // Throws IllegalStateException with this message when the application context is not a
        // ComponentProvider or its component is not an UnfreezeCardComponent.
        val component = checkNotNull(found) {
            val simpleName = UnfreezeCardComponent::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        component.inject(this)
    }

    private fun setObserver() {
        // Collection is tied to the view lifecycle owner rather than the fragment.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.NextStep -> operativeController.next()
                is ViewEvent.GlobalError -> globalErrorHandler.showGenericError(this)
                is ViewEvent.SignatureError -> showScaError(event.type, event.description)
            }
        }
    }

    override fun showPositionValues(values: List<String>, positionNumbers: List<Int>) {
        // Only the entered values reach the view model.
        viewModel.validateSignature(values)
    }
}
