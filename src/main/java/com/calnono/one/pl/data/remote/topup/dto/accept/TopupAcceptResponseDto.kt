/*
 * Holds a server response body as a flat, Gson-mapped record with no logic of its own. Each
 * property is bound to its JSON key through SerializedName, imported under the alias c_2, so
 * renaming a Kotlin property leaves the wire format unchanged. Times and dates stay as raw strings
 * and flags as plain integers, and nothing here parses or checks them.
 */
package com.calnono.one.pl.data.remote.topup.dto.accept

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its members, which Gson
 * reaches only by reflection.
 */
@Keep
data class TopupAcceptResponseDto(
    @c_2("acceptanceTime") val acceptanceTime: String,
    @c_2("addTitle") val addTitle: String,
    @c_2("blockFundsFlag") val blockFundsFlag: Int,
    @c_2("businessId") val businessId: String,
    @c_2("confirmationTime") val confirmationTime: String,
    @c_2("customerRef") val customerRef: String,
    @c_2("dstPhoneNo") val dstPhoneNo: String,
    @c_2("entryLoginId") val entryLoginId: Int,
    @c_2("entryTime") val entryTime: String,
    @c_2("gsmNumber") val gsmNumber: String,
    @c_2("gsmOperatorId") val gsmOperatorId: Int,
    @c_2("instructionCode") val instructionCode: String,
    @c_2("instructions") val instructions: String,
    @c_2("noFixedRate") val noFixedRate: Int,
    @c_2("options") val options: Int,
    @c_2("outputTime") val outputTime: String,
    @c_2("ownerCifNumber") val ownerCifNumber: Int,
    @c_2("postingDate") val postingDate: String,
    @c_2("postingId") val postingId: Int,
    @c_2("productAction") val productAction: String,
    @c_2("regulatoryRep") val regulatoryRep: String,
    @c_2("sendApplicationId") val sendApplicationId: Int,
    @c_2("sendError") val sendError: Int,
    @c_2("sendLoginId") val sendLoginId: Int,
    @c_2("sendTime") val sendTime: String,
    @c_2("shopId") val shopId: Int,
    @c_2("state") val state: String,
    @c_2("subType") val subType: Int,
    @c_2("text") val text: String,
    @c_2("timestamp") val timestamp: Int,
    @c_2("title") val title: String,
    @c_2("transactionSide") val transactionSide: String,
    @c_2("transferType") val transferType: String,
    @c_2("type") val type: String,
    @c_2("typeName") val typeName: String,
    @c_2("valueDate") val valueDate: String
)
