/*
 * Shows phone country prefixes from its own view model as a bottom sheet. When the user picks one,
 * it hands the choice to the parent fragment's amount-and-recipient view model and then closes.
 * Both view models are created lazily through viewModelFactory, so the factory must be injected in
 * onAttach before either is first read. Every dismissal resets the parent's chevron to pointing
 * down.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import android.content.Context
import android.content.DialogInterface
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottomsheet.BottomSheetConfig as SendMoneyBottomSheetConfig
import component.ComponentProvider
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.ChevronState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientViewModel
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.viewmodel2.ViewModelFactory

class TransferPrefixBottomSheetFragment : BottomSheet() {

    private val prefixViewModel: TransferPrefixBottomSheetViewModel by viewModels {
        viewModelFactory
    }
    /**
     * This is scoped to the parent fragment, so it is the same instance the parent uses;
     * requireParentFragment throws if the sheet was not added as a child fragment.
     */
    private val amountAndRecipientViewModel: TransferAmountAndRecipientViewModel by viewModels(
        { requireParentFragment() }
    ) {
        viewModelFactory
    }

    /**
     * This is assigned during onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
        // If the application context is not a ComponentProvider, or its component is not a
        // SendMoneyFragmentInjector, error throws IllegalStateException and attachment fails.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    /**
     * This also runs after a selection, because dismiss() ends in onDismiss, so the chevron is
     * reset on both paths.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        amountAndRecipientViewModel.setChevronState(ChevronState.POINTING_DOWN)
    }

    /**
     * State is collected with lifecycle awareness. On a pick, the own view model records it first,
     * then the parent is notified, then the sheet closes.
     */
    override val ui: BottomSheetConfig get() = BottomSheetConfig.Compose {
        val state by prefixViewModel.state.collectAsStateWithLifecycle()
        FlameBadgeDecoration(
            prefixList = state.prefixes,
            initialItem = state.countrySelected,
            itemSelected = {
                prefixViewModel.selectPrefix(it)
                amountAndRecipientViewModel.onPrefixSelected(it)
                dismiss()
            }
        )
    }

    companion object {
        private val TAG = TransferPrefixBottomSheetFragment::class.java.simpleName

        fun tag(): String = TAG

        fun newInstance(bottomSheetConfig: SendMoneyBottomSheetConfig) = TransferPrefixBottomSheetFragment().apply {
            config = (bottomSheetConfig)
        }
    }
}
