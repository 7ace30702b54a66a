/*
 * Gson model of one savings-account bonus, with its funds figures nested in a
 * PolandSavingAccountBonusFundDetailsDTO.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field, including promoCodeRequired, arrives as plain text. Gson ignores Kotlin
 * nullability, so a missing key can leave a non-null field null.
 */
@Keep
data class PolandSavingAccountBonusDTO(
    @c_2("accountNo") val accountNo: String,
    @c_2("productPromotionId") val productPromotionId: String,
    @c_2("bonusDescription") val bonusDescription: String,
    @c_2("bonusStatus") val bonusStatus: String,
    @c_2("bonusCategory") val bonusCategory: String,
    @c_2("productId") val productId: String,
    @c_2("promoCodeRequired") val promoCodeRequired: String,
    @c_2("bonusCalculationMethod") val bonusCalculationMethod: String,
    @c_2("bonusId") val bonusId: String,
    @c_2("fundsDetails") val fundsDetails: PolandSavingAccountBonusFundDetailsDTO
)
