/*
 * Describes one account with its contract, IBAN and product data; balance and bankId may be null,
 * and selected is the only var, so selection can change on an existing instance.
 */
package sysafen

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexAccountStatusModel

data class TorlaDexAccountModel(
    val id: CharSequence,
    val contractNumber: CharSequence,
    val iban: IbanModel,
    val contractCode: CharSequence,
    val balance: AmountModel?,
    val productName: CharSequence,
    val lastUpdate: CharSequence,
    val status: TorlaDexAccountStatusModel,
    var selected: Boolean,
    val bankId: CharSequence?
)
