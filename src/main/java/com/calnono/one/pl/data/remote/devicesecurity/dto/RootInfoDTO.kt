/*
 * Reports whether the device is rooted, tagged with the user id.
 */
package com.calnono.one.pl.data.remote.devicesecurity.dto

import androidx.annotation.Keep

@Keep
data class RootInfoDTO(
    val isRooted: Boolean,
    val userId: String
)
