/*
 * Groups fixed identifier strings for the loan screens into a sealed hierarchy, so tests can pick
 * an element by name instead of repeating literals. Each nested sealed branch keeps its id in a
 * constructor property, and each object inside passes one literal to that constructor. Callers
 * read `id` from an object. ItemValue is the only member whose id depends on a value the caller
 * supplies. Because every level is sealed, a `when` over the root or over a single branch can be
 * exhaustive.
 */
package com.calnono.one.loans.ui.automatictest

/**
 * The root declares no `id`, so an id can be read only through a branch type. Being internal, the
 * hierarchy is visible only inside its own module.
 */
internal sealed class AutomaticTestIds {
    /**
     * Each object in this branch is a singleton, so tests can compare them by identity.
     */
    sealed class EarlyRepaymentIds(val id: CharSequence) : AutomaticTestIds() {
        object EarlyRepaymentButton : EarlyRepaymentIds("loansBtnEarlyRepayment")
        object AnticipatedAmortizationOptionButton : EarlyRepaymentIds("loansOption_button_anticipatedAmortization")
        object DalroTorButton : EarlyRepaymentIds("dalroTor")
    }

    sealed class TransactionIds(val id: CharSequence) : AutomaticTestIds() {
        object TransactionValueDateLabel : TransactionIds("transaction_label_valueDate")
        object TransactionAmountLabel : TransactionIds("transaction_label_amount")
        object TransactionDataAccountLabel : TransactionIds("transaction_label_dataAccount")
        object DownloadPdfButton : TransactionIds("loansBtnDownloadPdf")
        object DownloadPdfOptionButton : TransactionIds("loansOption_button_downloadPdf")
        object TransactionFeeAmountLabel : TransactionIds("transaction_label_feeAmount")
        object TransactionInterestsLabel : TransactionIds("transaction_label_interests")
        object TransactionDetailItem : TransactionIds("transactionDetailViewItem")
        /**
         * The id is built from the tag, so tag "amount" gives "amount_value". Data-class equality
         * compares only `tag`. Two ItemValue instances are therefore equal when their tags are
         * equal. A String tag and a StringBuilder tag with the same characters are not equal.
         */
        data class ItemValue(private val tag: CharSequence) : TransactionIds("${tag}_value")
        object TransactionLoanTitleLabel : TransactionIds("transaction_label_loanTitle")
        object TransactionOperationDateLabel : TransactionIds("transaction_label_operationDate")
        object TransactionPendingAmountLabel : TransactionIds("transaction_label_pendingAmount")
        object TransactionRecipientAccountLabel : TransactionIds("transaction_label_recipientAccount")
        /**
         * This has the same literal as InteractiveListItemIds.LoanShareButton, but the two are
         * separate objects. Comparing the objects tells them apart; comparing their ids does not.
         */
        object LoanShareButton : TransactionIds("loansBtnShare")
        object LoanShareOptionButton : TransactionIds("loansOption_button_share")
    }

    /**
     * This branch, InteractiveListItemIds and ListViewIds expose `id` as String; the other
     * branches expose CharSequence. Code that needs a String cannot take those other ids without
     * converting them.
     */
    sealed class MortgageDetailFields(val id: String) : AutomaticTestIds() {
        /**
         * Because these are data objects, toString gives the plain name, such as "Amount". The
         * plain objects in the other branches print a class name with a hash instead.
         */
        data object Amount : MortgageDetailFields("loansMortgagesDetailAmount")
        data object Rate : MortgageDetailFields("interactiveListItem_interestRateAppliedInstallment")
        data object Date : MortgageDetailFields("interactiveListItem_valueDate")
        data object PrincipalOutstanding : MortgageDetailFields("interactiveListItem_principalOutstanding")
        data object Commissions : MortgageDetailFields("interactiveListItem_comissions")
        data object Taxes : MortgageDetailFields("interactiveListItem_taxes")
        data object PaymentAccount : MortgageDetailFields("interactiveListItem_paymentAccount")
        data object DateTransaction : MortgageDetailFields("interactiveListItem_dateTransaction")
        data object LoanAlias : MortgageDetailFields("loansMortgagesTitleDetail")
        data object LoanTagStatus : MortgageDetailFields("loansMortgages_tag_tagStatusPay")
        data object Description : MortgageDetailFields("loansMortgages_label_duesPaid")

    }

