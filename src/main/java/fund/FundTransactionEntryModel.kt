/*
 * Describes one identifiable fund transaction. Its execution date, name and amount parameter must
 * be passed, and the amount itself may be null.
 */
package fund

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class FundTransactionEntryModel(
    override val id: String,
    val executionDate: Date,
    val submittedDate: Date? = null,
    val name: String,
    val amount: AmountModel?,
    val units: String? = null,
    val detail: FundTransactionDetailModel? = null
) : Identifiable
