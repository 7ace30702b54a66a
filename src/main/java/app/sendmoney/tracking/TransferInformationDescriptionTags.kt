/*
 * Groups fixed string identifiers for the send-money amount, exchange-rate, currency, description,
 * fee and bank-detail elements into one immutable value. Each property defaults to its own
 * literal, so a no-argument constructor gives the standard set, and named arguments replace single
 * entries. As a data class, two instances are equal only when every string matches, and copy()
 * derives variants.
 */
package app.sendmoney.tracking

/**
 * Values are written out literally rather than built from the property names: most have
 * underscore-separated parts in mixed case, while buy_rate_icon and sell_rate_icon are all lower
 * case.
 */
data class TransferInformationDescriptionTags(
    val sendMoneyLabelHowMuchAndWhy: String = "sendMoney_label_howMuchAndWhy",
    val sendMoneyLabelAmount: String = "sendMoney_label_amount",
    val amountInputAmountText: String = "amountInput_amount_text",
    val sendMoneyLabelExchangeSellRate: String = "sendMoney_label_exchangeSellRate",
    val sendMoneyLabelCurrencyConverter: String = "sendMoney_label_currencyConverter",
    val sendMoneyLabelRecipientWillReceive: String = "sendMoney_label_recipientWillReceive",
    val amountInputRecipientText: String = "amountInput_recipient_text",
    val buyRateIcon: String = "buy_rate_icon",
    val sellRateIcon: String = "sell_rate_icon",
    val sendMoneyLabelCurrency: String = "sendMoney_label_currency",
    val dropdownCurrencyText: String = "dropdown_currency_text",
    val sendMoneyLabelDescription: String = "sendMoney_label_description",
    val textInputDescriptionText: String = "textInput_description_text",
    val textInputDescriptionLabelCounter: String = "textInput_description_labelCounter",
    val alertHelperAmountAndFees: String = "alert_helperAmountAndFees",
    val sendMoneyLabelShared: String = "sendMoney_label_shared",
    val actionLinkShowFees: String = "actionLink_showFees",
    val actionLinkHaveBicSwift: String = "actionLink_haveBicSwift",
    val textInputBicSwiftText: String = "textInput_bicSwift_text",
    val sendMoneyLabelAddBankAddress: String = "sendMoney_label_addBankAddress",
    val sendMoneyLabelStreetAndNumberBank: String = "sendMoney_label_streetAndNumberBank",
    val sendMoneyLabelCityBank: String = "sendMoney_label_cityBank",
    val textInputReceivingBankNameText: String = "textInput_receivingBankName_text"
)
