/*
 * Top-level customer record built by Gson, combining customerId, customerType and the isSPBclient
 * flag with nested person, contact point, employment and sign-parameter objects.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniCustomerItemDTO(
    @c_2("person") val person: PersonOmniDTO,
    @c_2("contactPoint") val contactPoint: ContactPointOmniDTO,
    @c_2("customerId") val customerId: String,
    @c_2("customerType") val customerType: String,
    @c_2("employmentInformation") val employmentInformation: EmploymentInformationOmniDTO,
    @c_2("isSPBclient") val isSPBclient: Boolean,
    @c_2("signParameters") val signParameters: SignParametersOmniDTO
)
