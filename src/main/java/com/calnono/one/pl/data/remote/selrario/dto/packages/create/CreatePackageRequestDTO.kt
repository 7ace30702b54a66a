/*
 * Request body for creating a package, giving its business id, name and type as strings.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.create

import androidx.annotation.Keep

@Keep
data class CreatePackageRequestDTO(
    val batchBusinessId: String,
    val batchName: String,
    val batchType: String
)
