/*
 * Declares the members-injection entry points for the send-money screens, dialogs, bottom sheets
 * and scan-and-pay fragments imported above. Anvil merges this interface into the Dagger component
 * generated for AppScope, so that component implements every inject overload. A caller holding
 * that component can treat it as SendMoneyInjector and call inject(this). The generated code then
 * writes values from the AppScope graph into that object's @Inject members. The call has to run
 * before the object reads any injected member, or it will see them unset.
 */
package app.sendmoney.inject

import injection.config.AppScope
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts.BelsaFenBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation.BelsaFenConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.BelsaFenFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary.BelsaFenSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandSendMoneyNewFavouriteBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation.PelbeDexConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.PelbeDexFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account.PelbeDexAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient.PelbeDexRecipientSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary.PelbeDexSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexRalvaRenDialogNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.AccountZusSmeSelectionBottomSheet
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.ZusPelbeDexErrorFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation.PelbeDexConfirmationFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.PelbeDexFormFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views.ZusSmePayeesBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.selection.PelbeDexAccountSelectionFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.ZusPelbeDexSummaryFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts.SplitPaymentBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation.SplitPaymentConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main.SplitPaymentMainFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees.SolteNoPayeesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success.SplitPaymentSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype.SolteNoTransferTypeFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.SelveRiaFormStepContainerFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.SelveRiaRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities.TaxCitiesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form.CylaRelFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list.RenbeNiaListFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names.CylaRelNamesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols.TaxSymbolsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.SelveRiaBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.SelveRiaConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.SelveRiaFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayersIdsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform.TaxPayersOtherPayerFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform.TaxPayersOtherPayerIdTypesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection.TaxPayersFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsSelectorFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary.SelveRiaSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa.PolandTransferSpecialPricesNoSepaFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa.PolandTransferSpecialPricesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection.IxteFenAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation.IxteFenConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.IxteFenFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection.IxteFenRecipientSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary.IxteFenSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenRalvaRenDialogNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.IxteFenAccountSelectionFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.AccountSelectionBottomSheet
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.IxteFenErrorFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation.IxteFenConfirmationFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views.ZusPayeesBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.IxteFenSummaryFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.ScanPayContainerFragment
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * ContributesTo makes Anvil add this interface as a supertype of the component merged for
 * AppScope. Without it, the overloads below would still be declared, but no generated component
 * would implement them.
 */
@ContributesTo(AppScope::class)
interface SendMoneyInjector {

    fun inject(fragment: BelsaFenRalvaRenDialog)
    fun inject(fragment: BelsaFenBankAccountsFragment)
    fun inject(fragment: BelsaFenConfirmationFragment)
    fun inject(fragment: BelsaFenFormFragment)
    fun inject(fragment: BelsaFenSummaryFragment)
    /**
     * These two types come from the payees view package, not the belsafen one. Grouping and order
     * among the overloads have no effect, because Dagger handles each method on its own.
     */
    fun inject(fragment: PolandPayeeOneInputFragment)
    fun inject(fragment: PolandSendMoneyNewFavouriteBottomSheetFragment)

    /**
     * Dagger ignores the parameter name, here dialog, as it does fragment elsewhere. Only the
     * parameter type decides which members get written.
     */
    fun inject(dialog: PelbeDexRalvaRenDialog)
    fun inject(dialog: PelbeDexConfirmationFragment)
    fun inject(dialog: PelbeDexFormFragment)
    fun inject(dialog: PelbeDexAccountSelectionFragment)
    fun inject(dialog: PelbeDexRecipientSelectionFragment)
    fun inject(dialog: PelbeDexSummaryFragment)

    /**
     * The smetransfernew classes are distinct types from the pelbedex ones above, so each needs
     * its own overload. An overload for one class does not inject another class unless the
     * argument's static type matches it.
     */
    fun inject(fragment: PelbeDexRalvaRenDialogNew)
    fun inject(fragment: AccountZusSmeSelectionBottomSheet)
    fun inject(fragment: ZusPelbeDexErrorFragment)
    fun inject(fragment: PelbeDexConfirmationFragmentNew)
    fun inject(fragment: PelbeDexFormFragmentNew)
    fun inject(fragment: ZusSmePayeesBottomSheetFragment)
    fun inject(fragment: PelbeDexAccountSelectionFragmentNew)
    fun inject(fragment: ZusPelbeDexSummaryFragmentNew)

