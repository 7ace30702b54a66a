/*
 * Pairs two Int identifiers, loginId and ownerId, as one value.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageRelationIdentifierDTO(
    val loginId: Int,
    val ownerId: Int
)
