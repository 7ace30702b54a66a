/*
 * Decides whether the user may open send money, and if not, shows a verification sheet instead.
 * Dependencies are injected in onAttach. Once the view exists, observeEvents subscribes to the
 * view model's navigation outcome and then starts the check. Allowed closes this dialog and opens
 * the send money shortcut. Denied shows the sheet in the child fragment manager, and any later
 * event from the sheet view model closes the dialog.
 */
package com.calnono.one.pl.customer.ui.feature.context

import customer.injection.CustomerContextInjector
import accessibility.plainToAnnotatedString
import app.store.Store
import app.store.StoreHolder
import app.ui.wrapper.FlameImage
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import component.ComponentProvider
import resources.ResourceIds
import ui.resources2.DrawableIds
import app.viewmodel2.ViewModelFactory

class SendMoneyCustomerContextVerificationDialogFragment : DialogFragment(), StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    override lateinit var delegate: Store

    /**
     * Created lazily on first access, which happens in onViewCreated, after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: SendMoneyCustomerContextVerificationViewModel by viewModels { viewModelFactory }
    /**
     * Uses the default factory and is scoped to this fragment; its events are what close the
     * dialog after the sheet is shown.
     */
    private val sheetViewModel: VerificationSheetViewModel by viewModels()

    private fun observeEvents() {
        // Collection is tied to the view lifecycle. Because lifecycleScope uses
        // Dispatchers.Main.immediate, collecting starts before verifySendMoneyNavigation is called
        // below.
        viewModel.navigationFlow.onEach { action ->
            when (action) {
                SendMoneyCustomerContextVerificationViewModel.NavigationOutcome.Allowed -> {
                    // Unlike dismiss, this does not throw if the fragment's state has already been
                    // saved.
                    dismissAllowingStateLoss()
                    navigator.goTo(SendMoneyNavigation.SHORTCUT_SENDMONEY, null)
                }

                // The dialog stays open behind the sheet until the sheet view model emits an
                // event.
                SendMoneyCustomerContextVerificationViewModel.NavigationOutcome.Denied -> showSheet()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.verifySendMoneyNavigation()

        val events = sheetViewModel.events
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED. Every event,
            // whatever its value, dismisses the dialog.
            events.flowWithLifecycle(lifecycleOwner.lifecycle).collect {
                dismiss()
            }
        }
    }

    private fun showSheet() {
        // Using childFragmentManager attaches the sheet to this fragment rather than to the
        // activity.
        showVerificationSheet(
            verificationSheet = VerificationSheet(),
            fragmentManager = childFragmentManager,
            verificationModel = VerificationModel(
                title = getString(ResourceIds.text_error_title_general),
                description = getString(ResourceIds.provisional_customer_context_send_money_verification_alert_message).plainToAnnotatedString(),
                accountIcon = FlameImage.Resource(DrawableIds.drawable_alert),
                amountStyle = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                    left = VerificationModel.ButtonInfo(
                        text = getString(ResourceIds.text_continue)
                    )
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CustomerContextInjector }
            ?: run {
                val simpleName = CustomerContextInjector::class.java.simpleName
                // error throws IllegalStateException, so attaching fails outright when the
                // bindings are missing.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // This must run before viewModel is first read, or viewModelFactory is still
        // uninitialised.
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of 0 leaves the screen behind the dialog undarkened, since the dialog
            // itself shows nothing.
            window?.setDimAmount(0f)
        }
    }

    // The fragment only hosts the verification sheet and has no content of its own.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }
}
