/*
 * Carries the email address of a contact point, declared non-null.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ElectronicAddressDTO(
    @c_2("emailAddress") val emailAddress: String
)
