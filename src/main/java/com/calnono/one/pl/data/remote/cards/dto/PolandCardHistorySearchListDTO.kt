/*
 * Gson-mapped page of card history entries read from "entries", with an optional "pagingLast"
 * string.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The null default applies only when this class is built in Kotlin.
 */
@Keep
data class PolandCardHistorySearchListDTO(
    @SerializedName("entries")
    val list: List<PolandCardHistorySearchDTO>,
    @SerializedName("pagingLast")
    val pagingLast: String? = null
)
