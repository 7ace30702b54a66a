/*
 * Flattens a combined product response into one list of selectable account models: plain accounts
 * first, then credit cards, then savings products. Any source list may be null, and it then
 * contributes nothing. Cards are filtered to the credit type, mapped, and then merged by account
 * id. The other groups are only filtered and mapped.
 */
package mappers

import amount.AmountMapper
import app.mapping.resolveDisplayName
import app.mapping.resolveName
import app.poland.dto.PolandAccountDTO
import app.braravio.model.BraraVioAvailableAccountModel
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioSubTypeDTO

class PolandAccountsMapper {

    private fun mapAccount(account: PolandAccountDTO): BraraVioAvailableAccountModel = BraraVioAvailableAccountModel(
        id = account.number,
        name = account.name.resolveName(),
        number = account.number,
        isDefaultForPayment = account.defaultForPayments,
        bankId = account.bankId,
        availableFunds = account.availableFunds?.let(AmountMapper::map)
    )

    /**
     * A card's id and number come from its related account. Only a card flagged main reports
     * available funds; all others get null.
     */
    private fun mapCard(card: PolandCardDTO): BraraVioAvailableAccountModel {
        val accountNumber = card.relatedAccountData?.accountNo
        return BraraVioAvailableAccountModel(
            id = accountNumber.orEmpty(),
            name = card.name?.resolveDisplayName(),
            number = accountNumber,
            isDefaultForPayment = false,
            availableFunds = card.takeIf { it.main == true }
                ?.availableBalance
                ?.let(AmountMapper::map)
        )
    }

    /**
     * Funds are mapped from currentBalance with no null fallback, unlike accounts and cards.
     */
    private fun mapQuavaVio(product: PolandQuavaVioDTO): BraraVioAvailableAccountModel = BraraVioAvailableAccountModel(
        id = product.number,
        name = product.name.resolveName(),
        number = product.number,
        isDefaultForPayment = false,
        availableFunds = AmountMapper.map(product.currentBalance)
    )

    /**
     * Savings products are kept only when their subtype is SAVINGS.
     */
    fun toAccountModels(dto: PolandPGDTO): List<BraraVioAvailableAccountModel> {
        val accounts = dto.accountsList
            ?.map(::mapAccount)
            .orEmpty()
        // Merging runs after mapping, so duplicates are found by model id, which is the related
        // account number.
        val creditCards = dto.cardsList
            ?.filter { it.type == CardType.CREDIT }
            ?.map(::mapCard)
            ?.mergeDuplicateAccounts()
            .orEmpty()
        val savingAccounts = dto.savingsList
            ?.filter { it.subType == PolandQuavaVioSubTypeDTO.SAVINGS }
            ?.map(::mapQuavaVio)
            .orEmpty()

        // Concatenation keeps the group order. Entries that repeat across groups stay separate,
        // because only credit cards are merged.
        return accounts + creditCards + savingAccounts
    }

    // Cards sharing the same account id are collapsed into one entry with joined names.
    private fun List<BraraVioAvailableAccountModel>.mergeDuplicateAccounts(): List<BraraVioAvailableAccountModel> {
        val mergedAccounts = mutableListOf<BraraVioAvailableAccountModel>()

        for (account in this) {
            // A linear search keeps the first-seen order of ids, at a cost that grows with the
            // square of the card count.
            val existentAccountInMergedList = mergedAccounts.find { it.id == account.id }
            if (existentAccountInMergedList == null) {
                mergedAccounts.add(account)
            } else {
                // Example: card A (id 1, name X, no funds) followed by card B (id 1, name Y, funds
                // 50) becomes one entry named "X, Y" with funds 50. A later duplicate with null
                // funds keeps the earlier funds.
                mergedAccounts.replaceAll {
                    if (it.id == account.id) {
                        it.copy(
                            name = "${it.name}, ${account.name}",
                            availableFunds = account.availableFunds ?: it.availableFunds
                        )
                    } else {
                        it
                    }
                }
            }
        }

        return mergedAccounts
    }
}
