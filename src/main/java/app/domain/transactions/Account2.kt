/*
 * Read-only account contract in which only iban and isActive are mandatory, while alias, display
 * name and balance may be null.
 */
package app.domain.transactions

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

interface Account2 {

    val iban: IbanModel

    val alias: String?

    val isActive: Boolean

    val displayName: String?

    val balance: AmountModel?
}
