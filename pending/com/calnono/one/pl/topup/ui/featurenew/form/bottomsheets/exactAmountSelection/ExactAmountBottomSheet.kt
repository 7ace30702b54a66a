/*
 * Shows a bottom sheet where the user enters an exact top-up amount, reading state from and
 * sending edits to the form view model of the parent fragment. onAttach injects the view model
 * factory first, because the viewModels delegate reads that lateinit field when the view model is
 * first used. onViewCreated sets the close button's content description. The Compose ui collects
 * uiState and routes ExactAmountView events through handleUiEvent to view model calls.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.exactAmountSelection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction as TopUpFormUiEvent
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFromViewModelNew
import component.ComponentProvider
import javax.inject.Inject
import resources.ResourceIds
import topupdi.PlTopupComponent
import app.viewmodel2.ViewModelFactory

internal class ExactAmountBottomSheet : BottomSheet() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoping to the parent fragment shares one form state with the form screen, so the sheet must
     * be shown through a fragment's child fragment manager; otherwise requireParentFragment
     * throws.
     */
    private val viewModel: TopUpFromViewModelNew by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Finds the top-up component exposed by the application and injects this sheet with it
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PlTopupComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a PlTopupComponent; error then throws IllegalStateException and attach
                // fails.
                val simpleName = PlTopupComponent::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        renderInitialState()
    }

    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose {
            // Each new uiState recomposes the view; collection pauses while the lifecycle is below
            // STARTED.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

            ExactAmountView(
                operator = uiState.selectedOperator,
                customAmount = uiState.customValue,
                onUiEvent = ::handleUiEvent
            )
        }

    private fun handleUiEvent(event: TopUpFormUiEvent) {
        // Only these three events reach the view model; any other form action is ignored here.
        when (event) {
            TopUpFormUiEvent.ConfirmExactAmount -> viewModel.confirmExactAmount()
            is TopUpFormUiEvent.ExactAmountFocusChanged ->
                viewModel.onCustomValueFocusChanged(event.hasFocus)

            is TopUpFormUiEvent.ExactAmountChanged ->
                viewModel.onCustomValueChanged(event.amount)

            else -> Unit
        }
    }

    private fun renderInitialState() {
        sheetController.updateConfig(
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds.closeContentDescription)
                )
            )
        )
    }

    companion object {
        fun showIn(fragmentManager: FragmentManager): ExactAmountBottomSheet =
            ExactAmountBottomSheet().apply {
                // The canonical class name serves as the fragment tag.
                show(fragmentManager, ExactAmountBottomSheet::class.java.canonicalName)
            }
    }
}
