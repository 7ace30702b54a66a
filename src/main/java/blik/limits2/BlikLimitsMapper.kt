/*
 * Converts between the remote limits DTOs and the app's limit models. Responses become
 * BigDecimal-based models, and requests become DTOs with Double amounts. Only the daily cash and
 * shop limits and the cheque maximum are read from a response.
 */
package blik.limits2

import app.blik.limits.BlikLimitsModel
import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitModel
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsRequestDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsResponseDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.LimitRequestDto

class BlikLimitsMapper {

    /**
     * Each amount is turned into text and then parsed as a BigDecimal, so the model keeps exactly
     * the digits of the value's string form.
     */
    fun toLimits(blikLimitsDto: BlikLimitsResponseDto): BlikLimitsModel {
        return BlikLimitsModel(
            cash = LimitModel(
                currentlySet = blikLimitsDto.cash.daily.currentlySet.toString().toBigDecimal(),
                max = blikLimitsDto.cash.daily.max.toString().toBigDecimal(),
                remaining = blikLimitsDto.cash.daily.remaining.toString().toBigDecimal()
            ),
            shop = LimitModel(
                currentlySet = blikLimitsDto.shop.daily.currentlySet.toString().toBigDecimal(),
                max = blikLimitsDto.shop.daily.max.toString().toBigDecimal(),
                remaining = blikLimitsDto.shop.daily.remaining.toString().toBigDecimal()
            ),
            chequeMax = blikLimitsDto.cheque.max.toString().toBigDecimal()
        )
    }

    /**
     * A null cashLimit or shopLimit leaves that field null in the DTO, so a request can carry just
     * one of the two limits.
     */
    fun toRequestDto(request: BtsLimitsRequestModel): BlikLimitsRequestDto {
        return BlikLimitsRequestDto(
            cash = request.cashLimit?.let { LimitRequestDto(it.toDouble()) },
            shop = request.shopLimit?.let { LimitRequestDto(it.toDouble()) }
        )
    }

}
