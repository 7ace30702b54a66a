/*
 * Holds only the employer's name, which Gson reads from the JSON key name.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class EmployerOmniDTO(
    @c_2("name") val name: String
)
