package com.calnono.one.pl.contactlesspayment.blik.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only lormeLorUrl may be null; the keyset id and keys are required.
 */
@Keep
data class SdkRegisterModel(
    @c_2("mobileKeysetId") val mobileKeysetId: String,
    @c_2("mobileKeys") val mobileKeys: MobileKeys,
    @c_2("lormeLorUrl") val lormeLorUrl: String?
)
