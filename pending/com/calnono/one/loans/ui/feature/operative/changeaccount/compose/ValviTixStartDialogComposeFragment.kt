/*
 * Hosts the change-account operative as a dialog. onAttach injects the fields; then initOperative
 * resets the shared state, asks the activity-scoped view model to pre-set up and listens to its
 * event flow. An OkSetUp event stores the SCA configuration and navigates into the operative,
 * whose steps come from getOperative and buildOperativeSteps. On an error, this dialog is closed
 * and the error goes either to a generic dialog or to the global error handler.
 * buildOperativeSteps reads scaConfiguration, which is set only when OkSetUp arrives, so the steps
 * must not be built before that event.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection.ValviTixSelectionComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature.ValviTixSignatureComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryComposeFragment
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsTagAndId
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
import app.resources5.ResourceIds2
import sca.changeaccount.ScaResult
import loan.changeaccount.state.ChangeAccountState
import app.stepper.Step
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

open class ValviTixStartDialogComposeFragment : RalvaRenDialogFragment() {
    //region Injects
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: ScreenProvider
    //endregion

    private val isThereActivity: Boolean by lazy {
        // Evaluated once, on first access in initOperative. It is true when the back stack already
        // holds an entry with the goals screen's tag and id, and it is passed to preSetUp.
        navigationHost.backStack.containsTagAndId(navigator.goalsScreen)
    }

    /**
     * Scoped to the hosting activity, so any fragment of the same activity that requests this type
     * gets the same instance and its infoWrapper.
     */
    private val sharedViewModel: ValviTixSharedComposeViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Reading this before an OkSetUp event has arrived throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scaConfiguration: ScaConfigurationModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
        // The sequence yields null when the application context is not a ComponentProvider or its
        // component is not a LoansInjector. error then throws IllegalStateException, so injection
        // never proceeds without an injector.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Because error returns Nothing, injector is smart-cast to non-null here. This must run
        // before any @Inject field is read.
        injector.inject(this)
    }

    /**
     * The step list is built at call time, so scaConfiguration must already be set when this is
     * called.
     */
    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(
            isInitialOffersDataHidden = true,
            cancelZenredexTypeId = ZenredexType.ZENREDEX_URL_ABANDON_LOAN_CHANGE_ACCOUNT.value,
            endZenredexTypeId = ZenredexType.ZENREDEX_URL_LOAN_CHANGE_ACCOUNT.value,
            showCompletionPage = true,
            operativeSteps = buildOperativeSteps(),
        )
    }

    override fun initOperative() {
        // Resets the shared state before preSetUp, so state left by an earlier run in the same
        // activity-scoped view model is not reused.
        sharedViewModel.infoWrapper = ChangeAccountState()
        sharedViewModel.preSetUp(isThereActivity)
        // Only ValviTixEvent instances reach renderSetUpEvent. Collection is tied to the view
        // lifecycle scope, so it stops when the dialog's view is destroyed.
        sharedViewModel
            .eventFlow
            .filterIsInstance<ValviTixEvent>()
            .onEach(::renderSetUpEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderSetUpEvent(event: ValviTixEvent) {
        // Loading events are ignored, so this dialog shows no progress state of its own.
        when (event) {
            is ValviTixEvent.Loading -> Unit
            is ValviTixEvent.Error -> {
                showErrorMessage(event.valviTixError)
            }
            is ValviTixEvent.OkSetUp -> {
                scaConfiguration = event.scaConfiguration
                navigateToOneOperative()
            }
            is ValviTixEvent.GlobalError -> {
                // Closes this dialog first, then passes the error to the global handler with this
                // fragment.
                dismissAllowingStateLoss()
                handleError(errorHandler, this, event.error)
            }
        }
    }

    private fun showErrorMessage(error: ScaResult) {
        // Only cancelled and service-error results show a dialog; success and any other ScaResult
        // subtype are ignored. A cancellation shows a fixed error string, while a service error
        // localizes the message it carries.
        when (error) {
            is ScaResult.ScaSuccess -> Unit

            is ScaResult.ScaCancelled -> showGenericDialog(
                stringProvider.getString(ResourceIds2.errorMessage)
            )

            is ScaResult.ServiceError -> showGenericDialog(message = stringProvider.localize(error.message)
            )

            else -> Unit
        }
    }

    private fun showGenericDialog(message: CharSequence) {
        // This dialog is dismissed before the generic dialog is shown on the parent fragment
        // manager, so the error dialog replaces it rather than stacking on it.
        dismissAllowingStateLoss()

        GenericDialogFragment()
            .apply {
                setShowCloseButton(false)
                setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
                setPositiveText(stringProvider.getString(ResourceIds2.positiveButtonText))
                setDescriptionText(message)
            }.showDialogSafely(parentFragmentManager)
    }

    /**
     * Open so subclasses can change the flow. The four steps run in list order and all belong to
     * the main flow; the signature step is enabled only when the SCA configuration's signatureStep
     * is true.
     */
    protected open fun buildOperativeSteps(): List<StepImpl<out Step>> = listOf(
        StepImpl(
            ValviTixSelectionComposeFragment::class.java,
            null,
            null,
            isEnabled = true,
            isPartOfMainFlow = true,
        ),
        StepImpl(
            ValviTixConfirmationComposeFragment::class.java,
            null,
            null,
            isEnabled = true,
            isPartOfMainFlow = true,
        ),
        StepImpl(
            ValviTixSignatureComposeFragment::class.java,
            null,
            null,
            isEnabled = scaConfiguration.signatureStep,
            isPartOfMainFlow = true
        ),
        StepImpl(
            ValviTixSummaryComposeFragment::class.java,
            null,
            null,
            isEnabled = true,
            isPartOfMainFlow = true,
        ),
    )

}
