/*
 * Runs the change-account operative as a dialog. It injects itself on attach, asks the
 * activity-scoped shared view model to pre-set up the flow, and reacts to the events it emits. A
 * successful setup stores the SCA configuration and moves on with navigateToLisboaOperative.
 * Errors dismiss the dialog and then either show a generic message dialog or go to the global
 * error handler. getOperative reads scaConfiguration, which is assigned only on OkSetUpState, so
 * calling it before that event throws UninitializedPropertyAccessException.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixSharedViewModel.Event
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation.ValviTixConfirmationFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.input.ValviTixInputFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.selection.ValviTixSelectionFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.summary.ValviTixSummaryFragment
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntryWithDefault
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import app.loans.di.LoansInjector
import app.common.view.showDialogSafely
import component.ComponentProvider as ComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import resources.StringKeys
import sca.changeaccount.ScaResult
import app.stepper.StepImpl
import com.calnono.one.domain.usecase.legacy.UseCase
import app.viewmodel2.ViewModelFactory

internal class ValviTixStartDialogFragment :
    RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var coreFragmentProvider: ScreenProvider

    /**
     * Scoped to the host activity, not this dialog, so the same instance outlives the dialog's
     * dismissal. The factory lambda reads viewModelFactory, so the first access must come after
     * onAttach has injected it.
     */
    private val sharedViewModel: ValviTixSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Evaluated once, on first access, and cached. It is true when the navigator's back stack
     * holds an entry for the goals screen, and later back stack changes are not seen.
     */
    private val isFromBackstack: Boolean by lazy {
        navigator.backStack.containsEntryWithDefault(
            coreFragmentProvider.goalsScreen
        )
    }

    private lateinit var scaConfiguration: ScaConfigurationModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the loans injector from the application's component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? LoansInjector }
        // error() throws IllegalStateException and returns Nothing. This happens when the
        // application is not a component holder or its component is not a LoansInjector, and it
        // lets the compiler treat injector as non-null afterwards.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before any @Inject lateinit field or sharedViewModel is read, since they stay
        // uninitialised until this call.
        injector.inject(this)
    }

    /**
     * The five steps always come in this order: selection, input, confirmation, signature,
     * summary. Only two progress flags vary: selection shows progress only when reached from the
     * back stack, and signature follows scaConfiguration.signatureStep. For example, if both are
     * false, progress shows on input, confirmation and summary only.
     */
    override fun getOperative(): OperativeConfiguration {
        val steps = mutableListOf<StepImpl<*>>()
        steps.add(
            StepImpl(
                stepFragment = ValviTixSelectionFragment::class.java,
                null,
                null,
                showProgress = isFromBackstack,
                showStepper = true
            )
        )
        steps.add(
            StepImpl(
                stepFragment = ValviTixInputFragment::class.java,
                null,
                null,
                showProgress = true,
                showStepper = true
            )
        )
        steps.add(
            StepImpl(
                stepFragment = ValviTixConfirmationFragment::class.java,
                null,
                null,
                showProgress = true,
                showStepper = true
            )
        )
        val signatureStep = StepImpl(
            stepFragment = ValviTixSignatureFragment::class.java,
            null,
            null,
            showProgress = scaConfiguration.signatureStep,
            showStepper = true
        )
        steps.add(signatureStep)
        steps.add(
            StepImpl(
                stepFragment = ValviTixSummaryFragment::class.java,
                null,
                null,
                showProgress = true,
                showStepper = true
            )
        )
        return OperativeConfiguration(
            true,
            steps = steps,
            abandonUrl = ZenredexType.ZENREDEX_URL_ABANDON_LOAN_CHANGE_ACCOUNT.value,
            successUrl = ZenredexType.ZENREDEX_URL_LOAN_CHANGE_ACCOUNT.value
        )
    }

    /**
     * The view model gets its use case and is told whether the flow came from the back stack
     * before events are collected. Collection is tied to the view lifecycle, so it stops when the
     * view is destroyed, and it needs a view to exist when this runs.
     */
    override fun initOperative() {
        sharedViewModel.accept(UseCase())
        sharedViewModel.preSetUp(isFromBackstack)
        sharedViewModel.eventFlow.onEach { event ->
            renderSetUpEvent(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * LoadingState is ignored here. Only OkSetUpState advances the flow, and each of the two error
     * branches dismisses this dialog first.
     */
    private fun renderSetUpEvent(event: Event) {
        when (event) {
            is Event.OkSetUpState -> {
                scaConfiguration = event.scaConfiguration
                navigateToLisboaOperative()
            }

            is Event.ErrorState -> {
                showError(event.valviTixError)
            }

            is Event.GlobalErrorState -> {
                // Uses the state-loss variant so dismissal does not throw if the fragment state
                // has already been saved.
                dismissAllowingStateLoss()
                errorHandler.handleError(this, event.error)
            }

            is Event.LoadingState -> Unit
        }
    }

    /**
     * ScaSuccess shows nothing. A cancellation shows the fixed common error text, while a service
     * error shows its own message run through the localizer.
     */
    private fun showError(error: ScaResult) {
        when (error) {
            is ScaResult.ScaSuccess -> Unit
            is ScaResult.ScaCancelled -> showGenericDialog(stringLoader.getString(StringKeys.operative_common_result_error_message))
            is ScaResult.ServiceError -> showGenericDialog(stringLoader.localize(error.message))
        }
    }

    /**
     * This dialog is dismissed first. The replacement is shown on the parent fragment manager so
     * it does not depend on this dialog, and it offers a single positive button and no close
     * button.
     */
    private fun showGenericDialog(message: CharSequence) {
        dismissAllowingStateLoss()
        GenericDialogFragment().apply {
            this.setShowCloseButton(false)
            this.setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
            this.setPositiveText(stringLoader.getString(StringKeys.operative_common_result_error_button))
            this.setDescriptionText(message)
        }.showDialogSafely(parentFragmentManager)
    }
}
