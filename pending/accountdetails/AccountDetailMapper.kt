/*
 * Converts an AccountDetailModel into the AccountDetailVO that the account card shows. Most fields
 * are copied straight across, and the eight balances are grouped into one AccountDetailsAmounts.
 * The decorator supplies the formatted account number, the tag visibility and the ownership
 * resource, the string loader resolves that resource, and the boolean picks the toggle state.
 */
package accountdetails

import app.account2.AccountDetailModel
import app.accounts.decorator.AccountDecorator
import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

/**
 * The accountNumber keeps its other fields, but its iban is rebuilt from countryCode, checkDigits
 * and codBban, with an empty part when codBban is null, and then passed through formatIban. The
 * separate iban field is copied unchanged. When getOwnershipResId returns null, the safe call
 * yields null, and toString() turns that into the text "null" for tagTitle.
 */
fun AccountDetailModel.toAccountDetail(
    accountDecorator: AccountDecorator,
    toggleSwitchState: Boolean,
    stringLoader: LocalizedStrings
) = AccountDetailVO(
    accountId = accountId,
    isMainItem = isMainItem,
    accountNumber =
        with(accountNumber) { copy(iban = accountDecorator.formatIban(countryCode + checkDigits + (codBban ?: ""))) },
    iban = iban,
    holders = holders,
    amounts = AccountDetailsAmounts(
        mainBalance = mainBalance,
        availableBalance = availableBalance,
        authorizedBalance = authorizedBalance,
        currentBalance = currentBalance,
        overDraftLimit = overDraftLimit,
        overdraftBalance = overdraftBalance,
        realBalance = realBalance,
        withholdingBalance = withholdingBalance
    ),
    alias = alias,
    description = description,
    bic = bic,
    showableId = showableId,
    interestRate = interestRate,
    interestRateAction = interestRateAction,
    ownershipType = ownershipType,
    isTheOnlyAccount = isTheOnlyAccount,
    earningsModel = earningsModel,
    holderOffer = holderOffer,
    bankId = bankId,
    isTagTittleVisible = accountDecorator.isAmountVisible,
    tagTitle = accountDecorator.getOwnershipResId(this.ownershipType)?.let { stringLoader.getString(it)
    }.toString(),

    mainAccountToggleSwitchData = if (toggleSwitchState) ToggleSwitchData.ON else ToggleSwitchData.OFF
)
