/*
 * Response body that Gson parses for the mark-all call; it carries only the response header.
 */
package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkAllNotificationsAsReadResponseDto(
    @SerializedName("responseHeader") val responseHeader: ResponseHeaderDto
)
