package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Root of the response; the JSON key "webviewAction" maps to obveVia.
 */
@Keep data class ObveViaWrapperDTO(
    @SerializedName("webviewAction")
    val obveVia: ObveViaDTO
)
