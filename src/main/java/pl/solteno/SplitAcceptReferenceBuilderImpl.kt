/*
 * Builds the split-payment acceptance reference by joining the debit account number, the credit
 * account number, the formatted debit amount and the username.
 */
package pl.solteno

import app.mapping.formatAmount
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

/**
 * Default reference builder backed by DTO fields and amount formatting.
 */
@Singleton
@ContributesBinding(scope = Singleton::class)
class SplitAcceptReferenceBuilderImpl : SplitAcceptReferenceBuilder {

    override fun buildAcceptanceReference(
        dto: SplitAcceptRequestDto,
        username: String
    ): String {
        with(dto) {
            val debitAccountNumber = debitAccountData?.accountNo
            val creditAccountNumber = creditAccountData.accountNo
            val amount = debitAmountData.amount.formatAmount()

            // The parts are joined with no separator: debit "11", credit "22", formatted amount
            // "A" and username "u" give "1122Au".
            return "$debitAccountNumber$creditAccountNumber$amount$username"
        }
    }
}
