/*
 * Models one package batch as the remote service returns it. Nullable fields such as
 * batchBusinessId, requiredState and typeOptions may be absent, while the others must be present.
 * Both state and requiredState use the PackageStateResponseDTO enum, but type and typeOptions are
 * plain strings.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.StatusDTO

@Keep
data class PackageSetResponseDTO(
    val batchBusinessId: String?,
    val batchDetails: PackageBatchDetailsDTO,
    val batchFilters: PackageBatchFiltersDTO,
    val batchGroup: Int,
    val batchKey: PackageBatchKeyDTO,
    val batchName: String,
    val channelType: PackageChannelTypeDTO,
    val hash: Int,
    val operation: PackageOperationDTO,
    val operationApplicationId: Int?,
    val operationLoginId: Int,
    val operationTime: String,
    val requiredState: PackageStateResponseDTO?,
    val securityLevel: Int?,
    val state: PackageStateResponseDTO,
    val status: StatusDTO,
    val timestamp: Int,
    val type: String,
    val typeOptions: String?
)
