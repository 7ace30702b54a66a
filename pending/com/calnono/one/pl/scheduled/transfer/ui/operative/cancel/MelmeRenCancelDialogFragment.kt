/*
 * Shows a Compose confirmation dialog for cancelling the scheduled transfer stored in the
 * activity-scoped shared view model, and closes the bottom sheet it is nested in. Dependencies are
 * injected in onAttach, before the lazily built view models are first touched in onViewCreated.
 * Confirm and dismiss clicks are forwarded to the cancel view model. Its emitted events return
 * through handleEvent, which always dismisses the parent sheet. On success it also closes the
 * periodic transfer module; on failure it first shows an error toast. The fragment must be a child
 * of a BottomSheetDialogFragment.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.cancel

import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.MelmeRenSharedViewModel
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.viewmodel2.ViewModelFactory
import component.ComponentProvider
import melmeren.injection.MelmeRenInjector
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class MelmeRenCancelDialogFragment :
    DialogFragment(),
    ComposeFragmentDelegate {

    /**
     * Filled by injector.inject in onAttach; the view model delegates below read this factory
     * lazily, so they must not be accessed before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    private val cancelViewModel: MelmeRenCancelViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Activity scope lets this dialog read the selectedTransfer that another screen of the same
     * activity stored.
     */
    private val sharedViewModel: MelmeRenSharedViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Throws if there is no parent fragment or the parent is not a BottomSheetDialogFragment; the
     * state-loss variant avoids an exception when dismissal happens after state has been saved.
     */
    private fun dismissParentSheet() {
        (requireParentFragment() as BottomSheetDialogFragment).dismissAllowingStateLoss()
    }

    private fun handleEvent(event: MelmeRenCancelViewModel.Event) {
        when (event) {
            MelmeRenCancelViewModel.Event.Dismiss -> {
                dismissParentSheet()
            }
            MelmeRenCancelViewModel.Event.Success -> {
                dismissParentSheet()
                // Reports true as the module's result to whoever opened the periodic transfer
                // flow.
                navigator.closeModule(
                    module = PolandSendMoneyNavigation.POLAND_TRANSFER_PERIODIC,
                    data = BooleanData(value = true)
                )
            }
            MelmeRenCancelViewModel.Event.Failure -> {
                // The toast is shown before the parent sheet is dismissed.
                showToast(
                    text = resourceProvider.getString(ResourceIds.cancelTransferError),
                    isSuccess = false
                )
                dismissParentSheet()
            }
        }
    }

    /**
     * The icon is chosen by isSuccess; in this class it is only called with false, from the
     * Failure branch.
     */
    private fun showToast(text: CharSequence, isSuccess: Boolean) {
        FlameToastManager.show(
            component = this,
            data = ToastDataBuilder().apply {
                setToastIcon(
                    ToastIconBuilder().apply {
                        setIcon(
                            FlameImage.Resource(
                                if (isSuccess) {
                                    DrawableIds.successIcon
                                } else {
                                    DrawableIds.errorIcon
                                }
                            )
                        )
                        setIconSize(32.dp)
                    }.build()
                )
                setLabel(text.toAnnotatedString())
                setViewPosition(FlameToastViewPosition.Bottom)
            }.build(),
            interaction = ToastInteractionBuilder().build(),
            accessibility = ToastAccessibilityBuilder().apply {
                setCloseIconContentDescription(
                    resourceProvider.getString(ResourceIds.toastCloseDescription).toString()
                )
            }.build()
        )
    }

    /**
     * Injection runs after super.onAttach, so every injected field is ready before onCreateView
     * and onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that holds this feature's bindings
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideComponent() as? MelmeRenInjector
            }
            ?: run {
                // This throws IllegalStateException and fails the attach when the application
                // context does not provide a MelmeRenInjector.
                val simpleName = MelmeRenInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills the @Inject fields of this fragment.
        injector.inject(this)
    }

    /**
     * The returned Compose view renders UI() below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored transfer there is nothing to cancel.
        val isTransactionStored = sharedViewModel.selectedTransfer != null
        if (isTransactionStored) {
            // Collection is tied to the view lifecycle and is cancelled when the view is
            // destroyed. flowWithLifecycle also pauses it while that lifecycle is below STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                cancelViewModel
                    .eventFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        handleEvent(it)
                    }
            }
        } else {
            // Closes the sheet at once instead of showing a dialog that could not act.
            dismissParentSheet()
        }
    }

    @Composable
    override fun UI() {
        ConfirmDialog(
            onDismiss = { cancelViewModel.onDismissClicked() },
            onConfirm = {
                sharedViewModel.selectedTransfer?.let {
                    // If selectedTransfer has become null by the time of the click, confirm does
                    // nothing and the dialog stays open.
                    cancelViewModel.onConfirmClicked(it)
                }
            },
            title = stringResource(ResourceIds.cancelTransferTitle),
            text = stringResource(ResourceIds.cancelTransferMessage)
        )
    }
}
