/*
 * Wraps the account list response, reading the underscore-prefixed keys into the account entries
 * and links.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.LinksOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniAccountsListDTO(
    @c_2("_accountsDataList") val accountsDataList: List<OmniAccountsDataDTO>,
    @c_2("_links") val links: LinksOmniDTO
)
