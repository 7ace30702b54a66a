/*
 * Builds a styled, multi-line account label from an Account2: an optional alias line, an optional
 * display name followed by the masked IBAN, and an optional bold balance in parentheses on its own
 * line.
 */
package poland.melmeren.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import app.common.view.formatAmountText
import app.common.view.maskedLastFour
import app.domain.transactions.Account2

internal object AccountTextFormatter {

    fun toAnnotatedText(account: Account2) = buildAccountText(account)

    private fun buildAccountText(account: Account2) = buildAnnotatedString {
        // Each optional part is skipped when null. With only an IBAN the text is just its masked
        // form; alias A, name N and balance B give A, newline, "N " plus the masked IBAN, newline,
        // then the formatted B in bold parentheses.
        account.alias?.let { alias ->
            append(alias)
            append('\n')
        }
        account.displayName?.let { name -> append("$name ") }
        append(
            account.iban.maskedLastFour()
        )
        account.balance?.let { balance ->
            append('\n')
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("(${balance.formatAmountText()})")
            }
        }
    }
}
