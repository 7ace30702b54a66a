/*
 * Pairs a login id with an owner id for a move result.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.move

import androidx.annotation.Keep

@Keep
data class PackageRelationIdentifierDTO(val loginId: Int, val ownerId: Int)
