/*
 * Builds the origin screen's count text and account card items from the string loader and
 * formatter that the implementer supplies; TransferOneOriginViewModel provides both properties and
 * calls these defaults for every list rebuild.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import accessibility.toAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.strings.StringReplacement
import app.sendmoney.mapping.AccountTextFormatter
import app.resources5.LocalizedStrings
import resources.ResourceIds
import sendmoney.model.SendMoneyAccountModel
import app.summary.model.SendMoneyAccountCardViewItem

interface TransferOriginDependencies {

    val stringLoader: LocalizedStrings
    val accountDecorator: AccountTextFormatter

    /**
     * Chooses the shown or collapsed resource and substitutes the count, so a null size is
     * rendered as 0.
     */
    fun buildAccountCountText(isShown: Boolean, size: Int?): AnnotatedString =
        stringLoader.formatString(
            if (isShown) ResourceIds.hiddenAccountsShownText else ResourceIds.hiddenAccountsCollapsedText,
            StringReplacement.forNumber().withNumber(size ?: 0)
        )
            .toAnnotatedString()

    /**
     * The IBAN shown is countryCode, checkDigits and codBban (empty when null) joined, then
     * formatted. isSelected compares whole iban values, so a null selectedItem marks nothing, and
     * accounts with equal IBANs would all be marked.
     */
    fun buildAccountItem(
        item: SendMoneyAccountModel,
        selectedItem: SendMoneyAccountModel?
    ): SendMoneyAccountCardViewItem = SendMoneyAccountCardViewItem(
        alias = accountDecorator.formatText(item.alias),
        availableBalance = item.availableBalance,
        iban = accountDecorator.formatIban(
            with(item.iban) {
                "$countryCode$checkDigits${codBban.orEmpty()}"
            }
        ),
        isHidden = item.isHidden,
        isSelected = item.iban == selectedItem?.iban,
        isMainItem = item.isMainItem
    )

}
