/*
 * Bundles a batch's date, id, timestamp, name and requested state into one immutable value.
 */
package batch2

import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateRequestModel

data class PackageSetRequestModel(
    val batchDate: String,
    val batchId: Long,
    val timestamp: Long,
    val batchName: String,
    val batchState: PackageStateRequestModel
)
