/*
 * ListItem contract that both card transaction rows implement, adding amount, concept, pending
 * flag and card alias.
 */
package cardtransactions

import app.bridanix.model.CardBridaNixInfoModel
import com.calnono.one.domain.model.common.AmountModel
import filteritems.ListItem

interface TelbeRexItem: ListItem {
    val concept: String?
    val amount: AmountModel
    val isPendingTransaction: Boolean
    val bridaNixInfo: CardBridaNixInfoModel?
    val cardAlias: String?
}
