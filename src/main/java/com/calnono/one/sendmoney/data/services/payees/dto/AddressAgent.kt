/*
 * Describes an agent's postal address as Gson reads it from JSON, with each property bound to the
 * key named in its @SerializedName. Six parts (city, country, countyIdentification, province,
 * regionIdentification and state) are nested TerritoryOmniDTO objects, and the rest are plain
 * strings.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressAgent(
    @SerializedName("addressTypeCode")
    val addressTypeCode: String,
    @SerializedName("buildingName")
    val buildingName: String,
    @SerializedName("city")
    val city: TerritoryOmniDTO,
    @SerializedName("country")
    val country: TerritoryOmniDTO,
    @SerializedName("countyIdentification")
    val countyIdentification: TerritoryOmniDTO,
    @SerializedName("department")
    val department: String,
    @SerializedName("districtName")
    val districtName: String,
    @SerializedName("floor")
    val floor: String,
    @SerializedName("fullAddress")
    val fullAddress: String?,
    @SerializedName("location")
    val location: String,
    @SerializedName("mailDeliverySubLocation")
    val mailDeliverySubLocation: String,
    @SerializedName("postCodeIdentification")
    val postCodeIdentification: String,
    @SerializedName("province")
    val province: TerritoryOmniDTO,
    @SerializedName("regionIdentification")
    val regionIdentification: TerritoryOmniDTO,
    @SerializedName("state")
    val state: TerritoryOmniDTO,
    @SerializedName("streetBuildingIdentification")
    val streetBuildingIdentification: String,
    @SerializedName("streetName")
    val streetName: String,
    @SerializedName("streetTypeCode")
    val streetTypeCode: String,
    @SerializedName("subDepartment")
    val subDepartment: String,
    @SerializedName("townName")
    val townName: String,
    @SerializedName("zipCode")
    val zipCode: String)
