/*
 * Shows a bottom sheet where the user picks a top-up operator, reading and writing the same form
 * view model as the fragment that hosts it. In onAttach, the application's component injects
 * viewModelFactory. The view model is created lazily with that factory and scoped to the parent
 * fragment, so the selection lands in the form's own state. The Compose content collects uiState
 * and renders the operator list. An OperatorChanged event updates the view model and then closes
 * the sheet.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.operatorSelection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.pl.di.component.ApplicationComponent
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction as TopUpFormUiEvent
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFromViewModelNew
import component.ComponentProvider
import javax.inject.Inject
import localization.R
import app.logging4.Logger2 as Logger
import app.viewmodel2.ViewModelFactory

class OperatorSelectionBottomSheet : BottomSheet() {
    companion object {
        fun show(fragmentManager: FragmentManager) {
            val bottomSheet = OperatorSelectionBottomSheet()
            // The fragment tag is the canonical name of the companion class, so every instance
            // shown this way uses the same tag.
            bottomSheet.show(fragmentManager, Companion::class.java.canonicalName)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * requireParentFragment throws IllegalStateException unless the sheet was added to a
     * fragment's child fragment manager, so show must be given that manager for the state to be
     * shared.
     */
    private val viewModel: TopUpFromViewModelNew by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            viewModelFactory
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the bindings exposed by the application's component
        val bindings = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<ApplicationComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for " + ApplicationComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    ApplicationComponent::class.java.simpleName + ">()`."
            )
        // Injection must come before the first read of viewModel, because factoryProducer reads
        // the lateinit viewModelFactory and would throw UninitializedPropertyAccessException if it
        // were still unset.
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the close button's accessibility description each time the view is created,
        // replacing any earlier config.
        showScreenMessage()
        Logger.log("[TOP_UP] Loaded select carrier screen")
    }
    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose {
            // Recomposes with each new state while the lifecycle is at least STARTED, so the list
            // and the selection follow the shared view model.
            val uiState by viewModel
                .uiState
                .collectAsStateWithLifecycle()

            OperatorSelectionBottomSheetView(
                selectedOperator = uiState.selectedOperator,
                operators = uiState.operators,
                onEvent = ::handleUiEvent
            )
        }

    /**
     * Only operator changes are handled here; any other form action sent from this sheet is
     * ignored.
     */
    private fun handleUiEvent(event: TopUpFormUiEvent) {
        when (event) {
            is TopUpFormUiEvent.OperatorChanged -> {
                viewModel.selectOperator(event.operator)
                // The selection is stored before dismissal, so the parent form already holds it.
                // The state-loss variant avoids an exception if the click arrives after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }

            else -> Unit
        }
    }

    private fun showScreenMessage() {
        bottomSheetViewModel.config = (
            BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(R.string.topup_sdk_close_carrier_content_description)
                )
            )
        )
    }
}
