/*
 * Maps each loan to a LoanDTO, filling its balance from the loan's current limit with the sign
 * flipped. The user-defined name becomes the alias, the account id fills the contract, and the
 * loan number becomes the description.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.LoanDTO

object LoanMapper {

    fun mapLoans(polandLoans: List<PolandLoanDTO>) =
        polandLoans.map { polandLoan ->
            LoanDTO().apply {
                // Loan limits are reported as negative balances
                polandLoan.currentLimit.let {
                    val currency = CurrencyMapper.mapCurrency(it.currencyCode)
                    currentBalance = AmountDTO(
                        it.value.negate(),
                        currency
                    )
                    // The base-currency value is nullable, and ?.negate keeps null as null: a
                    // limit of 5000 with no base value yields a balance of -5000 and a
                    // countervalue amount wrapping null.
                    countervalueCurrentBalanceAmount = AmountDTO(
                        it.valueInBaseCurrency?.negate(),
                        currency
                    )
                }
                alias = polandLoan.name.userDefined
                contract = ContractDTO(
                    "", "", "", polandLoan.accountId.id
                )
                contractDescription = polandLoan.number

            }
        }
}