    /**
     * A String id suits callers that take a String tag without converting it.
     */
    sealed class InteractiveListItemIds(val id: String) : AutomaticTestIds() {

        object LoanAliasLabel : InteractiveListItemIds("loansLabelAlias")
        object InfoIcon : InteractiveListItemIds("icnInfo")
        object BankAccountIcon : InteractiveListItemIds("icnSantanderAccount")
        object AliasItem : InteractiveListItemIds("interactiveListItem_alias")
        /**
         * This duplicates the literal in TransactionIds.LoanShareButton, so both resolve to the
         * same element tag.
         */
        object LoanShareButton : InteractiveListItemIds("loansBtnShare")

        object LoanStartDateLabel : InteractiveListItemIds("loansLabelStartDate")
        object LoanStartDateItem : InteractiveListItemIds("interactiveListItem_loanStartDate")
        object TotalLoanAmountItem : InteractiveListItemIds("interactiveListItem_totalLoanAmount")
        object LoansProgressBar : InteractiveListItemIds("loansViewProgressBar")


        object LoanAmountLabel : InteractiveListItemIds("loansLabelAmount")

        object LoanContractLabel : InteractiveListItemIds("loansLabelContract")
        object LoanEndDateLabel : InteractiveListItemIds("loansLabelEndDate")

        object LoanStatusLabel : InteractiveListItemIds("loansLabelStatus")
        object NextInstallmentDateItem : InteractiveListItemIds("interactiveListItem_nextInstallmentDate")

        object DuesPaidItem : InteractiveListItemIds("interactiveListItem_duesPaid")

        object PaymentAccountItem : InteractiveListItemIds("interactiveListItem_paymentAccount")
    }

    /**
     * These four ids cover list items, the filter button, the transactions loading view and the
     * options dialog section.
     */
    sealed class ListViewIds(val id: String) : AutomaticTestIds() {
        object LoansViewItem : ListViewIds("loansViewItem")
        object ProdFiltersButton : ListViewIds("homeProdBtnFilters")
        object TransactionsLoadingView : ListViewIds("loansViewTransactionsLoading")
        object MoreOptionsDialogSection : ListViewIds("one_shortcuts_more_options_dialog_section")
    }

    /**
     * Each action here is a pair: a button id and an option-button id. Other branches use the same
     * pairing.
     */
    sealed class LoanDetailIds(val id: CharSequence) : AutomaticTestIds() {
        object LoanDetailButton : LoanDetailIds("loansBtnLoanDetail")
        object LoanDetailOptionButton : LoanDetailIds("loansOption_button_detailLoan")
    }

    /**
     * ValviTixTag's id differs from ValviTixButton's id, so the two name separate elements.
     */
    sealed class ChangeAccountIds(val id: CharSequence) : AutomaticTestIds() {
        object ValviTixButton : ChangeAccountIds("loansBtnValviTix")
        object ChangeAccountOptionButton : ChangeAccountIds("loansOption_button_changeAccount")
        object ValviTixTag : ChangeAccountIds("valviTix")
    }

    /**
     * This branch has three ids: the shortcut, its icon and the option button.
     */
    sealed class ShortcutIds(val id: CharSequence) : AutomaticTestIds() {
        object AmortizationPlanShortcut : ShortcutIds("oneShortcutButton_amortizationPlan")
        object IcnAmortizationPlanShortcut : ShortcutIds("oneIcnAmortizationPlan")
        object AmortizationPlanOptionButton : ShortcutIds("loansOption_button_amortizationPlan")
    }

    /**
     * Even without a body, this makes AutomaticTestIds.Companion exist. Extension functions can
     * then be declared on it and called through the class name.
     */
    companion object
}
