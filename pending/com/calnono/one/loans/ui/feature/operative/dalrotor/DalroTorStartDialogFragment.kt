/*
 * A dialog fragment that sets up a multi-step flow: selection, input, confirmation, signature and
 * summary. onAttach first injects the lateinit fields through LoansInjector. onFragmentViewCreated
 * then seeds the activity-scoped shared view model and collects its events. OkSetUpState stores
 * the SCA configuration and navigates, ErrorState shows a generic dialog, and GlobalErrorState
 * dismisses the dialog and hands the error to the global handler. buildSteps reads
 * scaConfiguration, which only that event assigns, so calling it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation.DalroTorConfirmationFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.input.DalroTorInputFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.selection.DalroTorSelectionFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature.DalroTorSignatureFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary.DalroTorSummaryFragment
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntry
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.loans.di.LoansInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loans.ui.dalrotor.DalroTorState
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import resources.StringIds
import app.amortization2.ScaResult
import app.stepper.Step
import app.stepper.StepImpl
import app.common.view.showDialogSafely
import app.viewmodel2.ViewModelFactory

open class DalroTorStartDialogFragment : RalvaRenDialogFragment() {

    /**
     * Each call builds a new configuration with freshly built steps, so it reflects the current
     * scaConfiguration and isSelectionStepEnabled.
     */
    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        dorsaVik = true,
        steps = buildSteps(),
        abandonZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_ABANDON_LOAN_PARTIAL_AMORTIZATION.value,
        successZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_LOAN_PARTIAL_AMORTIZATION.value
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var coreFragmentProvider: ScreenProvider

    /**
     * Assigned only in renderSetUpEvent on OkSetUpState; it is protected, so subclasses overriding
     * buildSteps can read it.
     */
    protected lateinit var scaConfiguration: ScaConfigurationModel

    /**
     * Scoped to the host activity, so any fragment that asks for this type with the activity as
     * owner gets the same instance; the factory is read lazily, after onAttach has injected it.
     */
    private val sharedViewModel: DalroTorSharedViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Computed once on first access: true when the back stack already holds the goals screen
     * entry. Later back stack changes do not update it.
     */
    protected val isSelectionStepEnabled: Boolean by lazy {
        backStack.entries.containsEntry(coreFragmentProvider.goalsScreen)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the loans injector from the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.applicationComponent as? LoansInjector }
        // error() throws IllegalStateException when the application component is not a
        // LoansInjector; because it returns Nothing, injector is smart-cast to non-null for the
        // inject call.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Each time the view is created, the state is reset to a fresh DalroTorState before the
        // selection flag is passed in.
        sharedViewModel.setInitialState(DalroTorState())
        sharedViewModel.setSelectionStepEnabled(isSelectionStepEnabled)
        // Tied to the view lifecycle scope, so collection is cancelled when the view is destroyed
        // and starts again with a recreated view.
        sharedViewModel.events.onEach(::renderSetUpEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderSetUpEvent(event: DalroTorSharedViewModel.Event) {
        when (event) {
            is DalroTorSharedViewModel.Event.OkSetUpState ->
                event.scaConfiguration.let {
                    // Must be stored before navigating, because buildSteps reads signatureStep
                    // from it.
                    scaConfiguration = it
                    navigateToLisboaOperative()
                }

            is DalroTorSharedViewModel.Event.ErrorState ->
                showError(event.error)

            is DalroTorSharedViewModel.Event.GlobalErrorState -> {
                // Dismissed before the global handler runs; the state-loss variant avoids an
                // exception when instance state was already saved.
                dismissAllowingStateLoss()
                errorHandler.handleError(this, event.error)
            }

            else -> Unit
        }
    }

    /**
     * The fourth StepImpl argument carries isSelectionStepEnabled for selection and
     * scaConfiguration.signatureStep for signature, and true for the other three steps; the method
     * is open, so subclasses can replace the list.
     */
    protected open fun buildSteps(): List<StepImpl<out Step>> {
        val stepSelection = StepImpl(
            DalroTorSelectionFragment::class.java,
            null,
            null,
            isSelectionStepEnabled,
            true
        )
        val stepInput = StepImpl(DalroTorInputFragment::class.java, null, null, true, true)
        val stepConfirmation = StepImpl(DalroTorConfirmationFragment::class.java, null, null, true, true)
        val stepSignature = StepImpl(
            DalroTorSignatureFragment::class.java,
            null,
            null,
            scaConfiguration.signatureStep,
            true
        )
        val stepSummary = StepImpl(DalroTorSummaryFragment::class.java, null, null, true, true)
        return listOf(stepSelection, stepInput, stepConfirmation, stepSignature, stepSummary)
    }

    private fun showGenericDialog(message: CharSequence) {
        // This dialog closes first and the generic dialog replaces it, shown on the parent
        // fragment manager rather than this fragment's own.
        dismissAllowingStateLoss()
        GenericDialogFragment().apply {
            showCloseButton = false
            buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.VERTICAL
            positiveText = stringLoader.getString(StringIds.dialog_positive_button)
            setDescriptionText(message)
        }.showDialogSafely(parentFragmentManager)
    }

    private fun showError(error: ScaResult) {
        // Idle shows nothing, ServiceError localizes the message carried by the result, and
        // Pending uses a fixed localized string.
        when (error) {
            is ScaResult.Idle -> {
                /*no-op*/
            }

            is ScaResult.ServiceError -> showGenericDialog(stringLoader.localize(error.message))
            is ScaResult.Pending -> showGenericDialog(stringLoader.getString(StringIds.common_pending_error_message))
        }
    }
}
