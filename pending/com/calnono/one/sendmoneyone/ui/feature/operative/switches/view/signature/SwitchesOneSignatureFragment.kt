/*
 * Runs the signature step of a switches operative. Once the view exists, it collects the view
 * model's loading state and events in the view lifecycle scope, then submits the signature SCA
 * model taken from infoWrapper. Position values entered for the signature go to validateSignature,
 * and each resulting event either completes SCA through the operative controller or shows an
 * error. Injection happens in onAttach, so errorHandler is set before any event can use it.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sendmoney.inject2.SendMoneyFragmentInjector

class SwitchesOneSignatureFragment : OneOperativeSignatureStepFragment() {

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Created lazily on first access and scoped to this fragment, using the factory from the base
     * step.
     */
    private val otpViewModel: SwitchesOneSignatureOtpViewModel by viewModels { viewModelFactory }

    private fun observeState(state: LoadingState) = setLoading(state.active)

    private fun observeEvents(event: Event) {
        // Both success events hand their model to onScaCompleted. An OtpError message is loaded
        // through the string provider and becomes empty text when null, and ReloadOtpOk needs no
        // action.
        when (event) {
            is Event.OtpOk -> getOperativeController().onScaCompleted(event.scaScenarioModel)
            is Event.OtpError -> getGlobalErrorHandler().showOneGenericError(
                this,
                (event.errorMessage)?.let { getStringProvider().load(it).toString() }.orEmpty()
            )

            is Event.ReloadOtpOk -> Unit

            is Event.ServiceError -> errorHandler.showOneGenericError(
                this,
                event.errorMessage.orEmpty()
            )

            is Event.SignatureError -> handleScaError(
                event.scaError.scaErrorModel,
                event.scaError.errorMessage
            )

            is Event.SignatureValidated -> getOperativeController().onScaCompleted(event.scaScenarioModel)
        }
    }

    override fun showPositionValues(values: List<String>, positions: List<Int>) {
        // Shows loading before validating; later LoadingState emissions update it through
        // observeState.
        setLoading(true)
        otpViewModel.validateSignature(values, positions)
    }

    override fun handleExceptedError() = otpViewModel.validateOtp("")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val bindings = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                // error() throws IllegalStateException, so attaching fails when the application
                // does not expose this injector.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(otpViewModel) {
            state.onEach(::observeState).launchIn(viewLifecycleOwner.lifecycleScope)
            eventsFlow.onEach(::observeEvents).launchIn(viewLifecycleOwner.lifecycleScope)
            // A null infoWrapper or a scenario other than SignatureSca makes this cast throw.
            submitSignature((infoWrapper?.scaScenario as ScaScenarioModel.SignatureSca).signatureScaModel)
        }
    }
}
