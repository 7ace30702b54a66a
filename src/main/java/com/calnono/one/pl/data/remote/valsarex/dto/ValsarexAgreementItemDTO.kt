/*
 * Describes one agreement item: its ids, account and owner, content title, approval flag, and
 * creation date kept as plain text.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only approved and contentId have no default and are non-null. Every other field defaults to
 * null, so Kotlin callers may leave it out.
 */
@Keep
data class ValsarexAgreementItemDTO(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("payId")
    val payId: String? = null,
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("accountOwner")
    val accountOwner: String? = null,
    @SerializedName("approved")
    val approved: Boolean,
    @SerializedName("contentId")
    val contentId: Long,
    @SerializedName("contentTitle")
    val contentTitle: String? = null,
    @SerializedName("createdDate")
    val createdDate: String? = null
)
