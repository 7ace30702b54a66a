/*
 * Transfer type enum whose single constant serializes through Gson as INTERNAL.
 */
package com.calnono.one.pl.data.remote.topup.dto.accept

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal enum class TransferType {
    @SerializedName("INTERNAL") INTERNAL
}
