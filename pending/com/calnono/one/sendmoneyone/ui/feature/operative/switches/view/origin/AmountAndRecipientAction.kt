/*
 * Maps the shared send-money form's origin accounts into display models for the origin selection
 * screen. Implementers supply the form, a string loader and an account text formatter, and the
 * default methods read from them. originAccountModel summarises the chosen origin account.
 * toCardItem turns any account into a selection card, marked as selected when it equals the given
 * origin account. buildTitle produces the label for the hidden-accounts group with its count.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin

import accessibility.toAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import app.common.view.formatCurrencyText
import app.common.view.maskedLastFour
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.AccountTextFormatter
import app.summary.model.SendMoneyAccountCardViewItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.sendmoneyone.ui.feature.common.compose.OriginAccountComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.calnono.one.strings.StringReplacement
import sendmoney.model.SendMoneyAccountModel

interface AmountAndRecipientAction {

    /**
     * Nullable: when it is absent, originAccountModel returns a default model and the view model's
     * update methods skip their work.
     */
    val infoWrapper: SwitchesOneInfoWrapper?
    val stringLoader: LocalizedStrings
    val accountDecorator: AccountTextFormatter

    /**
     * Chooses the label resource by whether the hidden group is shown and inserts the count; a
     * null count becomes 0, so buildTitle(false, null) formats show_hidden_accounts with 0.
     */
    fun buildTitle(isSelected: Boolean, accountsSize: Int?): AnnotatedString =
        stringLoader.formatString(
            if (isSelected) ResourceIds2.hidden_accounts else ResourceIds2.show_hidden_accounts,
            StringReplacement.forNumber().withNumber(accountsSize ?: 0)
        ).toAnnotatedString()

    fun originAccountModel(): OriginAccountComposeModel {
        // With no form or no chosen origin account, an empty default model is returned instead of
        // null.
        val originAccount = infoWrapper?.originAccount ?: return OriginAccountComposeModel()
        // isEnable falls back to false when isMainItem is null; the subtitle uses maskedLastFour,
        // while toCardItem formats the whole IBAN.
        return OriginAccountComposeModel(
            title = accountDecorator.formatText(text = originAccount.alias),
            subtitle = originAccount.iban.maskedLastFour(),
            isEnable = originAccount.isMainItem ?: false,
            value = formatCurrencyText(
                value = originAccount.availableBalance,
                format = CurrencyFormat.TEXT
            )
        )
    }

    /**
     * isSelected is true only for an account equal to originAccount, so passing null leaves every
     * card unselected; a null codBban adds nothing to the concatenated IBAN before formatting.
     */
    fun toCardItem(
        it: SendMoneyAccountModel,
        originAccount: SendMoneyAccountModel?
    ) = SendMoneyAccountCardViewItem(
        title = accountDecorator.formatText(it.alias),
        // Full IBAN: country code, check digits and BBAN
        subtitle = it.iban.let { iban ->
            accountDecorator.formatIban("${iban.countryCode}${iban.checkDigits}${iban.codBban.orEmpty()}")
        },
        amount = it.availableBalance,
        isNotActive = it.isHidden,
        isSelected = it == originAccount,
        isEnable = it.isMainItem
    )
}
