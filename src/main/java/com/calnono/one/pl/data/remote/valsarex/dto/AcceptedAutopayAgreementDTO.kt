/*
 * Holds one agreement's state; with no SerializedName annotations, Gson maps each JSON key to its
 * property name unchanged.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep

@Keep
data class AcceptedAutopayAgreementDTO(
    val nik: String,
    val account: String,
    val approved: Boolean,
    val category: String,
    val code: String,
    val revocable: Boolean,
    val contentId: Int
)
