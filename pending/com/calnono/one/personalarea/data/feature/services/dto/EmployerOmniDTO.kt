package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Holds only the employer's name, which is required and non-null.
 */
@Keep
data class EmployerOmniDTO(
    @c_2("name") val name: String
)
