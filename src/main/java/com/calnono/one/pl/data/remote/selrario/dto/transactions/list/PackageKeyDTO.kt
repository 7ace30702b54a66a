/*
 * Pairs a date string with a Long id to form a key.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageKeyDTO(
    val date: String,
    val id: Long
)
