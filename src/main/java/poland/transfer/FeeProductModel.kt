/*
 * Fee result for one product and transaction date, carrying the fee id and total amount together
 * with the cost option and payment type. It also serves as SpecialPricesInfo.
 */
package poland.transfer

import app.transfer.model.SpecialPricesInfo
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.CostOptionTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.PaymentTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.ProductIdTypeModel
import java.util.Date

data class FeeProductModel(
    val productId: String,
    val productIdType: ProductIdTypeModel,
    val trnDate: Date,
    val feeId: Int,
    val feeTotalAmount: AmountModel,
    val costOptionType: CostOptionTypeModel,
    val paymentType: PaymentTypeModel,
) : SpecialPricesInfo {
    /**
     * The key is the string concatenation of productIdType.name, costOptionType.value and
     * paymentType.name. Two fees with different productId, trnDate, feeId or amount still produce
     * equal keys when these three match.
     */
    private fun comparisonKey() = productIdType.name + costOptionType.value + paymentType.name

    // Equality only considers the product id type, cost option and payment type.
    override fun equals(other: Any?): Boolean =
        comparisonKey() == (other as FeeProductModel).comparisonKey()
}
