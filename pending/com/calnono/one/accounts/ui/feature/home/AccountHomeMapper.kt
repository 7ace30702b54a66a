/*
 * Turns one AccountModel into the home-screen item for that account and picks the item kind from
 * the account type. toViewModel first builds the parts both kinds share: the ownership text and
 * tag, the hidden tag, and the alias and IBAN with their spoken descriptions. It then fills these
 * into the branch for the type. The two private helpers only build the spoken labels, from the
 * injected strings and decorator.
 */
package com.calnono.one.accounts.ui.feature.home

import accessibility.toAnnotatedString
import app.account2.AccountModel
import app.account2.AccountType2
import accounts.AccountHomeItem
import app.binding.ValueProvider
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.strings.StringReplacement
import app.accounts.decorator.AccountDecorator
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.common.view.toAccessibilityStringWithDescription

internal open class AccountHomeMapper(
    private val accountDecorator: AccountDecorator,
    private val accountModelTypeDecorator: ValueProvider,
    private val stringLoader: LocalizedStrings
) {
    /**
     * Builds the spoken account-number label from maskIban's output, not from the raw number it is
     * given.
     */
    private fun formatAccountNumber(accountNumber: String): String =
        stringLoader.formatString(
            ResourceIds2.accountNumberAccessibilityLabel,
            with(StringReplacement) { forValue().withText(accountDecorator.maskIban(accountNumber)) }
        ).toString()

    /**
     * Joins the alias sentence with the ownership sentence, which may be null.
     */
    private fun formatAliasLabel(alias: CharSequence, ownership: CharSequence?): String =
        joinAllSentences(
            stringLoader.formatString(
                ResourceIds2.aliasAccessibilityLabel,
                with(StringReplacement) { forValue().withText(alias) }
            ),
            ownership
        )

    /**
     * The last let has no safe call, so it also runs with null. Ownership is null when
     * ownershipType is null or when either earlier step returns null.
     */
    fun toViewModel(account: AccountModel): AccountHomeItem =
        account.ownershipType?.let(accountDecorator::getOwnershipResId)?.let(stringLoader::getString).let {
            val ownership = it?.toAnnotatedString()
            val ownershipTag = ownership?.let {
                AccountHomeItem.RegularAccountHomeCarousel.AccountTag.IconTag(it,"ownership")
            }
            // Only an explicit true adds the hidden tag. Both null and false leave it out.
            val hiddenTag = if (account.isHidden == true) {
                AccountHomeItem.RegularAccountHomeCarousel.AccountTag.TextTag(
                    stringLoader.getString(ResourceIds2.hiddenAccountTag).toAnnotatedString(),
                    "hidden",
                    TagType.PRIMARY,
                    requiresContext = true
                )
            } else { null }
            // Stays null when the account has no alias.
            val featuredAlias = account.alias?.toAccessibilityStringWithDescription(
                formatAliasLabel(alias = account.alias.toString(), ownership = ownership)
            )
            // For example, the parts "ES" and "91" with a null codBban give "ES91". The same raw
            // string feeds both the visible format and the masked spoken label.
            val featuredIban = "${account.iban.countryCode}${account.iban.checkDigits}${account.iban.codBban.orEmpty()}".let { value ->
                accountDecorator.formatIban(value).toAccessibilityStringWithDescription(formatAccountNumber(value))
            }
            // The when is the returned value, so it must cover every AccountType2 case. Both tag
            // lists always hold two entries, and either entry may be null.
            when (account.type) {
                // Joint accounts get the not-operative item with the model-type icon, and no net,
                // overdraft or withholding values.
                AccountType2.JointType ->
                    AccountHomeItem.NotOperativeAccountHome(
                        accountId = account.id,
                        featuredAlias = featuredAlias,
                        featuredIBAN = featuredIban,
                        balance = account.availableBalance,
                        accountModelTypeIcon = FlameImage.Resource(accountModelTypeDecorator.getValue()),
                        tags = listOf(ownershipTag, hiddenTag),
                        bankId = account.bankId
                    )
                // The withholding value is always built, and its flag is true when no amount
                // exists. For example, a missing accountWithHoldingBalance gives (true, null).
                AccountType2.IndividualType ->
                    AccountHomeItem.RegularAccountHomeCarousel(
                        accountId = account.id,
                        featuredAlias = featuredAlias,
                        featuredIBAN = featuredIban,
                        balance = account.availableBalance,
                        netBalance = account.realBalance,
                        bankId = account.bankId,
                        overdraftBalance = account.overdraftBalance,
                        withholdingBalance = account.accountWithHoldingBalance?.withHoldingBalance?.amount.let { balance ->
                            AccountHomeItem.RegularAccountHomeCarousel.WithHoldingBalance(balance == null, balance)
                        },
                        tags = listOf(ownershipTag, hiddenTag)
                    )
            }
        }

}
