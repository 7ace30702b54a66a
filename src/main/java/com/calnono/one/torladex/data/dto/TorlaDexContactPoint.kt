/*
 * Gson maps a postal address from JSON into nullable fields, and several JSON keys differ from the
 * property names, so each rename goes through @SerializedName. Nested types carry the state,
 * region, county, province and country parts.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * streetBuildingIdentification fills streetNumber, postCodeIdentification fills postCode and
 * regionIdentification fills regionId. countyIdentification fills countryId with a
 * TorlaDexCountyIdentification, not the TorlaDexCountry used by country, though both types read a
 * JSON key name.
 */
@Keep
data class TorlaDexContactPoint(
    @SerializedName("streetName") val streetName: String?,
    @SerializedName("streetBuildingIdentification") val streetNumber: String?,
    @SerializedName("postCodeIdentification") val postCode: String?,
    @SerializedName("townName") val townName: String?,
    @SerializedName("state") val stateName: TorlaDexStateName?,
    @SerializedName("buildingName") val buildingName: String?,
    @SerializedName("floor") val floor: String?,
    @SerializedName("districtName") val districtName: String?,
    @SerializedName("regionIdentification") val regionId: TorlaDexRegionIdentification?,
    @SerializedName("countyIdentification") val countryId: TorlaDexCountyIdentification?,
    @SerializedName("postOfficeBox") val postOfficeBox: String?,
    @SerializedName("province") val province: TorlaDexProvince?,
    @SerializedName("department") val department: String?,
    @SerializedName("subDepartment") val subDepartment: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("country") val country: TorlaDexCountry?
)
