/*
 * Immutable key whose data-class equality and hash cover both date and id.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

@Keep
data class PackageTransactionKeyDTO(
    val date: String,
    val id: Int
)
