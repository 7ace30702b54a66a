/*
 * Shows a bottom sheet of periodic day types and records the user's pick in a view model shared
 * with the grandparent fragment. onAttach injects the view model factory from the application
 * component before the view model is first used. UI draws the options only once the state holds a
 * Selected option. Picking an option updates the view model and then closes the enclosing bottom
 * sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetViewModel.SelectedOptionState.Selected
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SendMoneyPeriodicityDayTypeBottomSheetFragment : ComposeFragment() {

    /**
     * Filled in by the injector during onAttach. Being lateinit, any read before injection throws.
     */
    lateinit var callback: ViewModelFactory

    /**
     * The owner is the grandparent fragment, so every fragment using that owner gets the same
     * instance and state. Both parent lookups throw IllegalStateException if the fragment is not
     * nested two levels deep.
     */
    private val viewModel: SendMoneyPeriodicityDayTypeBottomSheetViewModel by viewModels(
        ownerProducer = { this.resolveParentStoreOwner() },
        factoryProducer = { resolveViewModelFactory() }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val sendMoneyFragmentInjector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
        // error throws IllegalStateException, so the code below runs only with a non-null
        // injector.
        if (sendMoneyFragmentInjector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must finish before the viewModel delegate is first read, because resolveViewModelFactory
        // returns the injected field.
        sendMoneyFragmentInjector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val selectedState = state.selectedOption
        // While the state is Idle the sheet draws nothing. This happens when no transfer info or
        // no periodic days were found in the store.
        if (selectedState is Selected) {
            val selectedOption = selectedState.periodicDayType
            val options = state.periodicityDayTypeList

            DayTypeBottomSheetView(
                selectedOption = selectedOption,
                options = options,
                onOptionSelected = { this.onDayTypeSelected(it) },
                theme = theme
            )
        }
    }

    /**
     * The selection is handed to the shared view model first, so it is recorded before the parent
     * sheet is dismissed.
     */
    private fun onDayTypeSelected(type: PeriodicDayType) {
        viewModel.updateSelectedOption(type)
        dismissParentBottomSheet()
    }

    private fun resolveParentStoreOwner() = requireParentFragment().requireParentFragment()

    private fun resolveViewModelFactory() = callback
}
