/*
 * Declares members-injection entry points that let Dagger fill the @Inject fields and methods of
 * card screens, dialogs, bottom sheets and one header view. Anvil merges the interface into the
 * component generated for AppScope, so every binding these classes ask for must exist in that
 * graph. Kotlin picks an overload from the argument's static type. No method depends on any other
 * method or on the order of calls.
 */
package app.cards.injection

import injection.config.AppScope
import app.cards.home.CardProductTransactionsHeader
import com.calnono.one.cards.ui.feature.CardContainerFragment
import com.calnono.one.cards.ui.feature.controls.WelveMexFragment
import com.calnono.one.cards.ui.feature.detail.CardDetailFragment
import com.calnono.one.cards.ui.feature.filter.BraveTecFragment
import com.calnono.one.cards.ui.feature.filter.CardsFilterFragment
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorFragment
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorLoadingDialogFragment
import com.calnono.one.cards.ui.feature.home.CardsHomeFragment
import com.calnono.one.cards.ui.feature.home.tooltip.CardHomeTooltipBottomSheetFragment
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementFragment
import com.calnono.one.cards.ui.feature.nextsettlement.detail.CardNextSettlementDetailFragment
import com.calnono.one.cards.ui.feature.operative.activate.CardActivationStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.activate.confirm.CardActivationConfirmFragment
import com.calnono.one.cards.ui.feature.operative.activate.selection.CardActivationSelectionFragment
import com.calnono.one.cards.ui.feature.operative.activate.signature.CardActivationSignFragment
import com.calnono.one.cards.ui.feature.operative.activate.summary.CardActivationSummaryFragment
import com.calnono.one.cards.ui.feature.operative.block.CardBlockStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.block.confirm.CardBlockConfirmFragment
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionFragment
import com.calnono.one.cards.ui.feature.operative.block.signature.CardBlockSignFragment
import com.calnono.one.cards.ui.feature.operative.block.summary.CardBlockSummaryFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.RalleLioStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection.RalleLioCardSelectionFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation.RalleLioConfirmationFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.RalleLioSelectionFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.bottomsheet.RalleLioBottomSheetFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.summary.RalleLioSummaryFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.CardCvvPanDetailsFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.oap.CardCvvPanOapFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.otp.CardCvvPanOtpFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.securityinformation.CardCvvPanSecurityInfoDialogFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.selection.CardCvvPanSelectionFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.start.CardCvvPanRalvaRenDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.CardEasyPayStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.input.CardEasyPayInputFragment
import com.calnono.one.cards.ui.feature.operative.easypay.selection.CardEasyPaySelectionFragment
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPayShareSummaryDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPaySummaryFragment
import com.calnono.one.cards.ui.feature.operative.modifylimits.ModifyLimitsDistributionFragment
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.payoff.account.CardPayOffAccountSelectionFragment
import com.calnono.one.cards.ui.feature.operative.payoff.amount.CardPayOffAmountFragment
import com.calnono.one.cards.ui.feature.operative.payoff.confirm.CardPayOffConfirmFragment
import com.calnono.one.cards.ui.feature.operative.payoff.selection.CardPayOffSelectionFragment
import com.calnono.one.cards.ui.feature.operative.payoff.signature.CardPayOffSignatureFragment
import com.calnono.one.cards.ui.feature.operative.payoff.summary.CardPayOffSummaryFragment
import com.calnono.one.cards.ui.feature.operative.pin.CardPinEndContainerDialogFragment
import com.calnono.one.cards.ui.feature.operative.pin.CardPinStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.pin.end.CardPinEndFragment
import com.calnono.one.cards.ui.feature.operative.pin.oap.CardPinOapFragment
import com.calnono.one.cards.ui.feature.operative.pin.otp.CardPinOtpFragment
import com.calnono.one.cards.ui.feature.operative.pin.selection.CardPinSelectorFragment
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.FreezeBottomSheet
import com.calnono.one.cards.ui.feature.operative.unfreeze.oap.CardUnfreezeFreezeOapFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.selection.CardUnfreezeFreezeSelectorFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.signature.CardUnfreezeFreezeSignatureFragment
import com.calnono.one.cards.ui.feature.purchasesmap.GarviRaContainerFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaDetailBottomSheet
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaListFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaTooltipDialogFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaV2Fragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.MapsDetailsBottomSheetFragment
import com.calnono.one.cards.ui.feature.transactiondetail.CardTransactionPdfViewerFragment
import com.calnono.one.cards.ui.feature.transactiondetail.NewTelbeRexFragment
import com.calnono.one.cards.ui.feature.transactiondetail.old.OldTelbeRexFragment
import com.calnono.one.cards.ui.feature.webview.CardsWebViewFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this interface as a supertype of the component merged for AppScope, so Dagger
 * generates an implementation of every method below. A missing binding for any injected member
 * then fails the build rather than failing at run time.
 */
