/*
 * Describes one package batch as an immutable value: its identifiers, name, channel, operation,
 * current state and optional required state, status, and the nested counters and amounts from
 * PackageBatchDetailsModel.
 */
package batch2

import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageChannelTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateResponseModel
import common.model.BatchKeyModel

/**
 * The generated equals, hashCode and copy cover all fifteen properties, including the nested
 * batchDetails value.
 */
data class PackageSetModel(
    val batchBusinessId: String?,
    val batchDetails: PackageBatchDetailsModel,
    val batchGroup: Int,
    val batchKey: BatchKeyModel,
    val batchName: String,
    val channelType: PackageChannelTypeModel,
    val operation: PackageOperationModel,
    val operationTime: String,
    val requiredState: PackageStateResponseModel?,
    val securityLevel: Int,
    val state: PackageStateResponseModel,
    val status: PackagesStatusModel,
    val timestamp: Int,
    val type: String,
    val typeOptions: String?,
)
