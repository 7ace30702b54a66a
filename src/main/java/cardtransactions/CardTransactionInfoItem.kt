/*
 * Settled card transaction row implementing TelbeRexItem, with isPendingTransaction defaulting to
 * false and no date field.
 */
package cardtransactions

import app.bridanix.model.CardBridaNixInfoModel
import com.calnono.one.domain.model.common.AmountModel

data class CardTransactionInfoItem(
    override val id: String,
    override val amount: AmountModel,
    override val concept: String,
    val tag: String? = null,
    override val isPendingTransaction: Boolean = false,
    val name: String? = null,
    override val cardAlias: String? = null,
    private val bridaNixInfoModel: CardBridaNixInfoModel? = null,
    val isFundable: Boolean = false
) : TelbeRexItem {
    /**
     * Returns the private bridaNixInfoModel, which still counts in equals, hashCode and copy.
     */
    override val bridaNixInfo: CardBridaNixInfoModel?
        get() = bridaNixInfoModel
}
