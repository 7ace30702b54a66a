/*
 * Holds one package entry of the list response as Gson reads it. Each property is bound to the
 * JSON key in its SerializedName annotation, and nested objects and enums are parsed into their
 * own DTO types. Gson does not enforce Kotlin nullability, so a key missing from the payload
 * leaves even a non-null property such as batchName null at runtime.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.StatusDTO
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from stripping these fields, which Gson reaches only through reflection.
 */
@Keep
data class SelraRioItemDTO(
    @SerializedName("batchBusinessId")
    val batchBusinessId: String?,
    @SerializedName("batchDetails")
    val batchDetailsDto: BatchDetailsDTO,
    @SerializedName("batchFilters")
    val batchFiltersDto: BatchFiltersDTO?,
    @SerializedName("batchGroup")
    val batchGroup: Long?,
    @SerializedName("batchKey")
    val batchKeyDto: PackageBatchKeyDTO,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("channelType")
    val channelType: String?,
    @SerializedName("hash")
    val hash: Long?,
    @SerializedName("operation")
    val operation: OperationDTO,
    @SerializedName("operationApplicationId")
    val operationApplicationId: Long?,
    @SerializedName("operationLoginId")
    val operationLoginId: Long,
    @SerializedName("operationTime")
    val operationTime: String?,
    @SerializedName("requiredState")
    val requiredState: RequiredStateDTO,
    @SerializedName("securityLevel")
    val securityLevel: Int,
    @SerializedName("state")
    val state: StateDTO,
    @SerializedName("status")
    val status: StatusDTO,
    @SerializedName("timestamp")
    val timestamp: Long,
    // Type of a package
    @SerializedName("type")
    val type: TypeDTO,
    @SerializedName("typeOptions")
    val typeOptions: String?
)
