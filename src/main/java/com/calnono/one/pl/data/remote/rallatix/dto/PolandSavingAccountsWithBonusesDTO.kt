/*
 * Gson model carrying the bonus start date as unparsed text.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandSavingAccountsWithBonusesDTO(
    @c_2("bonusStartDate") val bonusStartDate: String
)
