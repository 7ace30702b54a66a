/*
 * Holds three mobile key strings, read by Gson under their own names, and copies them into the
 * SDK's EwsMobileKeys.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.model

import sdkmodel.EwsMobileKeys
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class MobileKeys(
    @c_2("transportKey") val transportKey: String,
    @c_2("macKey") val macKey: String,
    @c_2("dataEncryptionKey") val dataEncryptionKey: String
) {

    /**
     * Each key is passed across unchanged, matched by name.
     */
    fun toSdkModel(): EwsMobileKeys {
        return EwsMobileKeys(
            transportKey = transportKey,
            macKey = macKey,
            dataEncryptionKey = dataEncryptionKey
        )
    }
}
