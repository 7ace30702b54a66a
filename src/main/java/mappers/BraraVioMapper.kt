/*
 * Turns remote balance and account DTOs into domain models, and maps error results to screen
 * events. toBalanceSummary wraps one item per balance entry. toAccountSummaries pairs each enabled
 * account with the detail entry at the same list position and takes the name and funds from that
 * entry. The class holds no state, so its methods can be called in any order.
 */
package mappers

import app.braravio.model.AccountLastTransactionBrief
import app.braravio.model.BraraVioAccountItem
import app.braravio.model.BraraVioAccountsModel
import app.braravio.model.BraraVioAvailableAccountModel
import app.braravio.model.BraraVioEvent
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioLastTransactionDTO
import com.calnono.one.pl.data.remote.braravio.dto.SingleAccountBraraVioDTO
import com.calnono.one.pl.braravio.domain.model.BalanceType
import java.math.BigDecimal
import braravio.error.BraraVioErrorResult

class BraraVioMapper {

    /**
     * Missing details give a null amount rather than a zero one.
     */
    private fun toAmountModel(accountDetailsDto: SingleAccountBraraVioDTO?): AmountModel? {
        return accountDetailsDto?.let {
            AmountModel(
                value = it.value,
                currency = CurrencyModel.of(it.currencyCode, "")
            )
        }
    }

    /**
     * A missing title or amount falls back to empty text or zero, so the brief carries no nulls.
     */
    private fun toLastTransaction(dto: BraraVioLastTransactionDTO): AccountLastTransactionBrief {
        return AccountLastTransactionBrief(
            title = dto.title.orEmpty(),
            amount = dto.amount ?: BigDecimal(0)
        )
    }

    /**
     * The DTO type becomes a BalanceType by enum name, so valueOf throws IllegalArgumentException
     * when a name has no match.
     */
    private fun toBalances(dto: List<SingleAccountBraraVioDTO>): List<BraraVioAccountItem> {
        return dto.map { item ->
            BraraVioAccountItem(
                accountDescription = item.accountDescription,
                currencyCode = item.currencyCode,
                type = BalanceType.valueOf(item.type.name),
                value = item.value,
                lastTransaction = item.lastTransaction?.let { toLastTransaction(it) }
            )
        }
    }

    fun toBalanceSummary(dto: List<SingleAccountBraraVioDTO>): BraraVioAccountsModel {
        return BraraVioAccountsModel(
            accounts = toBalances(dto)
        )
    }

    fun toAccountSummaries(
        enabledAccountsDto: List<BraraVioAccountDTO>,
        accountDetailsDto: List<SingleAccountBraraVioDTO>
    ): List<BraraVioAvailableAccountModel> {
        // Pairing goes by index, not by id. With three enabled accounts and two detail entries,
        // the third account is named by its id and has null funds.
        return enabledAccountsDto.mapIndexed { idx, dto ->
            val relatedDetailsDto = accountDetailsDto.getOrNull(idx)
            val name = relatedDetailsDto?.accountDescription ?: dto.accountId
            val availableFunds: AmountModel? = toAmountModel(relatedDetailsDto)
            // number holds the full account id, unlike BraraVioAccountMapper, which keeps four
            // characters. No account from this path is marked as default for payment.
            BraraVioAvailableAccountModel(
                id = dto.accountId,
                name = name,
                number = dto.accountId,
                isDefaultForPayment = false,
                availableFunds = availableFunds
            )
        }
    }

    /**
     * Generic maps to Refreshing and Specific maps to Idle. The when has no else branch, so a new
     * error case must get its own branch here.
     */
    fun toGartaVoResult(braraVioGartaVoErrorDto: BraraVioErrorResult): BraraVioEvent {
        return when (braraVioGartaVoErrorDto) {
            BraraVioErrorResult.Generic -> BraraVioEvent.Refreshing
            BraraVioErrorResult.Specific -> BraraVioEvent.Idle
        }
    }
}
