/*
 * Shared contract for pay-off accounts: an identity from Identifiable, a required IBAN, and a
 * nullable alias and balance.
 */
package payoff.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

interface PayOffAccount : Identifiable {

    val iban: IbanModel

    val alias: String?

    val balance: AmountModel?

}
