/*
 * Transfer content item with amount, status, type, textual entry count, an error-icon flag and an
 * optional typed package error.
 */
package transfer.content

import com.calnono.one.domain.model.common.AmountModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

data class TorneBexContentItem(
    val id: Long,
    val name: String,
    val status: String,
    val amount: AmountModel,
    val entryCount: String,
    val type: String,
    val showErrorIcon: Boolean,
    val error: PackageErrorWithType?,
) : TransferContentItem
