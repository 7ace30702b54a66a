/*
 * Flattens the limits block of a BlikEwalletDto into a BlikLimitsModel: cash and shop cycle limits
 * with what remains of each, plus the no-PIN limit and count, all copied unchanged.
 */
package app.blik.mapper

import blik2.BlikLimitsModel
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto

class EwalletLimitsMapper {

    fun toEwalletLimits(dto: BlikEwalletDto): BlikLimitsModel =
        with(dto.limits) {
            BlikLimitsModel(
                cashLimit = cashLimits.cycleLimit,
                remainingCashLimit = cashLimits.cycleLimitRemaining,
                shopLimit = shopLimits.cycleLimit,
                remainingShopLimit = shopLimits.cycleLimitRemaining,
                noPinLimit = noPinLimit,
                noPinTransactionCount = noPinTransactionCount,
            )
        }
}
