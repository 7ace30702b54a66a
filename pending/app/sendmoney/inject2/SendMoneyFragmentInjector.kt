/*
 * Lets each send-money screen ask the app-wide dependency graph to fill its injected members. The
 * @ContributesTo annotation makes Anvil merge this interface into the component that merges
 * AppScope, so that component implements every inject overload below, and callers reach them
 * through that component. Each call performs members injection: it sets the @Inject fields and
 * calls the @Inject methods that the passed object's class declares. It draws every value from the
 * same graph, so any binding scoped to that component is one shared instance across all these
 * screens. A target's injected members hold no value until its inject call has run, so that call
 * must come before they are read.
 */
package app.sendmoney.inject2

import injection.config.AppScope
import com.calnono.one.sendmoneyone.ui.feature.SendMoneyOneContainerFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SendMoneyContactListBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift.SendMoneyIbanBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift.SendMoneySwiftBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin.SendMoneySelectOriginBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost.SendMoneyPaymentCostBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesFragment
import com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view.SendMoneyOneFavouriteDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.summary.PayeeOperativeSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.CreatePayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.input.CreatePayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp.CreatePayeeOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.EditPayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.input.EditPayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp.EditPayeeOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.RemovePayeeStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap.RemovePayeeOapFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday.EditStandingOrderPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype.EditStandingOrderPeriodicityTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation.EditStandingOrderConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary.EditStandingOrderSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.EditStandingOrderSwitchesStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input.EditStandingOrderSwitchesInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.EditStandingOrderTransferStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.SwitchesOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation.SwitchesOneConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination.SwitchesOneDestinationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.PeriodicDaySelectionBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.PeriodicitySelectionBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.SwitchesOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin.SwitchesOneOriginFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.otp.SwitchesOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature.SwitchesOneSignatureFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.SwitchesOneSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.TransferOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx.TransferNoSepaAutoFxFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.TransferOneConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.TransferRecipientFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.view.TransferAdditionalAddressInformationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite.TransferOneFavouriteBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix.TransferPrefixBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata.TransferRecipientDataBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input.TransferOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin.TransferOneOriginFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.nosepa.TransferOneNoSepaOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.sepa.TransferOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary.TransferOneSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.SendMoneyRecentHistoricalFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail.EmittedTransferDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received.ReceivedTransferDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.detail.SendMoneyStandingOrderDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyStandingOrderListFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose.SendMoneyRegularTransferSheet
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderOapStepFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.webview.AmlRequirementWebViewContainerFragment
import com.calnono.one.sendmoneyone.ui.feature.webview.AmlRequirementWebViewFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this interface as a supertype of whichever component merges AppScope; if no component
 * does, these methods are never implemented and no target is injected. Every dependency requested
 * by any listed target must be bound in that graph, otherwise building the merged component fails
 * at compile time rather than at runtime.
 */