@ContributesTo(AppScope::class)
interface CardsComponent {
    // region Headers
    fun inject(view: CardProductTransactionsHeader)
    // endregion

    // region Cards Module
    fun inject(fragment: CardContainerFragment)

    fun inject(fragment: WelveMexFragment)

    fun inject(fragment: CardDetailFragment)

    fun inject(fragment: BraveTecFragment)

    fun inject(fragment: CardsFilterFragment)

    /**
     * Calling inject a second time on the same instance assigns every injected member again.
     * Unscoped bindings then hand it fresh objects instead of keeping the first ones.
     */
    fun inject(fragment: CardBrataTorFragment)

    fun inject(fragment: CardBrataTorLoadingDialogFragment)

    /**
     * Dagger runs injection synchronously on the calling thread. CardsHomeFragment's injected
     * members are set once this returns, and if read before the call they hold no values.
     */
    fun inject(fragment: CardsHomeFragment)

    fun inject(fragment: CardHomeTooltipBottomSheetFragment)

    fun inject(fragment: CardNextSettlementFragment)

    /**
     * Only one overload per type may exist, because a second inject taking the same class would be
     * a conflicting overload in Kotlin.
     */
    fun inject(fragment: CardNextSettlementDetailFragment)
    // endregion

    // region Activate Card
    fun inject(dialog: CardActivationStartDialogFragment)

    /**
     * The parameter names dialog and fragment are only labels. Dispatch depends on the parameter
     * type alone, so renaming them changes nothing for callers that pass the argument
     * positionally.
     */
    fun inject(fragment: CardActivationConfirmFragment)

    fun inject(fragment: CardActivationSelectionFragment)

    fun inject(fragment: CardActivationSignFragment)

    fun inject(fragment: CardActivationSummaryFragment)
    // endregion

    // region Card Block
    fun inject(dialog: CardBlockStartDialogFragment)

    /**
     * Passing a subclass of CardBlockConfirmFragment here compiles, but only members declared in
     * CardBlockConfirmFragment and its supertypes get set. Fields added by the subclass stay
     * empty.
     */
    fun inject(fragment: CardBlockConfirmFragment)

    fun inject(fragment: CardBlockSelectionFragment)

    fun inject(fragment: CardBlockSignFragment)

    fun inject(fragment: CardBlockSummaryFragment)
    // endregion

    //region Change Payment Card
    fun inject(dialog: RalleLioStartDialogFragment)

    fun inject(fragment: RalleLioCardSelectionFragment)

    fun inject(fragment: RalleLioConfirmationFragment)

    fun inject(fragment: RalleLioSelectionFragment)

    fun inject(fragment: RalleLioBottomSheetFragment)

    fun inject(fragment: RalleLioSummaryFragment)
    // endregion

    // region Cvv Pan
    fun inject(dialog: CardCvvPanDetailsFragment)

