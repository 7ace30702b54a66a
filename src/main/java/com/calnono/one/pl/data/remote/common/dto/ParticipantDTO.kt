/*
 * Wraps an optional creditor; as a plain class, it has no data-class equality or copy.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ParticipantDTO(
    @SerializedName("creditor") val creditor: CreditorDTO? = null
)
