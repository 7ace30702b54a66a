/*
 * Maps a payee address JSON object onto Kotlin properties. Two nested objects carry the further
 * account information and the payee agent, and every other part is a string. Gson fills it by
 * reflection, using the @SerializedName keys.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayeeAddress(
    @SerializedName("accountPayeeFurtherInformation")
    val accountPayeeFurtherInformation: AccountPayeeFurtherInformation,
    @SerializedName("addressType")
    val addressType: String,
    @SerializedName("buildingName")
    val buildingName: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("countryDestinationFunds")
    val countryDestinationFunds: String,
    @SerializedName("countyIdentification")
    val countyIdentification: String,
    @SerializedName("department")
    val department: String,
    @SerializedName("districtName")
    val districtName: String,
    @SerializedName("floor")
    val floor: String,
    @SerializedName("fullAddress")
    val fullAddress: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("payeeAgent")
    val payeeAgent: PayeeAgent,
    @SerializedName("postCodeIdentification")
    val postCodeIdentification: String,
    @SerializedName("postOfficeBox")
    val postOfficeBox: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("regionIdentification")
    val regionIdentification: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("streetBuildingIdentification")
    val streetBuildingIdentification: String,
    @SerializedName("streetName")
    val streetName: String,
    @SerializedName("subDepartment")
    val subDepartment: String,
    @SerializedName("townName")
    val townName: String
)
