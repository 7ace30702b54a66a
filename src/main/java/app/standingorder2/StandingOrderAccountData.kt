/*
 * Pairs an account name with its IBAN model.
 */
package app.standingorder2

import com.calnono.one.domain.model.accounts.IbanModel

data class StandingOrderAccountData(
    val name: String,
    val accountNumber: IbanModel
)
