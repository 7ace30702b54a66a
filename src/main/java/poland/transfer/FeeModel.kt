package poland.transfer

import com.calnono.one.domain.model.common.AmountModel

/**
 * The fee of one final-fee record: its description text and its amount (FeeDTO's two fields).
 */
data class FeeModel(
    val value: String,
    val amount: AmountModel,
)
