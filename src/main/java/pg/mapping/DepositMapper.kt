/*
 * Maps each deposit DTO to a DepositDTO in input order. The current balance fills both the balance
 * and its countervalue, with the currency mapped once from the balance's code. The user-defined
 * name becomes the alias, the account id fills the fourth contract slot, and the deposit number
 * becomes the contract description.
 */
package pg.mapping

import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.DepositDTO
import app.poland.dto.PolandDepositDTO

object DepositMapper {

    fun mapDeposits(polandDeposits: List<PolandDepositDTO>) =
        polandDeposits.map { polandDeposit ->
            DepositDTO().apply {
                polandDeposit.currentBalance.let {
                    val currency = CurrencyMapper.mapCurrency(it.currencyCode)
                    balance = AmountDTO(
                        it.value,
                        currency
                    )
                    countervalueCurrentBalance = AmountDTO(
                        it.valueInBaseCurrency,
                        currency
                    )
                }
                alias = polandDeposit.name.userDefined
                contract = ContractDTO(
                    "", "", "", polandDeposit.accountId.id
                )
                contractDescription = polandDeposit.number
            }
        }
}
