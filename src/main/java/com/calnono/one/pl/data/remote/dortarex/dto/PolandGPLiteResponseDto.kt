/*
 * Binds a JSON response's "accounts" and "savings" arrays into two nullable lists, so a missing
 * key gives null rather than an empty list.
 */
package com.calnono.one.pl.data.remote.dortarex.dto

import app.poland.dto.PolandAccountDTO
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO

@Keep
data class PolandGPLiteResponseDto(
    @SerializedName("accounts")
    val accountsList: List<PolandAccountDTO>?,
    @SerializedName("savings")
    val savingsList: List<PolandQuavaVioDTO>?
)
