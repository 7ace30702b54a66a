/*
 * Maps the BLIK code and mobile account DTOs to domain models, filling gaps with defaults.
 */
package mappers2

import amount.AmountMapper
import app.domain.blik.BlikBtsCodeModel
import app.domain.blik.BtsMobileAccountModel
import com.calnono.one.pl.data.remote.blik.codev2.dto.BlikBtsCodeDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.BtsMobileAccountDto
import app.mapping.resolveName

/**
 * A missing code time becomes zero seconds, and a missing code becomes an empty string.
 */
fun BlikBtsCodeDto.toBlikBtsCode() = BlikBtsCodeModel(
    code = code.orEmpty(),
    validityTimeSeconds = codeTime ?: 0L
)

/**
 * Only the digits of the account number are kept, so "12 3456" becomes "123456".
 */
fun BtsMobileAccountDto.toBtsMobileAccount() = BtsMobileAccountModel(
    name = name.resolveName().orEmpty(),
    number = number.filter { it.isDigit() },
    availableFunds = AmountMapper.map(availableFunds),
    defaultForBlikPayments = defaultForBlikPayments
)
