/*
 * Turns each Poland account DTO into a shared AccountDTO, one output per input and in the same
 * order. Balance, overdraft limit and withholding balance are always copied, while available funds
 * are copied only when present. For every money field the source currency code is mapped once
 * through CurrencyMapper and reused for both the face value and the base-currency countervalue, so
 * both AmountDTOs carry the same currency object. The contract id comes from
 * AccountHistoryRequestMapper, and the account number serves as IBAN, showable info and account
 * id.
 */
package pg.mapping

import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.IBANDTO
import accounts.history.mapper.AccountHistoryRequestMapper
import app.poland.dto.PolandAccountDTO

object AccountMapper {

    fun mapAccounts(polandAccounts: List<PolandAccountDTO>) =
        polandAccounts.map { account ->
            AccountDTO().apply {
                iban = IBANDTO(account.accountNumber)
                alias = account.name.userDefined
                account.balance.let { balance ->
                    val currency = CurrencyMapper.mapCurrency(balance.currencyCode)
                    currentBalance = AmountDTO(
                        balance.value,
                        currency
                    )

                    countervalueCurrentBalanceAmount =
                        AmountDTO(
                            balance.valueInBaseCurrency,
                            currency
                        )
                }

                account.overDraftLimit.let {
                    val currency = CurrencyMapper.mapCurrency(it.currencyCode)
                    limitAmount = AmountDTO(
                        it.value,
                        currency
                    )

                    countervalueLimitAmount =
                        AmountDTO(
                            it.valueInBaseCurrency,
                            currency
                        )
                }

                account.withholdingBalance.let {
                    val currency = CurrencyMapper.mapCurrency(it.currencyCode)
                    availableAutAmount =
                        AmountDTO(
                            it.value,
                            currency
                        )

                    countervalueAvailableAutAmount =
                        AmountDTO(
                            it.valueInBaseCurrency,
                            currency
                        )
                }

                // Available funds are nullable: when absent, both no-aut amounts keep whatever
                // AccountDTO defaults to, unlike the three blocks above, which assume a non-null
                // source.
                account.availableFunds?.also {
                    val currency = CurrencyMapper.mapCurrency(it.currencyCode)
                    availableNoAutAmount = AmountDTO(
                        it.value,
                        currency
                    )
                    countervalueAvailableNoAutAmount = AmountDTO(
                        it.valueInBaseCurrency,
                        currency
                    )
                }
                // Only the fourth contract slot is filled, with the id AccountHistoryRequestMapper
                // derives from the whole account; the other three are empty strings.
                contract = ContractDTO(
                    "", "", "", AccountHistoryRequestMapper.getAccountId(account)
                )
                accountShowableInfo = account.accountNumber
                accountId = account.accountNumber
            }
        }
}
