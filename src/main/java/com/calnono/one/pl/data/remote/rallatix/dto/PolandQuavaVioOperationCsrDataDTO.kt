/*
 * Holds an operation's CSR data: a numeric id, a string operation id and a reference that may be
 * null.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field names its JSON key explicitly, so renaming a property does not change the key Gson
 * reads.
 */
@Keep
data class PolandQuavaVioOperationCsrDataDTO(
    @SerializedName("csrId")
    val csrId: Int,
    @SerializedName("csrOperationId")
    val csrOperationId: String,
    @SerializedName("csrReference")
    val csrReference: String?
)
