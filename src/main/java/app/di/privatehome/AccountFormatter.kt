/*
 * Turns Account data and a count into display text: a balance, a masked or short account
 * identifier, and a new-transactions label.
 */
package app.di.privatehome

import android.content.Context
import app.common.view.formatAmountText as formatAmountModel
import app.resources5.ResourceIds2
import cardFormat.formatAmount
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.products.account.Account

/**
 * When availableBalance is true, a missing availableAmount yields an empty string. When it is
 * false, the account is formatted with CurrencyFormat.NO_CURRENCY.
 */
fun Account.accountBalanceText(availableBalance : Boolean): CharSequence? {
    return if (availableBalance) availableAmount?.formatAmountModel(
        typeScale = TypeScale.THREE_QUARTERS_SCALED
    ) ?: "" else formatAmount(currencyFormat = CurrencyFormat.NO_CURRENCY)
}


/**
 * For example, formattedAccountShowableInfo "1234567890" with true gives "*7890". The text must
 * have at least 4 characters, or substring throws.
 */
fun Account.accountNumberText(asAccountNumber: Boolean): CharSequence {
    return if (asAccountNumber) maskedDigits(
        formattedAccountShowableInfo,
        4
    ) else ibanShort
}

/**
 * Only a count of exactly 1 picks the singular string, so zero and negative counts get the plural.
 */
fun newTransactionsText(context: Context, newTransactionsCount: Int): CharSequence {
    return if (newTransactionsCount == 1) context.getString(ResourceIds2.newTransactionSingular)
    else context.getString(ResourceIds2.newTransactionPlural)
}

// Keeps only the last visibleDigits characters, prefixed with an asterisk.
private fun maskedDigits(digits: String, visibleDigits: Int) =
    "*".plus(digits.substring(digits.length - visibleDigits, digits.length))
