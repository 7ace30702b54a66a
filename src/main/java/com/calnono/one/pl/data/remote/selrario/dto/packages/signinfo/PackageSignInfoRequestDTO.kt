/*
 * Carries one request for package signing information: a challenge login id, the batch keys and
 * batch operations, and two integer option fields.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageSignInfoRequestDTO(
    val batchChallengeLoginId: Long,
    val batchKeys: List<PackageBatchKeyDTO>,
    val batchOperations: List<PackageBatchOperationsDTO>,
    val getOptions: Int,
    val securityLevel: Int
)
