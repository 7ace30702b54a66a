/*
 * Maps the sign response DTO into the sign package model. Along the way it converts the batch key
 * and the optional transaction hash data, which stays null when absent.
 */
package mappers3

import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageSignResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageTransactionHashDataDTO
import common.model.PackageTransactionHashDataModel
import transfer.packages5.PackageBatchKeyModel as PackageBatchKey
import transfer.packages5.SignPackageModel as SignPackage

fun PackageSignResponseDTO.toSignResponse() = SignPackage(
    batchKey.toBatchKeyModel(),
    challenge,
    securityCheck,
    timestamp,
    transactionHashData?.toTransactionHashModel()
)

fun PackageBatchKeyDTO.toBatchKeyModel() = PackageBatchKey(
    batchDate,
    batchId
)

/**
 * A missing hash becomes an empty string, and the other hash fields are copied as they are.
 */
fun PackageTransactionHashDataDTO.toTransactionHashModel() = PackageTransactionHashDataModel(
    transactionHash ?: "",
    transactionHashEncoding,
    transactionHashTimestamp,
    transactionHashVariant
)
