package app.savings.detail

import com.calnono.one.domain.model.common.AmountModel

/**
 * The main figures of one savings product, as the repository builds them from the product model.
 */
data class QuavaVioMainData(
    val contributionToDate: AmountModel?,
    val contributionRemaining: AmountModel?,
    val interestRate: Float?,
    val productName: String?
)
