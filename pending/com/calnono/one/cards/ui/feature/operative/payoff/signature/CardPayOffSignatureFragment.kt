/*
 * Runs a signature step inside an operative flow by passing the entered signature position values
 * to a view model and reacting to the UI states it emits. Dependencies are injected from the
 * application's component in onAttach, so they must exist before the view is created. When the
 * view is created, the fragment starts observing states, sets up the top bar and then inspects any
 * SCA scenario the view model already holds. A signature scenario is submitted to the base step.
 * Any other scenario only shows a generic dialog. A Success state advances the flow through
 * operativeController.next().
 */
package com.calnono.one.cards.ui.feature.operative.payoff.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.resources5.ResourceIds2
import analytics2.AnalyticsTracker
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.dialog.showExitDialog
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CardPayOffSignatureFragment : OneOperativeSignatureStepFragment() {
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Uses the viewModelFactory inherited from the base step, so the view model is only created
     * after injection has happened in onAttach.
     */
    private val viewModel: CardPayOffSignatureViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Only the values reach the view model; the positions list is ignored here.
     */
    override fun showPositionValues(
        positionValues: MutableList<String>,
        positions: MutableList<Int>,
    ) {
        viewModel.validate(positionValues)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application to inject this fragment
        val cardsComponent = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
        // Fails fast because the @Inject fields below would otherwise stay uninitialised and throw
        // on first access.
        if (cardsComponent == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        cardsComponent.inject(
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts before fillSignature, so states emitted after submitting the
        // signature are collected.
        observeStates()
        setupToolbar()
        // With no data or no scenario, nothing is submitted and the screen waits for user input.
        viewModel.data?.scaScenarioModel?.let { scaScenarioModel ->
            fillSignature(scaScenarioModel)
        }
    }

    private fun fillSignature(scaScenarioModel: ScaScenarioModel) {
        when (scaScenarioModel) {
            is ScaScenarioModel.SignatureSca -> {
                submitSignature(scaScenarioModel.signatureScaModel)
            }
            else -> {
                // Non-signature scenarios cannot be handled here. The dialog's accept button only
                // dismisses it and does not advance the flow.
                val dialog = GenericDialogFragment().apply {
                    setDescriptionText(stringProvider.getString(ResourceIds2.genericDialogDescription))
                    setPositiveText(stringProvider.getString(ResourceIds2.genericDialogAccept))
                    setPositiveCallback { dismiss() }
                }
                showDialogSafely(dialog, parentFragmentManager)
            }
        }
    }

    private fun observeStates() {
        val uiStateFlow = viewModel.uiStateFlow
        val viewLifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle defaults to the STARTED state, so collection pauses when the view
        // stops and resumes with the latest state afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { uiState ->
                    when (uiState) {
                        is CardPayOffSignatureViewModel.UiState.GlobalError -> {
                            // Hands the error type to the shared handler, with this fragment as
                            // the host.
                            handleError(globalErrorHandler, this@CardPayOffSignatureFragment, uiState.errorType)
                        }
                        CardPayOffSignatureViewModel.UiState.Idle -> setLoading(false)
                        CardPayOffSignatureViewModel.UiState.Loading -> setLoading(true)
                        is CardPayOffSignatureViewModel.UiState.SignatureError -> handleScaError(uiState.type, uiState.description)
                        CardPayOffSignatureViewModel.UiState.Success -> operativeController.next()
                    }
                }
                .collect()
        }
    }

    private fun setupToolbar() {
        val manager = topBarManager
        super.onResume()
        // If the manager exposes no top bar, none of the toolbar setup or the back navigation
        // override is applied.
        manager.topBar?.let {
            it.resetPadding()
            it.setInfoIconVisible(false)
            // Back navigation from the top bar asks for confirmation through the exit dialog
            // instead of leaving directly.
            manager.setNavigationAction(this) {
                showExitDialog(stringProvider)
            }
        }
    }
}
