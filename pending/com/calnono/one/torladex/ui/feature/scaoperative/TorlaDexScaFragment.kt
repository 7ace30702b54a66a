/*
 * Runs a one-step OTP screen. Once its view exists, it asks the view model to validate SCA for the
 * current filter state, submits each entered code for confirmation, and validates again on resend.
 * Every request carries one info request type, built from the state's infoType and
 * transactionDetailType. Two collectors tied to the view lifecycle turn view-model states into
 * loading visibility, and turn events into either an error message or removal from the back stack.
 * Dependencies are injected in onAttach, before the view model is first used from onViewCreated.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import torladex.di.TorlaDexInjector
import torladex.state.TorlaDexFilterState
import app.common.view.popBackStackIfAdded
import app.torladex.datecomparison.toInfoRequestType
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class TorlaDexScaFragment : OneOperativeOtpStepFragment() {
    @Inject
    lateinit var navigator: TorlaDexScaBinding

    /**
     * The delegate creates the view model lazily, so viewModelFactory is read only on first
     * access, which comes after onAttach has run injection.
     */
    private val viewModel: TorlaDexScaViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { ((it as? ComponentProvider)?.component) as? TorlaDexInjector }
            .firstOrNull()
            ?: run {
                // The sequence holds only the application context, so firstOrNull yields its
                // injector or null; null means it is not a ComponentProvider or its component is
                // not a TorlaDexInjector.
                val simpleName = TorlaDexInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills the @Inject members such as navigator; nothing injected may be used before this
        // line.
        injector.inject(this)
    }

    override fun setAllowOtpResend(isAllowOtpResend: Boolean) {
        // Ignores the argument and always enables resend.
        super.setAllowOtpResend(true)
    }

    override fun showResendAlert() {
        super.showResendAlert()
        // Runs after the base alert, and only when infoWrapper is non-null; with no state, the
        // resend sends nothing.
        getScaData()?.apply {
            viewModel.validateSca(
                isResend = true,
                otpModifyType = listOf(toInfoRequestType(infoType, transactionDetailType))
            )
        }
    }

    override fun onOtpEntered(otp: String) {
        // Confirms the code with the same single request type used for validation; a null
        // infoWrapper drops the code silently.
        getScaData()?.apply {
            viewModel.confirmSca(
                otp,
                listOf(
                    toInfoRequestType(this.infoType, this.transactionDetailType)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObservers()
        // The first validation is flagged isResend = false, which sets it apart from the request
        // in showResendAlert.
        updateScaContext()
    }

    private fun updateScaContext() {
        getScaData()?.apply {
            viewModel.validateSca(
                isResend = false,
                otpModifyType = listOf(
                    toInfoRequestType(this.infoType, this.transactionDetailType)
                )
            )
        }
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED;
            // launching in viewLifecycleOwner's scope ends collection when the view is destroyed.
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleState(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { observeEvents(it) }
        }
    }

    private fun handleState(state: TorlaDexScaViewModel.State) {
        when (state) {
            TorlaDexScaViewModel.State.Idle -> {
                setLoadingVisible(false)
            }

            TorlaDexScaViewModel.State.Loading -> {
                setLoadingVisible(true)
            }
        }
    }

    private fun observeEvents(event: TorlaDexScaViewModel.Event) {
        when (event) {
            is TorlaDexScaViewModel.Event.OtpError -> {
                handleErrorEvent(event)
            }

            TorlaDexScaViewModel.Event.Dismiss -> {
                popBackStackIfAdded()
            }
        }
    }

    private fun handleErrorEvent(event: TorlaDexScaViewModel.Event.OtpError) {
        // A TemporaryBlocked error closes the screen instead of showing a message; any other error
        // shows its message, with the error model as listener.
        if (event.error == CoreScaErrorModel.TemporaryBlocked) {
            popBackStackIfAdded()
        } else {
            showScaError(
                scaMessage = event.errorMessage,
                scaErrorListener = event.error
            )
        }
    }

    /**
     * May return null, and each caller then skips its request.
     */
    private fun getScaData(): TorlaDexFilterState? {
        return viewModel.infoWrapper
    }
}
