/*
 * Builds a charity reference by joining the debit account number, credit account number, formatted
 * debit amount and username, with no separators between them.
 */
package app.charity.reference

import app.mapping.formatAmount
import com.calnono.one.pl.data.remote.belsafen.dto.BelsaFenRequestDto
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

@ContributesBinding(Singleton::class)
@Singleton
class CharityReferenceBuilderImpl : CharityReferenceBuilder {
    override fun buildReference(
        dto: BelsaFenRequestDto,
        username: String,
    ): String {
        // The debit account data may be absent, unlike the credit side, so it is read with a safe
        // call.
        val debitAccountNumber = dto.debitAccountData?.accountNo
        val creditAccountNumber = dto.creditAccountData.accountNo
        // Only the debit side's amount is used, and its text comes from formatAmount.
        val amount = dto.debitAmountData.amount.formatAmount()

        // A missing debit account is written as "null" by the string concatenation.
        return debitAccountNumber +
            creditAccountNumber +
            amount +
            username
    }
}
