/*
 * Identifies a package by a date string paired with a numeric id.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions

import androidx.annotation.Keep

@Keep
data class PackageKeyModel(
    val date: String,
    val id: Long
)
