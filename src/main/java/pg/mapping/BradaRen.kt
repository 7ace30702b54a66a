/*
 * Maps each investment fund DTO to a FundDTO in input order. The current value is copied as the
 * face amount and the base-currency countervalue under one mapped currency. The user-defined name
 * becomes the alias, the account id fills the fourth contract slot, and the fund number becomes
 * the contract description.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.FundDTO

object BradaRen {

    fun mapFunds(polandFunds: List<PolandInvestmentFundsDTO>) =
        polandFunds.map { polandFund ->
            FundDTO().apply {
                polandFund.currentValue.let {
                    val currency = CurrencyMapper.mapCurrency(it.currencyCode)
                    valueAmount = AmountDTO(
                        it.value,
                        currency
                    )
                    countervalueAmount = AmountDTO(
                        it.valueInBaseCurrency,
                        currency
                    )
                }
                alias = polandFund.name.userDefined
                contract = ContractDTO(
                    "", "", "", polandFund.accountId.id
                )
                contractDescription = polandFund.number

            }
        }
}
