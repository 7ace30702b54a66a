/*
 * Builds the cache keys for loans: loanKey joins a loan's accountId systemId and id, and filterKey
 * joins the filter's product code, range, amount bounds and formatted dates, with missing dates
 * written as "null".
 */
package app.poland.loans

import loan.filter.LoanFilter as BraraTec
import com.calnono.one.domain.common.extension.getDayMonthYear
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO

fun loanKey(dto: PolandLoanDTO) = dto.accountId.systemId + dto.accountId.id

fun BraraTec.filterKey() =
    "${product.code}" + "${dateFilter.range}" + "${amountFilter.from}" + "${amountFilter.to}" +
            dateFilter.from?.let { it.getDayMonthYear() } + dateFilter.to?.let {
        it.getDayMonthYear()
    }
