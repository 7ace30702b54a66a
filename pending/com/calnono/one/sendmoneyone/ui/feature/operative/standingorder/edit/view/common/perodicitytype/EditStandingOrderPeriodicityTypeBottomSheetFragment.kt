/*
 * Shows a bottom sheet where the user picks a periodicity type for the standing order being
 * edited. On attach, the fragment injects its view model factory and configures the sheet. It then
 * renders the Compose view from the view model's state. A tap hands the chosen type to the view
 * model and closes the sheet. The view model is owned by the parent fragment, so the parent and
 * this sheet share one instance and its state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import component.ComponentProvider
import app.viewmodel2.ViewModelFactory
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import resources.ResourceIds
import theme.FlameTheme

class EditStandingOrderPeriodicityTypeBottomSheetFragment : BottomSheet() {

    /**
     * Set in onAttach by the injector. It must be filled before viewModel is first read, because
     * the lazy factoryProducer returns it.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the parent fragment rather than to this sheet. The selection therefore outlives
     * the dismissed sheet, and the parent can read it through the same instance.
     */
    private val viewModel by viewModels<EditStandingOrderPeriodicityTypeBottomSheetViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
    )

    @Composable
    fun UI(theme: FlameTheme = FlameConfigState.defaultTheme()) {
        // Recomposes whenever the view model updates its state, and collects only while the
        // lifecycle is at least started.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val selectedOption = state.selectedOption
        val periodicityTypeList = state.periodicityTypeList

        SendMoneyPeriodicityTypeBottomSheetView(selectedOption, periodicityTypeList, { periodicityType ->
            viewModel.updateSelectedOption(periodicityType)
            // Dismissal comes after the update, so the new selection is already in the shared view
            // model when the sheet closes.
            dismiss()
        }, theme)
    }

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            UI()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed as a component of the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                // Fails at attach time. Without the injector, factory would stay uninitialized and
                // the first access to viewModel would throw instead.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)

        // Runs after injection and during onAttach, so the config is set before the sheet's view
        // is created.
        setupSheet()
    }

    private fun setupSheet() {
        bottomSheetViewModel.config = (
            BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds.SendMoneyOne_Accessibility_SendMoney_Close_BottomSheetFragment)
                )
            )
        )
    }
}
