/*
 * Pairs a user id with that user's list of blacklisted apps.
 */
package com.calnono.one.pl.data.remote.devicesecurity.dto

import androidx.annotation.Keep

@Keep
data class BlacklistDTO(
    val blacklistedApps: List<BlacklistedAppDTO>,
    val userId: String
)
