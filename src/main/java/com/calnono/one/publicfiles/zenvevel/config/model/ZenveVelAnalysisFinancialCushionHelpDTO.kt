/*
 * Holds one financial cushion help entry; its bounds are kept as strings, and JSON key offersId
 * fills offerId.
 */
package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ZenveVelAnalysisFinancialCushionHelpDTO(
    val id: String,
    val greaterAndEqualThan: String,
    val lessThan: String,
    val title: String,
    val icon: String,
    @c_2("offersId") val offerId : List<String>
)
