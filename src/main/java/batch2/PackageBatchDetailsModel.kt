/*
 * Carries a batch's counts of entries by outcome, its total and signed amounts, and optional
 * access mask, options and challenge fields as one immutable value.
 */
package batch2

import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageBatchAccessMaskModel
import common.model.PackageAmountModel

data class PackageBatchDetailsModel(
    val acceptedCount: Int,
    val amount: PackageAmountModel,
    val batchAccessMask: List<PackageBatchAccessMaskModel>?,
    val batchOptions: Int?,
    val cancelledCount: Int,
    val challenge: String?,
    val challengeLoginId: Int?,
    val entryCount: Int,
    val firstSignCount: Int,
    val importedCount: Int,
    val postedCount: Int,
    val rejectedCount: Int,
    val signedAmount: PackageAmountModel,
    val signedCount: Int,
    val trashedCount: Int,
)
