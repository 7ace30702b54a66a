/*
 * Collects one fund account's detail fields, including nested lists of fund and model entries, all
 * defaulting to null.
 */
package fund

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * Only tag is a var, so it can change after construction; because it is part of equals and
 * hashCode, changing it also changes equality.
 */
data class FundDetailsModel(
    val associatedAccount: String? = null,
    val alias: String? = null,
    val owner: String? = null,
    val description: String? = null,
    val valuationDate: Date? = null,
    val units: String? = null,
    val valueUnit: AmountModel? = null,
    val totalValue: AmountModel? = null,
    val unitCategory: String? = null,
    val unusedIsaAllowance: AmountModel? = null,
    val isaWrapPlace: Boolean? = null,
    val feesDirectDebit: Boolean? = null,
    val dividendReinvestment: Boolean? = null,
    val cash: CashModel? = null,
    val models: List<DetailModel>? = null,
    val funds: List<DetailFund>? = null,
    var tag: String? = null
)
