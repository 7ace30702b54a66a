/*
 * Gson request body with a required userId and an optional authorizationId, null unless set.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PendingChallengeRequestDTO(
    @c_2("authorizationId")
    val authorizationId: String? = null,
    @c_2("userId")
    val userId: String
)
