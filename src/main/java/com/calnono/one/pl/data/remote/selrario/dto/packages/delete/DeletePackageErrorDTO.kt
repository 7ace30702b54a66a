/*
 * Carries two integer error codes and a nullable httpCode string.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.delete

import androidx.annotation.Keep

@Keep
data class DeletePackageErrorDTO(
    val errorCode1: Int,
    val errorCode2: Int,
    val httpCode: String?
)
