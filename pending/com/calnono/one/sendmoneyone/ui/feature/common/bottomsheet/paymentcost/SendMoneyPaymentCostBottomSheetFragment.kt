/*
 * Shows the payment cost choice sheet in Compose and passes the user's pick to a view model owned
 * by the grandparent fragment. onAttach injects the factory from the application component first,
 * so the lazily created view model can be built when UI first reads it. A pick updates the view
 * model and then closes the enclosing bottom sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import component.ComponentProvider
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SendMoneyPaymentCostBottomSheetFragment : ComposeFragment() {
    @Composable
    override fun UI(theme: FlameTheme) {
        val viewModel = viewModel
        val state = viewModel.state.collectAsStateWithLifecycle().value

        // Idle means no transfer model was found when the view model was created, so the sheet
        // body stays empty until a selection exists.
        when (val selectedOption = state.selectedOption) {
            is SendMoneyPaymentCostBottomSheetViewModel.SelectionState.Selected -> {
                PaymentCostBottomSheet(
                    selectedOption = selectedOption.paymentCost,
                    onClickPayment = { paymentType ->
                        viewModel.updateSelectedOption(paymentType)
                        dismissParentBottomSheet()
                    },
                    theme = theme
                )
            }

            SendMoneyPaymentCostBottomSheetViewModel.SelectionState.Idle -> {}
        }
    }

    // Shared with the operative that hosts the bottom sheet container.
    private val viewModel by viewModels<SendMoneyPaymentCostBottomSheetViewModel>(
        ownerProducer = { this.requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked, and the lookup yields null when it is not a
        // ComponentProvider or its component does not implement SendMoneyFragmentInjector.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // This must run before the view model is first read, since factoryProducer reads the
        // lateinit viewModelFactory.
        injector.inject(this)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
