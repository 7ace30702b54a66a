/*
 * Account details payload mapped by Gson. The constructor needs an opening date kept as a raw
 * string. Interest rate, its link and indicator, overdraft limit, product code and account type
 * are optional and default to null.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInterestRateIndicatorDTO

/**
 * Kept through code shrinking so Gson can still reach its fields by reflection.
 */
@Keep
data class PolandAccountDetailsAttributeDTO(
    @SerializedName("openedDate")
    val openedDate: String,
    @SerializedName("interestRate")
    val interestRate: Double? = null,
    @SerializedName("interestRateURL")
    val interestRateURL: String? = null,
    @SerializedName("interestRateIndicator")
    val interestRateIndicator: PolandInterestRateIndicatorDTO? = null,
    @SerializedName("overDraftLimit")
    val overDraftLimit: PolandAmountDTO? = null,
    @SerializedName("productCode")
    val productCode: Int? = null,
    @SerializedName("accountType")
    val accountType: Int? = null
)
