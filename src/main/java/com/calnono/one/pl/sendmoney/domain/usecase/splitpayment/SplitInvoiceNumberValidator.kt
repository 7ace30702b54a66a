/*
 * Checks an invoice number. Blank input yields EMPTY, any character outside the allowed set yields
 * INVALID_CHARACTER, and anything else is OK.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.util.regex.Pattern

class SplitInvoiceNumberValidator {
    fun validate(invoiceNumber: String): SplitValidationResult {
        if (invoiceNumber.isBlank()) {
            return SplitValidationResult.EMPTY
        }
        if (!Pattern.matches(INVOICE_NUMBER_PATTERN, invoiceNumber)) {
            return SplitValidationResult.INVALID_CHARACTER
        }
        return SplitValidationResult.OK
    }

    companion object {
        /**
         * Allows ASCII letters, digits, the escaped accented letters, hyphen, slash, dot, colon,
         * semicolon, comma, ampersand and space, so a tab is rejected.
         */
        private const val INVOICE_NUMBER_PATTERN =
            "^[A-Za-z0-9\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-/.:;,& ]*\$"
    }
}