    fun inject(fragment: SplitPaymentRalvaRenDialog)
    fun inject(fragment: SplitPaymentBankAccountsFragment)
    fun inject(fragment: SplitPaymentConfirmationFragment)
    fun inject(fragment: SplitPaymentMainFragment)
    fun inject(fragment: SolteNoPayeesFragment)
    fun inject(fragment: SplitPaymentSummaryFragment)
    fun inject(fragment: SolteNoTransferTypeFragment)

    /**
     * The selveria group runs from here to SelveRiaSummaryFragment and covers its container,
     * dialog, authorities, bankaccounts, payers, periods and summary subpackages. Injecting the
     * container fragment does not reach the child fragments it hosts, so every child class needs
     * its own entry and its own inject call.
     */
    fun inject(fragment: SelveRiaFormStepContainerFragment)
    fun inject(fragment: SelveRiaRalvaRenDialog)
    fun inject(fragment: TaxCitiesFragment)
    fun inject(fragment: CylaRelFormFragment)
    fun inject(fragment: RenbeNiaListFragment)
    fun inject(fragment: CylaRelNamesFragment)
    fun inject(fragment: TaxSymbolsFragment)
    fun inject(fragment: SelveRiaBankAccountsFragment)
    fun inject(fragment: SelveRiaConfirmationFragment)
    fun inject(fragment: SelveRiaFormFragment)
    fun inject(fragment: TaxPayersIdsFragment)
    fun inject(fragment: TaxPayersOtherPayerFormFragment)
    fun inject(fragment: TaxPayersOtherPayerIdTypesFragment)
    fun inject(fragment: TaxPayersFragment)
    fun inject(fragment: TaxSettlementPeriodsFragment)
    fun inject(fragment: TaxSettlementPeriodsSelectorFragment)
    fun inject(fragment: SelveRiaSummaryFragment)
    fun inject(fragment: PolandTransferSpecialPricesNoSepaFragment)
    fun inject(fragment: PolandTransferSpecialPricesFragment)
    /**
     * The ixtefen overloads, like the pelbedex ones, name their parameter dialog even for fragment
     * types, and this does not change what Dagger injects. The same object can be passed to inject
     * more than once; each call assigns its members again from the graph.
     */
    fun inject(dialog: IxteFenRalvaRenDialog)
    fun inject(dialog: IxteFenAccountSelectionFragment)
    fun inject(dialog: IxteFenConfirmationFragment)
    fun inject(dialog: IxteFenFormFragment)
    fun inject(dialog: IxteFenRecipientSelectionFragment)
    fun inject(dialog: IxteFenSummaryFragment)

    /**
     * Two overloads taking the same parameter type would conflict under Kotlin's overload rules,
     * so each class appears once. Supporting a new screen means adding one line with its exact
     * type, then calling inject from that screen.
     */
    fun inject(dialog: IxteFenRalvaRenDialogNew)
    fun inject(fragment: IxteFenAccountSelectionFragmentNew)
    fun inject(fragment: AccountSelectionBottomSheet)
    fun inject(fragment: IxteFenErrorFragment)
    fun inject(fragment: IxteFenConfirmationFragmentNew)
    fun inject(fragment: IxteFenFormFragmentNew)
    fun inject(fragment: ZusPayeesBottomSheetFragment)
    fun inject(fragment: IxteFenSummaryFragmentNew)

    /**
     * The last entries cover the scanpay package: its container fragment and the fragment in its
     * qrcode subpackage. As with the other groups, a hosted child fragment is injected only when
     * it calls inject on itself.
     */
    fun inject(fragment: ScanPayContainerFragment)
    fun inject(fragment: QrCodeScannerFragment)
}
