/*
 * Summarizes a nullable month entry's amounts, and a null entry gives zero or false.
 */
package app.balance

import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The division keeps the sum's scale, so 10, 20 and -5 average to 8, then abs.
 */
fun MonthBalanceEntryModel?.average(): BigDecimal =
    this?.months
        ?.map(AmountModel::value)
        ?.reduce(BigDecimal::add)
        ?.divide(this.months.size.toBigDecimal(), RoundingMode.HALF_EVEN)
        ?.abs()
        ?: BigDecimal.ZERO

// Only the first two months are summed.
fun MonthBalanceEntryModel?.hasNonZeroTotal(): Boolean =
    this?.months
        ?.map(AmountModel::value)
        ?.reduceIndexed { index, accumulator, value ->
            if (index < 2) {
                // The first value seeds the accumulator, so index starts at 1 here.
                accumulator + value
            } else {
                accumulator
            }
        }?.let {
            it.signum() != 0
        } ?: false
