/*
 * Wraps the one boolean Gson reads from the status key.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendAgreementDefinitionResponseDTO(@SerializedName("status") val status: Boolean)
