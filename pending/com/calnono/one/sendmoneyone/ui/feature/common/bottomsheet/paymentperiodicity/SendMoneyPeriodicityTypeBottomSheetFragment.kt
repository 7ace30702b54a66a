/*
 * Shows the periodicity choice as a Compose bottom sheet and sends the user's pick back to a
 * shared view model. The view model belongs to the grandparent fragment, so the screen that opened
 * the sheet sees the same state and events. onAttach injects the factory before the view model is
 * first read in UI. A selection updates the view model first and then closes the parent bottom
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
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetViewModel.SelectionState.Idle
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetViewModel.SelectionState.Selected
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SendMoneyPeriodicityTypeBottomSheetFragment : ComposeFragment() {

    @Inject
    lateinit var navigator: ViewModelFactory

    /**
     * Scoping to the grandparent means the sheet and its host share one instance.
     * requireParentFragment throws if either parent level is missing. The factory is read lazily,
     * so navigator must already be injected by onAttach.
     */
    private val viewModel: SendMoneyPeriodicityTypeBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { navigator }
    )

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Nothing is drawn while Idle. The state leaves Idle only once the view model finds stored
        // transfer info or a selection is made.
        when (val selected = state.selectedOption) {
            is Idle -> Unit
            is Selected -> {
                renderPeriodicitySheet(
                    selectedPeriodicityType = selected.periodicityType,
                    periodicityList = state.periodicityTypeList,
                    onPeriodicityTypeSelected = ::onPeriodicityTypeSelected,
                    theme = theme
                )
            }
        }
    }

    /**
     * The view model is updated before the sheet is dismissed, so the choice is recorded even
     * though this fragment is about to go away.
     */
    private fun onPeriodicityTypeSelected(periodicityType: PeriodicityType) {
        viewModel.updateSelectedOption(periodicityType)
        dismissParentBottomSheet()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the injector exposed by the application-level component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
        // error throws IllegalStateException, so injection below runs only with a found injector,
        // and the compiler smart-casts it to non-null.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }
}
