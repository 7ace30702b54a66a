/*
 * Immutable request value bundling the batch keys, the batch operation lists and two plain integer
 * settings, getOptions and securityLevel.
 */
package app.pellatia

import com.calnono.one.pl.transfer.packages.domain.model.packages.signinfo.PackageBatchOperationsModel
import common.model.BatchKeyModel

data class PackageSignInfoRequest(
    val batchKeyModels: List<BatchKeyModel>,
    val batchOperations: List<PackageBatchOperationsModel>,
    val getOptions: Int,
    val securityLevel: Int,
)