    /**
     * Removing a method makes calls that pass that type fail to compile. If an overload for one of
     * its supertypes exists, those calls resolve to it instead, which leaves the type's own fields
     * unset.
     */
    fun inject(fragment: CardCvvPanOapFragment)

    fun inject(fragment: CardCvvPanOtpFragment)

    fun inject(dialog: CardCvvPanSecurityInfoDialogFragment)

    fun inject(fragment: CardCvvPanSelectionFragment)

    fun inject(dialog: CardCvvPanRalvaRenDialogFragment)
    // endregion

    // region Easy Pay
    fun inject(dialog: CardEasyPayStartDialogFragment)

    fun inject(fragment: CardEasyPayInputFragment)

    fun inject(fragment: CardEasyPaySelectionFragment)

    fun inject(fragment: CardEasyPayShareSummaryDialogFragment)

    fun inject(fragment: CardEasyPaySummaryFragment)
    // endregion

    // region Modify Limits
    fun inject(fragment: ModifyLimitsDistributionFragment)
    // endregion

    // region Pay Off Card
    fun inject(dialog: CardPayOffStartDialogFragment)

    /**
     * The pay-off steps from account selection through summary each receive their dependencies
     * independently, and this interface carries no state from one step to the next.
     */
    fun inject(fragment: CardPayOffAccountSelectionFragment)

    fun inject(fragment: CardPayOffAmountFragment)

    fun inject(fragment: CardPayOffConfirmFragment)

    fun inject(fragment: CardPayOffSelectionFragment)

    fun inject(fragment: CardPayOffSignatureFragment)

    fun inject(fragment: CardPayOffSummaryFragment)
    // endregion

    // region Pin
    fun inject(fragment: CardPinEndContainerDialogFragment)

    /**
     * Injected objects reach every pin step through the same AppScope graph. Whether two steps
     * share one instance depends on each binding's scope, not on this interface.
     */
    fun inject(dialog: CardPinStartDialogFragment)

    fun inject(fragment: CardPinEndFragment)

    fun inject(fragment: CardPinOapFragment)

    fun inject(fragment: CardPinOtpFragment)

    fun inject(fragment: CardPinSelectorFragment)

    fun inject(fragment: CardPinSignFragment)
    // endregion

    // region Freeze Card
    fun inject(dialog: CardUnfreezeFreezeStartDialogFragment)

    /**
     * FreezeBottomSheet and every other parameter here are non-null Kotlin types, so Kotlin
     * callers cannot pass null.
     */
    fun inject(fragment: FreezeBottomSheet)

    fun inject(fragment: CardUnfreezeFreezeOapFragment)

    fun inject(fragment: CardUnfreezeFreezeSelectorFragment)

    fun inject(fragment: CardUnfreezeFreezeSignatureFragment)
    // endregion

    // region PurchasesMap
    fun inject(fragment: GarviRaContainerFragment)

    fun inject(fragment: GarviRaDetailBottomSheet)

    fun inject(fragment: GarviRaFragment)

    fun inject(fragment: GarviRaListFragment)

    fun inject(fragment: GarviRaTooltipDialogFragment)

    /**
     * GarviRaFragment and GarviRaV2Fragment are injected separately; neither
     * method covers the other type, even if one extends the other.
     */
    fun inject(fragment: GarviRaV2Fragment)

    fun inject(fragment: MapsDetailsBottomSheetFragment)
    // endregion

    // region Transaction Detail
    fun inject(fragment: CardTransactionPdfViewerFragment)

    /**
     * NewTelbeRexFragment and OldTelbeRexFragment are distinct parameter types, so each gets its
     * own generated injector, and a call for one never sets the other's fields.
     */
    fun inject(fragment: NewTelbeRexFragment)

    fun inject(fragment: OldTelbeRexFragment)
    // endregion

    // region WebView
    fun inject(fragment: CardsWebViewFragment)
    // endregion
}
