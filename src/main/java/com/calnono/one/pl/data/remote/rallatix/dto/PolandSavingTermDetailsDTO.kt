/*
 * Gson builds this deposit details record from JSON, with the name, rate data, balance and tenor
 * each mapped by its own class in this package.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Dates stay raw strings, so parsing is left to readers; each c_2 key must match the JSON exactly.
 */
@Keep
data class PolandSavingTermDetailsDTO(
    @c_2("name")
    val name: PolandSavingTermDetailsNameDTO,
    @c_2("number")
    val number: String,
    @c_2("depositRateData")
    val depositRateData: PolandSavingTermDetailsDepositRateDataDTO,
    @c_2("currentBalance")
    val currentBalance: PolandSavingTermDetailsCurrentBalanceDTO,
    @c_2("renewal")
    val renewal: Boolean,
    @c_2("interestCapitalization")
    val interestCapitalization: Boolean,
    @c_2("openingDate")
    val openingDate: String,
    @c_2("nextCapitalizationDate")
    val nextCapitalizationDate: String,
    @c_2("tenor")
    val tenor: PolandSavingTermDetailsTenorDTO,
    @c_2("interestRateIncreased")
    val interestRateIncreased: Boolean,
    @c_2("lastCapitalizationDate")
    val lastCapitalizationDate: String
)
