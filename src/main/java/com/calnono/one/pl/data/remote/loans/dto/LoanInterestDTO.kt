/*
 * Holds one loan interest record as parsed from JSON: rate, period, charging and expected dates,
 * and paid, previous and penalty amounts. Dates stay raw strings, and amounts reuse
 * PolandAmountDTO.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops the code shrinker from removing or renaming this class, so Gson can still fill it by
 * reflection.
 */
@Keep
data class LoanInterestDTO(
    @c_2("rateName")
    val rateName: String,
    @c_2("rate")
    val rate: Float,
    @c_2("period")
    val period: Int,
    @c_2("periodUnit")
    val periodUnit: String?,
    @c_2("nextChargingDate")
    val nextChargingDate: String,
    @c_2("nextExpectDate")
    val nextExpectDate: String?,
    @c_2("totalPaid")
    val totalPaid: PolandAmountDTO,
    @c_2("previousExpectDate")
    val previousExpectDate: String?,
    @c_2("previousTotalAmount")
    val previousTotalAmount: PolandAmountDTO,
    @c_2("penaltyAmount")
    val penaltyAmount: PolandAmountDTO
)
