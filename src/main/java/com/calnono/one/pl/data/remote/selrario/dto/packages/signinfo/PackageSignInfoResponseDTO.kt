/*
 * Wraps the sign-info response as a list of per-batch signing information.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo

import androidx.annotation.Keep

@Keep
data class PackageSignInfoResponseDTO(
    val batchSignInfoList: List<PackageBatchSignInfoDTO>
)
