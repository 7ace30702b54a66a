/*
 * Hosts the split-payment flow as a dialog that runs six step screens and reacts to one-off events
 * from a view model shared across the activity. Dependencies are injected in onAttach, before
 * anything touches the view model, because the lazy view-model delegate reads viewModelFactory on
 * first access. Once the view exists, the state is reset, the event flow is collected for the
 * view's lifetime and the initial data fetch starts, in that order. Each event either closes the
 * dialog, hands off to inherited error or navigation handling, or shows a blocking message whose
 * only button ends the whole flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common.view.showDialogSafely
import component.ComponentProvider
import operative.flow.OperativeConfiguration
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts.SplitPaymentBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation.SplitPaymentConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main.SplitPaymentMainFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees.SolteNoPayeesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success.SplitPaymentSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype.SolteNoTransferTypeFragment
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplitPaymentRalvaRenDialog : RalvaRenDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var stringLoader: LocalizedStrings
    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for this type through
     * activityViewModels gets this same instance, and it outlives a single showing of this dialog.
     */
    private val sharedViewModel by activityViewModels<SplitPaymentSharedViewModel> {
        viewModelFactory
    }

    /**
     * The getter builds a new configuration on every read; the steps are listed in this order,
     * each with history enabled and cleared when done.
     */
    override val operative: OperativeConfiguration
        get() = OperativeConfiguration(
            true,
            operative = listOf(
                StepImpl(
                    stepClass = SplitPaymentMainFragment::class.java,
                    historyEnabled = true,
                    clearWhenDone = true
                ),
                StepImpl(
                    stepClass = SolteNoTransferTypeFragment::class.java,
                    historyEnabled = true,
                    clearWhenDone = true
                ),
                StepImpl(
                    stepClass = SplitPaymentConfirmationFragment::class.java,
                    historyEnabled = true,
                    clearWhenDone = true
                ),
                StepImpl(
                    stepClass = SplitPaymentSummaryFragment::class.java,
                    historyEnabled = true,
                    clearWhenDone = true
                ),
                StepImpl(
                    stepClass = SplitPaymentBankAccountsFragment::class.java,
                    historyEnabled = true,
                    clearWhenDone = true
                ),
                StepImpl(
                    stepClass = SolteNoPayeesFragment::class.java,
                    historyEnabled = true,
                    clearWhenDone = true
                )
            )
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked: it must be a ComponentProvider whose component
        // is a SendMoneyInjector, otherwise the candidate becomes null or is filtered out.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        // The error branch is reached only when no injector was found; it throws
        // IllegalStateException, so attaching fails outright instead of leaving the lateinit
        // fields unset.
        injector?.inject(this)
            ?: error(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably " +
                        "need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
    }

    override fun onFragmentViewCreated() {
        // Resetting comes first because the activity-scoped view model may still hold state from
        // an earlier run of this dialog.
        sharedViewModel.resetState()
        // Collection starts before fetchInitData so the collector is already active when the fetch
        // emits; it is cancelled when the dialog's view is destroyed.
        sharedViewModel.eventFlow.onEach(::observeSetUp).launchIn(viewLifecycleOwner.lifecycleScope)
        sharedViewModel.fetchInitData()
    }

    private fun observeSetUp(event: SplitSharedEvent) {
        // The when covers every SplitSharedEvent subtype, so adding a subtype makes this statement
        // fail to compile until it is handled here.
        when(event){
            // dismissAllowingStateLoss does not throw if the host state has already been saved, at
            // the cost of losing the dismissal if state is restored.
            SplitSharedEvent.Dismiss -> dismissAllowingStateLoss()
            is SplitSharedEvent.GlobalError -> showGlobalError(event.globalErrorType)
            // The error and warning events share showGenericDialog and differ only in their texts
            // and image.
            SplitSharedEvent.ErrorDialog -> showGenericDialog(
                caption = stringLoader.getString(ResourceIds2.send_money_transfer_head_title_generic_error),
                message = stringLoader.getString(ResourceIds2.send_money_transfer_head_body_generic_error),
                image = DrawableIds.img_small_w
            )
            SplitSharedEvent.Navigate -> navigateToLisboaOperative()
            SplitSharedEvent.WarningDialog -> showGenericDialog(
                caption = stringLoader.getString(ResourceIds2.split_payment_warning_title),
                message = stringLoader.getString(ResourceIds2.split_payment_warning_body),
                image = DrawableIds.img_small_m
            )
        }
    }

    /**
     * The dialog has no close button and cannot be cancelled, so OK is the only exit, and it
     * dismisses this whole split-payment dialog rather than just returning to the current step.
     */
    private fun showGenericDialog(caption: CharSequence, message: CharSequence, image: Int) {
        val genericDialogFragment = GenericDialogFragment()
        genericDialogFragment.setImageRes(image)
        genericDialogFragment.setTitleText(caption)
        genericDialogFragment.setDescriptionText(message)
        genericDialogFragment.setPositiveText(stringLoader.getString(ResourceIds2.generic_operations_ok))
        genericDialogFragment.setPositiveCallback { dismissAllowingStateLoss() }
        genericDialogFragment.setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
        genericDialogFragment.setShowCloseButton(false)
        genericDialogFragment.isCancelable = false
        // Shown through the parent fragment manager, not this dialog's child manager.
        genericDialogFragment.showDialogSafely(parentFragmentManager)
    }

}
