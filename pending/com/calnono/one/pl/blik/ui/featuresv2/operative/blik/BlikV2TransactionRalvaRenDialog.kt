/*
 * Runs the BLIK transaction operative as a dialog whose step pages are chosen from view model
 * events. The transaction travels as a serializable argument under "EXTRA_TRANSACTION". When the
 * fragment view is created, it is handed to the view model. The resulting event either installs
 * confirmation-and-summary pages or a single login reminder page before navigation starts, or it
 * closes the dialog or shows an error. Injection in onAttach must finish before the view model is
 * built, because its factory comes from injection.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder.BlikV2LoginReminderFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.BlikBtsTransactionNavigationData
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation.BlikV2CodeConfirmationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary.BlikV2CodeSummaryFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.res2.DrawableIds
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import operative.flow.OperativeConfiguration
import app.stepper.Step
import app.stepper.StepImpl
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory

class BlikV2TransactionRalvaRenDialog : RalvaRenDialogFragment() {
    companion object Factory {
        /**
         * A null navigationData leaves arguments null, so every later read of the transaction
         * yields null.
         */
        fun create(navigationData: BlikBtsTransactionNavigationData?): BlikV2TransactionRalvaRenDialog {
            return BlikV2TransactionRalvaRenDialog().apply {
                arguments = navigationData?.let { bundleOf("EXTRA_TRANSACTION" to it.transaction) }
            }
        }
    }

    @Inject lateinit var stringProvider: LocalizedStrings
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel: BlikV2TransactionOperativeViewModel by viewModels { viewModelFactory }

    /**
     * This runs during construction, before create's apply block assigns arguments. So for an
     * instance from create, this default list carries a null transaction until an event replaces
     * it.
     */
    private var fragmentPages: List<StepImpl<out Step>> = confirmationPages(
        transaction = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("EXTRA_TRANSACTION", BlikBtsTransactionModel::class.java)
            } else {
                args.getSerializable("EXTRA_TRANSACTION") as? BlikBtsTransactionModel
            }
        }
    )

    /**
     * A single step whose fragment receives the transaction, possibly null, under the same key.
     */
    private fun loginReminderPages(
        transaction: BlikBtsTransactionModel?
    ): List<StepImpl<out Step>> = listOf(
        StepImpl(BlikV2LoginReminderFragment::class.java, bundleOf("EXTRA_TRANSACTION" to transaction), null, true, true)
    )

    private fun confirmationPages(
        transaction: BlikBtsTransactionModel?
    ): List<StepImpl<out Step>> = listOf(
        StepImpl(BlikV2CodeConfirmationFragment::class.java, bundleOf("EXTRA_TRANSACTION" to transaction), null, true, true),
        StepImpl(BlikV2CodeSummaryFragment::class.java, null, null, true, true)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component among the application's component providers
        var component: BlikComponent? = null
        // The sequence holds only the application context, so this loop checks exactly one
        // candidate. That context must implement ComponentProvider and return a BlikComponent.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            component = (candidate as? ComponentProvider)?.getComponent() as? BlikComponent
            if (component != null) break
        }
        // Failing fast here stops the lateinit fields from being used uninitialized later.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle owner, so events are handled only while the
        // view exists.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: BlikV2TransactionOperativeViewModel.Event) {
        when (event) {
            is BlikV2TransactionOperativeViewModel.Event.Initialized -> {
                analyticsTracker.transactionStarted()
                // The pages are replaced before navigation starts, and getOperative returns
                // whichever list was assigned last.
                fragmentPages = confirmationPages(event.transaction)
                navigateToLisboaOperative()
            }

            is BlikV2TransactionOperativeViewModel.Event.RefusedLoginRequired -> {
                fragmentPages = loginReminderPages(event.transaction)
                navigateToLisboaOperative()
            }

            BlikV2TransactionOperativeViewModel.Event.CloseModule -> {
                // Dismisses even after the state has been saved, where a plain dismiss could fail.
                dismissAllowingStateLoss()
            }

            BlikV2TransactionOperativeViewModel.Event.TransactionNotAvailable -> {
                handleTransactionNotAvailable()
            }

            is BlikV2TransactionOperativeViewModel.Event.Error -> {
                showGlobalError(event.errorType)
            }
        }
    }

    /**
     * The dialog is not cancelable and has no close button, so its only exit is the accept button.
     * That button dismisses this host dialog, not just the message.
     */
    private fun handleTransactionNotAvailable() {
        val dialog = GenericDialogFragment().apply {
            setImageRes(DrawableIds.DIALOG_IMAGE)
            setTitleText(stringProvider.getString(ResourceIds2.TRANSACTION_NOT_AVAILABLE_TITLE))
            setDescriptionText(stringProvider.getString(ResourceIds2.TRANSACTION_NOT_AVAILABLE_DESCRIPTION))
            setPositiveText(stringProvider.getString(ResourceIds2.ACCEPT))
            setPositiveCallback(this@BlikV2TransactionRalvaRenDialog::dismissAllowingStateLoss)
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
            setShowCloseButton(false)
            isCancelable = false
        }

        // The message dialog is shown in the parent's fragment manager, so it is not a child of
        // this dialog.
        dialog.showDialogSafely(parentFragmentManager)
    }

    override fun onFragmentViewCreated() {
        // Sends the transaction from arguments, or null when it is absent or of another type. The
        // view model's reply then arrives through handleEvent.
        viewModel.updateTransaction(
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable("EXTRA_TRANSACTION", BlikBtsTransactionModel::class.java)
                } else {
                    args.getSerializable("EXTRA_TRANSACTION") as? BlikBtsTransactionModel
                }
            }
        )
    }

    override fun getOperative(): OperativeConfiguration {
        // This reflects the current value of fragmentPages: the construction default until an
        // Initialized or RefusedLoginRequired event replaces it.
        return OperativeConfiguration(true, fragmentPages)
    }
}
