/*
 * Small extensions that read a fund DTO's nested account id and join a filter's formatted from and
 * to dates with no separator.
 */
package app.investments.extensions

import com.calnono.one.domain.common.extension.getDayMonthYear
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import fund.FundTransactionFilterModel

fun PolandInvestmentFundsDTO.toAccountId(): String =
    this.accountId.id

fun FundTransactionFilterModel.formatDateRange(): String =
    this.dateFilter.from?.getDayMonthYear() + this.dateFilter.to?.getDayMonthYear()
