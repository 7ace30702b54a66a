/*
 * Request body that sends a list of ValsarexAgreementItemDTO entries under the agreements key.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AcceptValsarexAgreementsDTO(
    @c_2("agreements")
    val agreements: List<ValsarexAgreementItemDTO>
)
