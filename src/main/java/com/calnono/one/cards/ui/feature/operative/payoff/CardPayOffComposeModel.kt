/*
 * Holds the values and display texts of a card pay-off and turns them into a shareable plain-text
 * summary. Every field is optional and defaults to null. shareableText reads them all in one pass
 * into a fixed template, so the object can be filled in step by step as the pay-off goes on.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import app.cards.model.CardSummary
import com.calnono.one.cards.ui.feature.operative.payoff.amount.ButtonOptionItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import app.common.view.formattedIban
import com.calnono.one.domain.model.accounts.IbanModel
import app.common.view.formatAmountText as formatAmountDefault
import payoff.model.PayOffAccount
import payoff.model.PayOffItem
import share.ShareableItem

data class CardPayOffComposeModel(
    val scaScenarioModel: ScaScenarioModel? = null,
    val card: PayOffItem? = null,
    val cardDetail: CardSummary? = null,
    val relatedAccount: PayOffAccount? = null,
    val amount: AmountModel? = null,
    val amountOptions: List<ButtonOptionItem>? = null,
    val titleDate: CharSequence? = null,
    val summaryDate: CharSequence? = null,
    val formattedDate: CharSequence? = null,
    val titleAmountTransferred: CharSequence? = null,
    val titleAccount: CharSequence? = null,
    val subTitleAccount: CharSequence? = null,
    val titleCreditCard: CharSequence? = null,
    val subtitleCreditCard: CharSequence? = null,
    val titleAmount: CharSequence? = null,
): ShareableItem {
    override val shareableText: String get() {
        val payOffTitle = titleAmountTransferred
        val accountTitle = titleAccount
        // The account alias takes priority. subTitleAccount is used only when there is no related
        // account or its alias is null.
        val accountSubTitle = relatedAccount?.alias ?: subTitleAccount
        // Shows only the last 4 characters of the formatted IBAN; null if there is no account id.
        val accountInfo = relatedAccount?.id?.let { IbanModel.createFromString(it).formattedIban().takeLast(4) }
        val payOffAccountTitle = titleCreditCard
        val payOffAccountSubtitle = subtitleCreditCard
        val payOffAccountNumber: CharSequence? = null
        val dateTitle = titleDate
        val dateSubtitle = formattedDate
        val amountTitle = titleAmount
        val amountSubtitle = amount?.formatAmountDefault()
        // The layout is a title, a blank line, then one line each for account, card, date and
        // amount, each ending in a newline. The string template writes any null value as the text
        // null, so a missing amount gives an amount line ending in null.
        return "$payOffTitle\n\n$accountTitle $accountSubTitle | *$accountInfo\n$payOffAccountTitle $payOffAccountSubtitle | *$payOffAccountNumber\n$dateTitle $dateSubtitle\n$amountTitle $amountSubtitle\n"
    }
}
