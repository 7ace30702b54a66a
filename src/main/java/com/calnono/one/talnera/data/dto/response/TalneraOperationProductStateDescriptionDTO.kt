/*
 * Gson maps the wire values ENABLED, DISABLED and HIDDEN onto these product state constants
 * through SerializedName.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TalneraOperationProductStateDescriptionDTO {
    @SerializedName("ENABLED")
    PRODUCT_STATE_ENABLED,

    @SerializedName("DISABLED")
    PRODUCT_STATE_DISABLED,

    @SerializedName("HIDDEN")
    PRODUCT_STATE_HIDDEN
}
