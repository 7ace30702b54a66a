/*
 * Builds a signature string for a signed domestic transaction by concatenating the debit account
 * number, the credit account number, the zero-padded amount and the username, with no separators.
 */
package transfer.domestic

import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import java.math.BigDecimal

class DomesticSignatureBuilder {

    fun buildSignature(
        dto: SignedDomesticTransactionDTO,
        username: String
    ): String {
        return dto.debitAccountData.accountNo +
            dto.creditAccountData.accountNo +
            padAmount(dto.debitAmountData.amount) +
            username
    }

    // Amount with two decimals, left-padded with zeros to 13 characters
    private fun padAmount(amount: BigDecimal): String {
        // setScale(2) without a rounding mode throws ArithmeticException when nonzero digits lie
        // beyond two decimals; 1234.5 becomes "1234.50".
        val str = amount.setScale(2).toString()
        // For example, "1234.50" has 7 characters, so six zeros give "0000001234.50". A string
        // longer than 13 gives repeat a negative count, which throws IllegalArgumentException.
        return "0".repeat(13 - str.length) + str
    }

    companion object
}
