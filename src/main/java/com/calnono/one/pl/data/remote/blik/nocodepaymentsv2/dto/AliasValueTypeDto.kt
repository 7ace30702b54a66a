/*
 * Lists eight alias value kinds, used as a field type by the label and expiration request bodies.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
enum class AliasValueTypeDto {
    UID, PAYID, COOKIE, MD, MSISDN, EMAIL, HCE, MDM
}
