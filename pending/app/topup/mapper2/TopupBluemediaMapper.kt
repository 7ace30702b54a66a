/*
 * Maps a remote top-up account to the domain model. Name and number are copied, while the id is
 * fixed to "0", the balance to zero zloty and visibility to false.
 */
package app.topup.mapper2

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.topup.dto.TopupBluemediaAccountDto
import topup.TopupBankAccountModel
import java.math.BigDecimal

fun TopupBluemediaAccountDto.toAccountModel(): TopupBankAccountModel {
    return TopupBankAccountModel(
        id = "0",
        name = name,
        number = accountNumber,
        balance = AmountModel(BigDecimal.valueOf(0), CurrencyModel.ZLOTY),
        isVisible = false
    )
}
