/*
 * Describes how each send-money failure is shown to the user: title, summary title, message, icons
 * for the summary screen and the dialog, button label, and whether that button triggers an action.
 * Domain error values come in through fromDomainType, which picks the entry of the same name, and
 * any domain value it does not list becomes GENERIC. Every entry except INVALID_ACCOUNT keeps the
 * default title, icons and button, and differs from the others only in its message.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import drawables.DrawableIds
import icons.IconIds
import resources.StringIds

/**
 * The defaults hold for every entry unless overridden. descriptionRes is nullable in the type, but
 * every declared entry sets it, so a null would only appear if an entry left it out.
 */
enum class PolandSendMoneyErrorType(
    @StringRes val titleRes: Int = StringIds.sendMoneyDefaultErrorTitle,
    @StringRes val summaryTitleRes: Int = StringIds.operationResultTitleError,
    @StringRes val descriptionRes: Int? = null,
    @DrawableRes val iconSummary: Int = IconIds.ic_alert_icon,
    @DrawableRes val iconDialog: Int = DrawableIds.ic_lower_collision_circle_alt,
    @StringRes val buttonText: Int = StringIds.seeAccountBalance,
    val hasAction: Boolean = false
) {
    /**
     * GENERIC is the fallback for unmapped domain errors and carries the default error message.
     */
    GENERIC(descriptionRes = StringIds.sendMoneyDefaultErrorMessage),
    RE_LOG_APPLICATION(descriptionRes = StringIds.sendMoneyReLogAppTitle),
    PASS_EXPIRED(descriptionRes = StringIds.sendMoneyPasswordExpiredErrorTitle),
    CHECK_SENDER_RECIPIENT(descriptionRes = StringIds.sendMoneyCheckSenderRecipientErrorTitle),
    CURRENCY_EXCHANGE_RATES(descriptionRes = StringIds.sendMoneyCurrencyExchangeRatesErrorTitle),
    MINIMUM_TRANSFER_AMOUNT(descriptionRes = StringIds.sendMoneyMinimumTransferAmountErrorTitle),
    TRANSFER_TOO_LARGE(descriptionRes = StringIds.sendMoneyTransferTooLargeErrorTitle),
    TRANSFER_ONLY_OUR_BRANCH(descriptionRes = StringIds.sendMoneyTransferOnlyOurBranchErrorTitle),
    BLOCKED(descriptionRes = StringIds.sendMoneyBlockedErrorTitle),
    INVALID_ACCOUNT_FOR_TRANSFER(descriptionRes = StringIds.sendMoneyInvalidAccountForTransferErrorTitle),
    LIMIT_EXCEEDED(descriptionRes = StringIds.sendMoneyLimitExceededErrorTitle),
    CUTOFF_TIME_EXCEEDED(descriptionRes = StringIds.sendMoneyCutOffTimeExceededError),
    INVALID_ZUS_BRANCH_ID(descriptionRes = StringIds.sendMoneyInvalidZusBranchId),
    /**
     * INVALID_ACCOUNT is the only entry with hasAction set to true and a different button label,
     * so code that branches on hasAction sees only this entry take the action path.
     */
    INVALID_ACCOUNT(descriptionRes = StringIds.sendMoneyInvalidAccountErrorTitle, buttonText = StringIds.seeAccounts, hasAction = true),
    WRONG_FORM(descriptionRes = StringIds.sendMoneyWrongFormErrorTitle),
    TRANSACTION_NOT_ALLOWED(descriptionRes = StringIds.sendMoneyTransactionNotAllowedError),
    TRANSFER_KRUS_ONLY_ON_WEB(descriptionRes = StringIds.sendMoneyTransferKrusOnlyOnWebErrorTitle),
    TRANSFER_ACCOUNT_NOT_FOUND(descriptionRes = StringIds.sendMoneyTransferAccountNotFoundErrorTitle),
    TRANSFER_TO_VAT_ACCOUNT(descriptionRes = StringIds.sendMoneyTransferToVatAccountErrorTitle),
    MATCHING_SRC_AND_DST_ACCOUNT(descriptionRes = StringIds.sendMoneyMatchingSrcAndDstSendMoneyErrorTitle),
    TRUSTED_RECIPIENT_LIMIT_EXCEEDED(descriptionRes = StringIds.sendMoneyTransferTrustedRecipientErrorTitle);


    companion object {
        /**
         * Each listed domain value maps to the entry of the same name, and the else branch sends
         * any domain value not named here to GENERIC, so this mapping never throws. For example,
         * PASS_EXPIRED maps to PASS_EXPIRED, while an unlisted value yields GENERIC with its
         * default error message.
         */
        fun fromDomainType(domainType: PolandSendMoneyErrorDomainType): PolandSendMoneyErrorType =
            when (domainType) {
                PolandSendMoneyErrorDomainType.PASS_EXPIRED -> PASS_EXPIRED
                PolandSendMoneyErrorDomainType.RE_LOG_APPLICATION -> RE_LOG_APPLICATION
                PolandSendMoneyErrorDomainType.CHECK_SENDER_RECIPIENT -> CHECK_SENDER_RECIPIENT
                PolandSendMoneyErrorDomainType.CURRENCY_EXCHANGE_RATES -> CURRENCY_EXCHANGE_RATES
                PolandSendMoneyErrorDomainType.MINIMUM_TRANSFER_AMOUNT -> MINIMUM_TRANSFER_AMOUNT
                PolandSendMoneyErrorDomainType.TRANSFER_TOO_LARGE -> TRANSFER_TOO_LARGE
                PolandSendMoneyErrorDomainType.TRANSFER_ONLY_OUR_BRANCH -> TRANSFER_ONLY_OUR_BRANCH
                PolandSendMoneyErrorDomainType.BLOCKED -> BLOCKED
                PolandSendMoneyErrorDomainType.INVALID_ACCOUNT_FOR_TRANSFER -> INVALID_ACCOUNT_FOR_TRANSFER
                PolandSendMoneyErrorDomainType.LIMIT_EXCEEDED -> LIMIT_EXCEEDED
                PolandSendMoneyErrorDomainType.CUTOFF_TIME_EXCEEDED -> CUTOFF_TIME_EXCEEDED
                PolandSendMoneyErrorDomainType.INVALID_ACCOUNT -> INVALID_ACCOUNT
                PolandSendMoneyErrorDomainType.INVALID_ZUS_BRANCH_ID -> INVALID_ZUS_BRANCH_ID
                PolandSendMoneyErrorDomainType.WRONG_FORM -> WRONG_FORM
                PolandSendMoneyErrorDomainType.TRANSACTION_NOT_ALLOWED -> TRANSACTION_NOT_ALLOWED
                PolandSendMoneyErrorDomainType.TRANSFER_KRUS_ONLY_ON_WEB -> TRANSFER_KRUS_ONLY_ON_WEB
                PolandSendMoneyErrorDomainType.TRANSFER_ACCOUNT_NOT_FOUND -> TRANSFER_ACCOUNT_NOT_FOUND
                PolandSendMoneyErrorDomainType.TRANSFER_TO_VAT_ACCOUNT -> TRANSFER_TO_VAT_ACCOUNT
                PolandSendMoneyErrorDomainType.MATCHING_SRC_AND_DST_ACCOUNT -> MATCHING_SRC_AND_DST_ACCOUNT
                PolandSendMoneyErrorDomainType.TRUSTED_RECIPIENT_LIMIT_EXCEEDED -> TRUSTED_RECIPIENT_LIMIT_EXCEEDED
                else -> GENERIC
            }
    }
}
