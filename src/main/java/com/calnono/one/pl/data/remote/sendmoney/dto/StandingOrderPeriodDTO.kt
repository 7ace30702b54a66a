/*
 * Lists the standing-order periods that Gson can read.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class StandingOrderPeriodDTO {
    /**
     * Gson maps this annotated JSON string to the constant when reading and writing.
     */
    @SerializedName("68")
    DAY,
    @SerializedName("77")
    MONTH
}
