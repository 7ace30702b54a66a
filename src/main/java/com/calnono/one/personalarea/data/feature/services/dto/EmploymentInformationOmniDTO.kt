/*
 * One-field wrapper that nests the employer object under the JSON key employer.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class EmploymentInformationOmniDTO(
    @c_2("employer") val employer: EmployerOmniDTO
)
