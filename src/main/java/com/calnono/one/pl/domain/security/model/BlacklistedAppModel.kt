/*
 * Holds one blacklisted app's name, package and signature, and is Serializable so it can pass
 * through Java object serialization.
 */
package com.calnono.one.pl.domain.security.model

import java.io.Serializable

data class BlacklistedAppModel(
    val appName: String,
    val packageName: String,
    val appSign: String
) : Serializable
