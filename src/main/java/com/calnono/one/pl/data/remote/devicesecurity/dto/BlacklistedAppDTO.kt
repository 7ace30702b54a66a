/*
 * Identifies one blacklisted app by its package and certificate strings.
 */
package com.calnono.one.pl.data.remote.devicesecurity.dto

import androidx.annotation.Keep

@Keep
data class BlacklistedAppDTO(
    val appPackage: String,
    val appCertificate: String
)
