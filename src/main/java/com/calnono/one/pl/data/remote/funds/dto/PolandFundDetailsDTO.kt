package com.calnono.one.pl.data.remote.funds.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Mutual fund details DTO
 * Delivers data about a mutual fund
 * @property number String. Mutual fund number.
 * @property id Int. Mutual fund id.
 * @property valuationDate String. Mutual fund's valuation date.
 * @property unitCategory String. Mutual fund's unit category.
 * @property units String. Mutual fund's amount of units.
 * @property amount PolandAmountDTO. Mutual fund's monetary balance.
 * @property amountPln PolandAmountDTO. Mutual fund's monetary balance in PLN currency.
 * @property amountPerUnit PolandAmountDTO. Mutual fund's unit value.
 * @property amountPerUnitPln PolandAmountDTO. Mutual fund's unit value in PLN currency.
 */
@Keep
data class PolandFundDetailsDTO(
    @c_2("number") val number: String,
    @c_2("id") val id: Int,
    @c_2("valuationDate") val valuationDate: String,
    @c_2("unitCategory") val unitCategory: String,
    @c_2("units") val units: String,
    @c_2("amount") val amount: PolandAmountDTO,
    @c_2("amountPln") val amountPln: PolandAmountDTO,
    @c_2("amountPerUnit") val amountPerUnit: PolandAmountDTO,
    @c_2("amountPerUnitPln") val amountPerUnitPln: PolandAmountDTO
)
