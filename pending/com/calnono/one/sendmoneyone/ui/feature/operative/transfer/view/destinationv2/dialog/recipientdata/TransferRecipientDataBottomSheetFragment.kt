/*
 * Shows a bottom sheet where the user edits a transfer recipient's reference and alias and marks
 * it as a favourite. Every edit goes straight to a view model that belongs to the parent fragment,
 * so the parent reads the results once the sheet is dismissed. onAttach has to inject the factory
 * before onViewCreated first reads the lazily created view model and refreshes its state. The
 * Compose content redraws from the view model's state flow. Cancelling clears the favourite
 * selection, while accepting commits the data, and both then dismiss the sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.bottomsheet2.BottomSheetConfig
import app.viewmodel2.ViewModelFactory

class TransferRecipientDataBottomSheetFragment : BottomSheet() {

    /**
     * This is set only by injector.inject in onAttach, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The owner is the parent fragment, so the sheet and its host share one instance.
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModelDelegate: TransferRecipientDataBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    companion object {

        // Only the config is set here, so any recipient data comes from the shared view model
        // rather than from arguments.
        fun newInstance(bottomSheetConfig: BottomSheetConfig): TransferRecipientDataBottomSheetFragment {
            return TransferRecipientDataBottomSheetFragment().apply {
                config = (bottomSheetConfig)
            }
        }

        val tag: String
            get() = TAG

        private val TAG: String = TransferRecipientDataBottomSheetFragment::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the injector from the component exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is SendMoneyFragmentInjector } as? SendMoneyFragmentInjector
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        // This has to run before the view model delegate is first read, because its
        // factoryProducer returns this lateinit field.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including after recreation, so the sheet starts from
        // refreshed view model state.
        viewModelDelegate.refreshState()
    }

    /**
     * Each read of this getter builds new Compose content.
     */
    override val ui: BottomSheetContent get() = BottomSheetContent.Compose {
        val state by viewModelDelegate.stateFlow.collectAsStateWithLifecycle()

        TransferRecipientDataBottomSheetView(
            state = state,
            onReferenceChanged = { viewModelDelegate.updateReference(it) },
            onAliasChanged = { viewModelDelegate.updateAlias(it) },
            onFavouriteChanged = { viewModelDelegate.setSelected(it) },
            onCancel = { viewModelDelegate.apply { setSelected(false); dismiss() } },
            onAccept = { viewModelDelegate.apply { acceptRecipientData(); dismiss() } }
        )
    }

    /**
     * This repeats what onCancel does, so any cancel path also clears the favourite flag.
     */
    override fun dismissWithCancel() {
        super.dismissWithCancel()
        viewModelDelegate.setSelected(false)
    }
}
