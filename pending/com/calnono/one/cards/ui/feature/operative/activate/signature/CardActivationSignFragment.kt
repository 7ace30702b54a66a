/*
 * Runs the signature step of the card activation flow. On attach it takes its dependencies from
 * the application's CardsComponent. Once the view exists it reads the scenario left in the
 * activity-scoped shared view model, rendering the signature challenge or showing an error dialog.
 * Entered position values go to the view model, and its state stream then moves the controller on,
 * routes errors to the global handler or reports an SCA failure. The top bar is rebuilt on every
 * resume so that back asks for confirmation, and confirming ends the flow as Abandon.
 */
package com.calnono.one.cards.ui.feature.operative.activate.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cards.injection.CardsComponent
import app.common.view.showDialogSafely
import com.calnono.one.cards.ui.feature.operative.activate.SharedActivateCardViewModel
import com.calnono.one.cards.ui.feature.operative.activate.createExitOperativeDialog
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.feature.dialog.view.ErrorDialogFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.signature.LisboaOperativeSignatureStepFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import operative.flow.OperativeState

class CardActivationSignFragment : LisboaOperativeSignatureStepFragment() {

    // Scoped to the activity
    private val sharedViewModel: SharedActivateCardViewModel by activityViewModels {
        // Activity scope makes this the same instance as the other steps of the activity, so the
        // scenarioModel written earlier in the flow can be read here.
        viewModelFactory
    }
    /**
     * Fragment-scoped, so the validation state lives only as long as this step.
     */
    private val viewModel: CardActivationSignViewModel by viewModels { viewModelFactory }

    /**
     * Set by component.inject in onAttach, which runs before onViewCreated reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var errorHandler: GlobalErrorHandler

    lateinit var analyticsTracker: AnalyticsTracker

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        // The sequence has a single element, so the lookup yields null when the application
        // context is not a ComponentProvider or its component is not a CardsComponent.
        super.onAttach(context)
        // Inject CardsComponent dependencies into this fragment, taking the component from the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails at once instead of
                // leaving the lateinit fields unset.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because the toolbar comes from the shared toolbarManager; returning
        // to this step sets its back action again.
        configureTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validate that we arrived with the expected scenario, otherwise show error
        val model = sharedViewModel.scenarioModel
        // Any other scenario, including null, shows a generic error dialog, but the state
        // collection below still starts.
        when (model) {
            is ScaScenarioModel.SignatureSca -> renderSignature(model.signatureScaModel)
            else -> showDialogSafely(ErrorDialogFragment(), childFragmentManager)
        }

        viewModel.state
            .collectInLifeCycle(viewLifecycleOwner) {
                when (it) {
                    // Advance to the next step
                    CardActivationSignViewModel.UiState.Loading -> controller.next()
                    // Handled by the global error handler
                    is CardActivationSignViewModel.UiState.Error -> errorHandler.handleError(
                        this@CardActivationSignFragment,
                        it.errorType
                    )

                    // SCA signature failed
                    is CardActivationSignViewModel.UiState.ScaFailure -> onScaError(
                        it.error,
                        it.description
                    )
                }
            }
    }

    // -------------------------------------------------------------------------
    // Top bar configuration
    // -------------------------------------------------------------------------

    fun configureTopBar(): OneTopBar? {
        val manager: OneAppToolbarManager = toolbarManager
        // The cast to a nullable type returns null, with no back action set, when there is no
        // toolbar, but throws ClassCastException if the toolbar is not a OneTopBar.
        return (manager.getToolbar() as OneTopBar?)?.apply {
            manager.setBackAction(this@CardActivationSignFragment) { showBackConfirmation() }
            configure()
            setInfoIconVisible(false)
        }
    }

    // -------------------------------------------------------------------------
    // Operative callback
    // -------------------------------------------------------------------------

    override fun showPositionValues(values: List<String>, positions: List<Int>) {
        // Delegate signature validation to the ViewModel
        viewModel.validateSignature(values)
    }

    // -------------------------------------------------------------------------
    // Back confirmation dialog
    // -------------------------------------------------------------------------

    private fun showBackConfirmation() {
        // The dialog is added to childFragmentManager, which keeps it with this fragment.
        showDialogSafely(
            stringProvider.createExitOperativeDialog(onCancelConfirmed = { onCancelConfirmed() }),
            childFragmentManager
        )
    }

    // Ends the operative flow (Abandon) if the user confirms they want to leave
    private fun onCancelConfirmed() {
        // Abandon is the end state passed to the controller when the user confirms the exit
        // dialog.
        controller.endWith(OperativeState.Abandon())
    }

}
