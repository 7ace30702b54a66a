/*
 * Declares the member-injection entry points for the loans screens. Anvil merges the interface
 * into the component built for AppScope, so the component implements every inject overload. A
 * fragment passed to its matching overload gets its @Inject members filled from AppScope bindings.
 * Two parallel families are covered: classic view fragments and Compose fragments. They span the
 * home, details, filter, transaction and amortization screens and the ValviTix and DalroTor step
 * flows, whose steps include start dialog, selection, summary, signature and confirmation.
 */
package app.loans.di

import injection.config.AppScope
import com.calnono.one.loans.ui.feature.LoansContainerFragment
import com.calnono.one.loans.ui.feature.amortizationplan.AmortizationPlanFragment
import com.calnono.one.loans.ui.feature.amortizationplan.filters.AmortizationPlanFiltersFragment
import com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail.LoanInstalmentDetailAmortizationPlanFragment
import com.calnono.one.loans.ui.feature.amortizationplan.loandetail.LoanDetailAmortizationPlanFragment
import com.calnono.one.loans.ui.feature.details.LoanDetailsFragment
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterFragment
import com.calnono.one.loans.ui.feature.filter.LoansTransactionFilterFragmentCompose
import com.calnono.one.loans.ui.feature.home.LoansHomeFragment
import com.calnono.one.loans.ui.feature.home.compose.LoansHomeComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixStartDialogFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.ValviTixStartDialogComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection.ValviTixSelectionComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature.ValviTixSignatureComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation.ValviTixConfirmationFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.input.ValviTixInputFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.selection.ValviTixSelectionFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.summary.ValviTixSummaryFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.DalroTorStartDialogFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.DalroTorStartDialogComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.DalroTorConfirmationComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input.DalroTorInputComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection.DalroTorSelectionComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.signature.DalroTorSignatureComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.DalroTorSummaryComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation.DalroTorConfirmationFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.input.DalroTorInputFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.selection.DalroTorSelectionFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature.DalroTorSignatureFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary.DalroTorSummaryFragment
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionDetailFragment
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionPdfViewerFragment
import com.calnono.one.loans.ui.feature.transactiondetail.compose.LoanTransactionDetailComposeFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Without this annotation no component would implement these overloads, and none of the fragments
 * listed here could be injected through it.
 */
@ContributesTo(AppScope::class)
interface LoansInjector {

    fun inject(loansContainerFragment: LoansContainerFragment)

    fun inject(amortizationPlanFragment: AmortizationPlanFragment)

    fun inject(amortizationPlanFiltersFragment: AmortizationPlanFiltersFragment)

    fun inject(instalmentDetailFragment: LoanInstalmentDetailAmortizationPlanFragment)

    fun inject(loanDetailFragment: LoanDetailAmortizationPlanFragment)

    /**
     * Parameter names differ between overloads but play no part in dispatch; only the parameter
     * type selects the method.
     */
    fun inject(fragment: LoanDetailsFragment)

    fun inject(loanTransactionFilterFragment: LoanTransactionFilterFragment)

    /**
     * View and Compose variants of one screen each need their own overload, because Dagger
     * generates one member injector per declared parameter type.
     */
    fun inject(loanTransactionFilterFragment: LoansTransactionFilterFragmentCompose)

    fun inject(loansHomeFragment: LoansHomeFragment)

    fun inject(loansHomeFragmentCompose: LoansHomeComposeFragment)

    /**
     * The ValviTix view set has an input step overload (ValviTixInputFragment) that the Compose
     * set lacks, so a Compose input screen would need a new overload here.
     */
    fun inject(valviTixStartDialogFragment: ValviTixStartDialogFragment)

    fun inject(valviTixStartDialogComposeFragment: ValviTixStartDialogComposeFragment)

    fun inject(valviTixConfirmationComposeFragment: ValviTixConfirmationComposeFragment)

    fun inject(valviTixSelectionComposeFragment: ValviTixSelectionComposeFragment)

    fun inject(valviTixSignatureComposeFragment: ValviTixSignatureComposeFragment)

    fun inject(valviTixSummaryComposeFragment: ValviTixSummaryComposeFragment)

    fun inject(valviTixConfirmationFragment: ValviTixConfirmationFragment)

    fun inject(valviTixInputFragment: ValviTixInputFragment)

    fun inject(valviTixSelectionFragment: ValviTixSelectionFragment)

    fun inject(valviTixSignatureFragment: ValviTixSignatureFragment)

    fun inject(valviTixSummaryFragment: ValviTixSummaryFragment)

    /**
     * Unlike ValviTix, DalroTor has an input overload in both its view and its Compose set.
     */
    fun inject(dalroTorStartDialogFragment: DalroTorStartDialogFragment)

    fun inject(dalroTorStartDialogComposeFragment: DalroTorStartDialogComposeFragment)

    fun inject(dalroTorConfirmationComposeFragment: DalroTorConfirmationComposeFragment)

    fun inject(dalroTorInputComposeFragment: DalroTorInputComposeFragment)

    fun inject(dalroTorSelectionComposeFragment: DalroTorSelectionComposeFragment)

    fun inject(dalroTorSignatureComposeFragment: DalroTorSignatureComposeFragment)

    fun inject(dalroTorSummaryComposeFragment: DalroTorSummaryComposeFragment)

    fun inject(dalroTorConfirmationFragment: DalroTorConfirmationFragment)

    fun inject(dalroTorInputFragment: DalroTorInputFragment)

    fun inject(dalroTorSelectionFragment: DalroTorSelectionFragment)

    fun inject(dalroTorSignatureFragment: DalroTorSignatureFragment)

    fun inject(dalroTorSummaryFragment: DalroTorSummaryFragment)

    /**
     * Transaction detail has a view fragment, a Compose fragment and a PDF viewer fragment, each
     * with its own overload; a fragment with no overload here cannot be injected through this
     * interface.
     */
    fun inject(loanTransactionDetailFragment: LoanTransactionDetailFragment)

    fun inject(loanTransactionPdfViewerFragment: LoanTransactionPdfViewerFragment)

    fun inject(loanTransactionDetailComposeFragment: LoanTransactionDetailComposeFragment)
}
