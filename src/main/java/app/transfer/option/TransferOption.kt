/*
 * Declares a sealed hierarchy of singleton keys, each TransferOptionKey holding one fixed string
 * in its key property. Objects come in groups of five per transfer option: a tag, title, subtitle,
 * button and icon key, so a caller picks the object for the field it needs and reads key. Because
 * both classes are sealed, direct subclasses can only be declared in this package and module,
 * which is why the domestic and international keys in sibling files can extend TransferOptionKey.
 */
package app.transfer.option

sealed class TransferOption {

    companion object {}

    /**
     * key is set once at construction and has no setter, so each object always yields the same
     * string, and the protected constructor limits instantiation to subclasses. Unlike the data
     * objects in sibling files, the objects below are plain objects, so their toString and equals
     * come from Any.
     */
    sealed class TransferOptionKey protected constructor(val key: CharSequence) : TransferOption() {

        /* Transfer to another bank */
        object TransferTag : TransferOptionKey("transferAnotherBank")
        /**
         * Title and subtitle keys are pl_transferOption_button_ and pl_transferOption_text_
         * followed by the option's name, while the tag key is the bare name.
         */
        object TransferTitle : TransferOptionKey("pl_transferOption_button_transferAnotherBank")
        object TransferSubTitle : TransferOptionKey("pl_transferOption_text_transferAnotherBank")
        /**
         * Button keys prepend btn_ to the title key, e.g.
         * pl_transferOption_button_transferAnotherBank becomes
         * btn_pl_transferOption_button_transferAnotherBank.
         */
        object TransferButton : TransferOptionKey("btn_pl_transferOption_button_transferAnotherBank")
        object TransferIcon : TransferOptionKey("oneIcnAnotherBank")

        /* Currency exchange */
        object FxExchangeTag : TransferOptionKey("FxExchange")
        /**
         * The tag key FxExchange starts with a capital letter, and the title, subtitle and button
         * keys reuse that exact casing.
         */
        object FxExchangeTitle : TransferOptionKey("pl_transferOption_button_FxExchange")
        object FxExchangeSubTitle : TransferOptionKey("pl_transferOption_text_FxExchange")
        object FxExchangeButton : TransferOptionKey("btn_pl_transferOption_button_FxExchange")
        object FxExchangeIcon : TransferOptionKey("oneIcnFxExchange")

        /* Scan pay */
        object ScanPayTag : TransferOptionKey("ScanPay")
        object ScanPayTitle : TransferOptionKey("pl_transferOption_button_ScanPay")
        object ScanPaySubTitle : TransferOptionKey("pl_transferOption_text_ScanPay")
        object ScanPayButton : TransferOptionKey("btn_pl_transferOption_button_ScanPay")
        object ScanPayIcon : TransferOptionKey("oneIcnScanPay")

        /* Blik */
        object BlikTag : TransferOptionKey("blik")
        object BlikTitle : TransferOptionKey("pl_transferOption_button_blik")
        object BlikSubTitle : TransferOptionKey("pl_transferOption_text_blik")
        object BlikButton : TransferOptionKey("btn_pl_transferOption_button_blik")
        object BlikIcon : TransferOptionKey("oneIcnBlik")

        /* Pending signatures */
        object PendingSignaturesTag : TransferOptionKey("PendingSignatures")
        /**
         * The title key uses pendingSignatures while the subtitle and button keys use
         * PendingSignatures; each string is stored exactly as written.
         */
        object PendingSignaturesTitle : TransferOptionKey("pl_transferOption_button_pendingSignatures")
        object PendingSignaturesSubTitle : TransferOptionKey("pl_transferOption_text_PendingSignatures")
        object PendingSignaturesButton : TransferOptionKey("btn_pl_transferOption_button_PendingSignatures")
        object PendingSignaturesIcon : TransferOptionKey("oneIcnPendingSignatures")

        /* Payment batches */
        object PaymentBatchesTag : TransferOptionKey("paymentBatches")
        object PaymentBatchesTitle : TransferOptionKey("pl_transferOption_button_paymentBatches")
        object PaymentBatchesSubTitle : TransferOptionKey("pl_transferOption_text_paymentBatches")
        object PaymentBatchesButton : TransferOptionKey("btn_pl_transferOption_button_paymentBatches")
        object PaymentBatchesIcon : TransferOptionKey("oneIcnPaymentBatches")

        /* Top up phone */
        object TopUpPhoneTag : TransferOptionKey("topUpPhone")
        object TopUpPhoneTitle : TransferOptionKey("pl_transferOption_button_topUpPhone")
        object TopUpPhoneSubTitle : TransferOptionKey("pl_transferOption_text_topUpPhone")
        object TopUpPhoneButton : TransferOptionKey("btn_pl_transferOption_button_topUpPhone")
        /**
         * Icon keys need not match the group name: this one is oneIcnMobileTopUp, and
         * CreditCardIcon uses oneIcnSolmeTra.
         */
        object TopUpPhoneIcon : TransferOptionKey("oneIcnMobileTopUp")

        /* Credit cards */
        object CreditCardTag : TransferOptionKey("creditCard")
        object CreditCardTitle : TransferOptionKey("pl_transferOption_button_creditCard")
        object CreditCardSubTitle : TransferOptionKey("pl_transferOption_text_creditCard")
        object CreditCardButton : TransferOptionKey("btn_pl_transferOption_button_creditCard")
        object CreditCardIcon : TransferOptionKey("oneIcnSolmeTra")

        /* Donations */
        object DonationsTag : TransferOptionKey("donations")
        /**
         * Donations keys have no pl_ prefix on title, subtitle and button, matching the
         * international keys in the sibling files rather than the other groups here.
         */
        object DonationsTitle : TransferOptionKey("transferOption_button_donations")
        object DonationsSubTitle : TransferOptionKey("transferOption_text_donations")
        object DonationsButton : TransferOptionKey("btn_transferOption_button_donations")
        object DonationsIcon : TransferOptionKey("oneIcnDonations")

        /* Transfer tax */
        object TransferTaxTag : TransferOptionKey("transferTax")
        object TransferTaxTitle : TransferOptionKey("pl_transferOption_button_transferTax")
        object TransferTaxSubTitle : TransferOptionKey("pl_transferOption_text_transferTax")
        object TransferTaxButton : TransferOptionKey("btn_pl_transferOption_button_transferTax")
        object TransferTaxIcon : TransferOptionKey("oneIcnTransferTax")

        /* Transfer ZUS  */
        object TransferZusTag : TransferOptionKey("transferZus")
        object TransferZusTitle : TransferOptionKey("pl_transferOption_button_transferZus")
        object TransferZusSubTitle : TransferOptionKey("pl_transferOption_text_transferZus")
        object TransferZusButton : TransferOptionKey("btn_pl_transferOption_button_transferZus")
        object TransferZusIcon : TransferOptionKey("oneIcnTransferZus")
    }
}
