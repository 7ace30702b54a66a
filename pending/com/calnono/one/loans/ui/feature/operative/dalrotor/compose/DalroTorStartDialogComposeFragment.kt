/*
 * Configures a five-step operative flow hosted in a dialog: selection, input, confirmation,
 * signature and summary. onAttach injects the fields from the application's component, and
 * initOperative resets the activity-scoped shared view model, calls preSetUp and collects its
 * ViewModelEvent effects. An OkSetUp event stores the SCA configuration and then calls
 * navigateToOneOperative; an Error event replaces this dialog with a one-button message dialog; a
 * GlobalError event dismisses it and hands the error to the global handler. createSteps reads
 * scaConfiguration, so building the steps before OkSetUp arrives throws on the unset lateinit.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose

import app.amortization2.ScaResult
import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.DalroTorConfirmationComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input.DalroTorInputComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection.DalroTorSelectionComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.signature.DalroTorSignatureComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.DalroTorSummaryComposeFragment
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsScreenEntry
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.loans.di.LoansInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import resources.ResourceIds
import loans.ui.dalrotor.DalroTorState
import app.stepper.Step
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

internal open class DalroTorStartDialogComposeFragment : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var screenProvider: ScreenProvider

    /**
     * Set only by an OkSetUp event; its signatureStep decides the flag passed to the signature
     * step.
     */
    protected lateinit var scaConfiguration: ScaConfigurationModel

    /**
     * Scoped to the activity rather than this fragment, so its state outlives the dialog; the
     * factory exists only after onAttach injects it.
     */
    private val sharedViewModel: DalroTorSharedComposeViewModel by activityViewModels { viewModelFactory }

    /**
     * Computed once on first read: true only if the back stack then holds a goals screen entry,
     * and later back stack changes are not seen.
     */
    protected val isFlowEnabled: Boolean by lazy {
        backStack.toList().containsScreenEntry(screenProvider.goalsScreen)
    }

    /**
     * Loading events and any other subtype reach the empty else branch and are ignored.
     */
    private fun renderSetUpEvent(viewModelEvent: ViewModelEvent) {
        when (viewModelEvent) {
            is ViewModelEvent.OkSetUp -> {
                // Assigned before navigating because createSteps reads it, and reading the
                // lateinit while unset would throw.
                scaConfiguration = viewModelEvent.scaConfiguration
                navigateToOneOperative()
            }

            is ViewModelEvent.Error -> showError(viewModelEvent.dalroTorError)
            is ViewModelEvent.GlobalError -> {
                // State-loss dismissal still closes the dialog after state has been saved, before
                // the global handler takes over.
                dismissAllowingStateLoss()
                errorHandler.handleError(this, viewModelEvent.error)
            }

            else -> {}
        }
    }

    /**
     * Only Pending (fixed text) and ServiceError (localized server message) show a dialog; Idle
     * and every other result show nothing.
     */
    private fun showError(error: ScaResult) {
        when (error) {
            is ScaResult.Idle         -> {}
            is ScaResult.Pending      -> showGenericDialog(stringProvider.getString(ResourceIds.pendingErrorText))
            is ScaResult.ServiceError -> showGenericDialog(stringProvider.localize(error.message))
            else                      -> {}
        }
    }

    private fun showGenericDialog(message: CharSequence) {
        // This dialog closes first, so the message dialog replaces it instead of stacking over it.
        dismissAllowingStateLoss()
        val dialog = GenericDialogFragment().apply {
            // No close button and only a positive text are set, so the positive button is the one
            // way out.
            showCloseButton = false
            buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.VERTICAL
            positiveText = stringProvider.getString(ResourceIds.positiveButtonText)
            setDescriptionText(message)
        }

        dialog.showDialogSafely(parentFragmentManager)
    }

    /**
     * Open for subclasses; the selection step gets isFlowEnabled and the signature step
     * scaConfiguration.signatureStep as the fourth positional argument, while the other three use
     * defaults.
     */
    protected open fun createSteps(): MutableList<StepImpl<out Step>> = mutableListOf(
        StepImpl(DalroTorSelectionComposeFragment::class.java, null, null, isFlowEnabled, true),
        StepImpl(type = DalroTorInputComposeFragment::class.java),
        StepImpl(type = DalroTorConfirmationComposeFragment::class.java),
        StepImpl(
            DalroTorSignatureComposeFragment::class.java,
            null,
            null,
            scaConfiguration.signatureStep,
            true
        ),
        StepImpl(type = DalroTorSummaryComposeFragment::class.java)
    )

    /**
     * A new step list is built on each call, so scaConfiguration must already be set; the two URLs
     * come from ZenredexType for abandoning and ending the flow.
     */
    override fun getOperative() = OperativeConfiguration(
        cancellable = true,
        steps = createSteps(),
        zenredexCancelUrl = ZenredexType.ZENREDEX_URL_ABANDON_LOAN_PARTIAL_AMORTIZATION.value,
        zenredexEndUrl = ZenredexType.ZENREDEX_URL_LOAN_PARTIAL_AMORTIZATION.value,
        shouldBeCloseAfterZenredexEval = true
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans injector from the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
        // A missing component, or one that is not a LoansInjector, fails here rather than later
        // when an injected lateinit field is first read.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun initOperative() {
        // Starts from a fresh DalroTorState, because the activity-scoped view model may
        // still hold state from an earlier run.
        sharedViewModel.setModel(DalroTorState())
        sharedViewModel.preSetUp(isFlowEnabled)
        // Only ViewModelEvent effects are handled, and collection stops when the view lifecycle is
        // destroyed.
        sharedViewModel.effectsFlow.filterIsInstance<ViewModelEvent>().onEach {
            renderSetUpEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
