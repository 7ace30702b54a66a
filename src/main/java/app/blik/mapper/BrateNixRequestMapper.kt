/*
 * Builds the limits request DTO from the cycle-limits model by wrapping each limit in its own
 * cycle-limit DTO.
 */
package app.blik.mapper

import blik2.BlikCycleLimitsModel
import com.calnono.one.pl.data.remote.blik.dto.BlikBrateNixRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikCycleLimitDto

class BrateNixRequestMapper {

    fun map(blikCycleLimitsModel: BlikCycleLimitsModel): BlikBrateNixRequestDto {
        val cycleLimit = BlikCycleLimitDto(blikCycleLimitsModel.cashCycleLimit)
        val onlinePaymentLimit = BlikCycleLimitDto(blikCycleLimitsModel.shopCycleLimit)

        // The arguments are positional: the shop limit goes first and the cash limit second, so
        // swapping them would swap the two limits.
        return BlikBrateNixRequestDto(onlinePaymentLimit, cycleLimit)
    }

}
