/*
 * Plain Gson-mapped class, not a data class, so it gets no generated equals, hashCode or copy;
 * both fields accept null.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LoanAccountIdentificationDTO(
    @SerializedName("displayNumber")
    val displayNumber: String?,
    @SerializedName("description")
    val description: String?
)
