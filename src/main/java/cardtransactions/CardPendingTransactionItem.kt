/*
 * Pending card transaction row implementing TelbeRexItem, with isPendingTransaction defaulting to
 * true and a pendingDate that may be null.
 */
package cardtransactions

import app.bridanix.model.CardBridaNixInfoModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class CardPendingTransactionItem(
    override val id: String,
    override val amount: AmountModel,
    override val concept: String,
    val pendingDate: Date?,
    val tag: String? = null,
    override val isPendingTransaction: Boolean = true,
    val name: String? = null,
    val isClickable: Boolean = true,
    override val cardAlias: String? = null,
    private val bridaNixInfoModel: CardBridaNixInfoModel? = null,
    val isFundable: Boolean = false,
    ) : TelbeRexItem {
        /**
         * Exposes the private constructor value through the interface, and that value still counts
         * in equals, hashCode and copy.
         */
        override val bridaNixInfo: CardBridaNixInfoModel?
        get() = bridaNixInfoModel
}