@ContributesTo(AppScope::class)
interface SendMoneyFragmentInjector {
    fun inject(target: SendMoneyOneContainerFragment)
    /**
     * Bottom sheets and dialogs are injected the same way as full-screen fragments; only the
     * parameter's class decides which members are filled.
     */
    fun inject(target: SendMoneyContactListBottomSheetFragment)
    fun inject(target: SendMoneyIbanBottomSheetFragment)
    fun inject(target: SendMoneySwiftBottomSheetFragment)
    fun inject(target: SendMoneySelectOriginBottomSheetFragment)
    fun inject(target: SendMoneyPaymentCostBottomSheetFragment)
    fun inject(target: SendMoneyPeriodicityDayTypeBottomSheetFragment)
    fun inject(target: SendMoneyPeriodicityTypeBottomSheetFragment)
    fun inject(target: SendMoneyShareSummaryDialogFragment)
    fun inject(target: SendMoneyOneFavouritesFragment)
    fun inject(target: SendMoneyOneFavouriteDetailFragment)
    fun inject(target: SendMoneyHomeFragment)
    fun inject(target: PayeeOperativeSummaryFragment)
    /**
     * Declaring the same parameter type twice would be a conflicting-overload compile error, so
     * each target class appears once. Adding a new screen means adding one overload plus its
     * import.
     */
    fun inject(target: CreatePayeeOneStartDialogFragment)
    fun inject(target: CreatePayeeOneInputFragment)
    fun inject(target: CreatePayeeOneOtpFragment)
    fun inject(target: EditPayeeOneStartDialogFragment)
    fun inject(target: EditPayeeOneInputFragment)
    fun inject(target: EditPayeeOneOtpFragment)
    fun inject(target: RemovePayeeStartDialogFragment)
    fun inject(target: RemovePayeeOapFragment)
    fun inject(target: EditStandingOrderPeriodicityDayTypeBottomSheetFragment)
    fun inject(target: EditStandingOrderPeriodicityTypeBottomSheetFragment)
    fun inject(target: EditStandingOrderConfirmationFragment)
    fun inject(target: EditStandingOrderSummaryFragment)
    fun inject(target: EditStandingOrderSwitchesStartDialogFragment)
    fun inject(target: EditStandingOrderSwitchesInputFragment)
    fun inject(target: EditStandingOrderTransferStartDialogFragment)
    fun inject(target: EditStandingOrderTransferInputFragment)
    fun inject(target: SwitchesOneRalvaRenDialogFragment)
    fun inject(target: SwitchesOneConfirmationFragment)
    fun inject(target: SwitchesOneDestinationFragment)
    /**
     * The periodicity sheets at 79–80 and 94–95 have similar names but are distinct parameter
     * types, so each keeps its own overload. If one were removed, a call with that class would
     * stop compiling, unless it matched a supertype overload, which would inject only that
     * supertype's members.
     */
    fun inject(target: PeriodicDaySelectionBottomSheetFragment)
    fun inject(target: PeriodicitySelectionBottomSheetFragment)
    fun inject(target: SwitchesOneInputFragment)
    fun inject(target: SwitchesOneOriginFragment)
    fun inject(target: SwitchesOneOtpFragment)
    fun inject(target: SwitchesOneSignatureFragment)
    fun inject(target: SwitchesOneSummaryFragment)
    fun inject(target: TransferOneRalvaRenDialogFragment)
    fun inject(target: TransferNoSepaAutoFxFragment)
    fun inject(target: TransferOneConfirmationFragment)
    fun inject(target: TransferRecipientFragment)
    fun inject(target: TransferAdditionalAddressInformationFragment)
    fun inject(target: TransferAmountAndRecipientFragment)
    fun inject(target: TransferOneFavouriteBottomSheetFragment)
    fun inject(target: TransferPrefixBottomSheetFragment)
    fun inject(target: TransferRecipientDataBottomSheetFragment)
    fun inject(target: TransferOneInputFragment)
    fun inject(target: TransferOneOriginFragment)
    fun inject(target: TransferOneNoSepaOtpFragment)
    fun inject(target: TransferOneOtpFragment)
    fun inject(target: TransferOneSummaryFragment)
    /**
     * An inject call creates nothing; it fills an existing instance. Calling it again on the same
     * object reassigns its members, and any unscoped binding then yields a fresh instance.
     */
    fun inject(target: SendMoneyRecentHistoricalFragment)
    fun inject(target: EmittedTransferDetailFragment)
    fun inject(target: ReceivedTransferDetailFragment)
    fun inject(target: SendMoneyStandingOrderDetailFragment)
    fun inject(target: SendMoneyStandingOrderListFragment)
    /**
     * Members injection accepts any class type, not only fragments, so this target is listed the
     * same way whatever its base class.
     */
    fun inject(target: SendMoneyRegularTransferSheet)
    fun inject(target: DeleteStandingOrderBottomSheetFragment)
    fun inject(target: DeleteStandingOrderOapStepFragment)
    fun inject(target: DeleteStandingOrderStartDialogFragment)
    /**
     * The container and the web-view fragment are injected separately. Injecting one object does
     * not reach any object it holds or hosts, because members injection fills only the instance
     * passed in.
     */
    fun inject(target: AmlRequirementWebViewContainerFragment)
    fun inject(target: AmlRequirementWebViewFragment)
}
