/*
 * Describes a postal address for Gson, which takes each JSON key from its @SerializedName rather
 * than from the Kotlin property name. Parts such as street, floor and zip code are plain strings.
 * Province, region, country, state and city are each a nested object that carries only a code.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniAddressDTO(
    @SerializedName("addressTypeCode")
    val addressTypeCode: String,
    @SerializedName("streetName")
    val streetName: String,
    @SerializedName("streetTypeCode")
    val streetTypeCode: String,
    @SerializedName("postCodeIdentification")
    val postCodeIdentification: String,
    @SerializedName("province")
    val province: OmniCountryDestinationFundsDTO,
    @SerializedName("regionIdentification")
    val regionIdentification: OmniCountryDestinationFundsDTO,
    @SerializedName("countyIdentification")
    val countryIdentification: OmniCountryDestinationFundsDTO,
    @SerializedName("streetBuildingIdentification")
    val streetBuildingIdentification: String,
    @SerializedName("subDepartment")
    val subDepartment: String,
    @SerializedName("townName")
    val townName: String,
    @SerializedName("buildingName")
    val buildingName: String,
    @SerializedName("department")
    val department: String,
    @SerializedName("districtName")
    val districtName: String,
    @SerializedName("floor")
    val floor: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("mailDeliverySubLocation")
    val mailDeliverySubLocation: String,
    @SerializedName("state")
    val state: OmniCountryDestinationFundsDTO,
    @SerializedName("city")
    val city: OmniCountryDestinationFundsDTO,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("country")
    val country: OmniCountryDestinationFundsDTO
)
