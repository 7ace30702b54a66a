/*
 * Carries an account's status as a raw code plus a readable description, read by the account
 * detail DTO's statusInfo.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OmniAccountStatusInfoDTO(
    @SerializedName("statusCode")
    val statusCode: String,

    @SerializedName("statusDescription")
    val statusDescription: String
)
