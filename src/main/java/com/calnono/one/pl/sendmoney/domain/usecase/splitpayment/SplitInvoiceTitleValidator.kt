/*
 * Checks an invoice title only for allowed characters, returning INVALID_CHARACTER on any other
 * character and OK otherwise.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.util.regex.Pattern

class SplitInvoiceTitleValidator {
    fun validate(invoiceTitle: String): SplitValidationResult {
        // There is no blank check, so an empty title matches and is OK. A slash, which invoice
        // numbers allow, fails here.
        if (!Pattern.matches(INVOICE_TITLE_PATTERN, invoiceTitle)) {
            return SplitValidationResult.INVALID_CHARACTER
        }
        return SplitValidationResult.OK
    }

    companion object {
        private const val INVOICE_TITLE_PATTERN =
            "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:;,& ]*)\$"
    }
}
