/*
 * Enumerates three alias reason kinds; with no SerializedName, Gson maps each by its constant
 * name.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
enum class AliasReasonTypeDto {
    FRAUD, USER, AUTO
}
