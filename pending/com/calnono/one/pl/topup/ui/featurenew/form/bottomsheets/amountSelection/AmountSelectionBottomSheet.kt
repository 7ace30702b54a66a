/*
 * Shows a bottom sheet where the user picks a top-up amount for the operator held in a view model
 * shared with the parent fragment. onAttach injects the view-model factory, and this must happen
 * before the lazily created view model is first read. ui draws AmountSelectionView from that
 * shared state. Choices come back through handleUiEvent, which dismisses the sheet and then either
 * opens the exact-amount flow or records a predefined value.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction as TopUpFormUiEvent
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFromViewModelNew
import component.ComponentProvider
import app.bottomsheet2.BottomSheetConfig
import injection.config.TopUpInjector
import app.logging3.Logger2 as Logger
import resources.R
import app.viewmodel2.ViewModelFactory

internal class AmountSelectionBottomSheet : BottomSheet() {

    /**
     * Filled in by the injector in onAttach, so reading topUpViewModel any earlier throws an
     * uninitialized-property error.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is owned by the parent fragment, so this sheet shares form state with the
     * screen that opened it. requireParentFragment throws if the sheet has no parent fragment.
     */
    private val topUpViewModel: TopUpFromViewModelNew by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? TopUpInjector }
            ?: run {
                // The application must be a ComponentProvider whose component implements
                // TopUpInjector; otherwise attaching fails with an IllegalStateException.
                val simpleName = TopUpInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
    }

    override val ui: BottomSheetContent get() =
        BottomSheetContent.Compose {
            // Collection runs only while the lifecycle is at least STARTED.
            val uiState by topUpViewModel.uiState.collectAsStateWithLifecycle()
            // While no operator is selected, the sheet renders no content.
            uiState.selectedOperator?.let { operator ->
                AmountSelectionView(operator, uiState.selectedValue, ::handleUiEvent)
            }
        }

    private fun configureBottomSheet() {
        // Only the accessibility label of the close button is configured.
        bottomSheetViewModel.config = (
            BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(R.string.contentDescription_cerrar)
                )
            )
        )
    }

    private fun handleUiEvent(event: TopUpFormUiEvent) {
        // Events of any other type are ignored.
        if (event is TopUpFormUiEvent.OnAmountSelected) {
            // The state-loss variant still dismisses after the host's state has been saved,
            // instead of throwing.
            dismissAllowingStateLoss()
            if (event.amount.custom) {
                Logger.logInfo("[TOP_UP] Custom amount button")
                topUpViewModel.showExactAmountBottomSheet()
            } else {
                topUpViewModel.selectPredefinedValue(event.amount)
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            AmountSelectionBottomSheet().show(
                fragmentManager, Companion::class.java.canonicalName
            )
        }
    }
}
