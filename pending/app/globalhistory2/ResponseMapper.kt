/*
 * Turns global history response DTOs into domain models. Categories pass straight through. Each
 * search entry becomes a GlobalHistoryTransactionResult, and toModel wraps the list together with
 * the paging flag. mapEntries attaches one caller-given account to all entries and no card.
 * mapEntriesWithCards looks up each entry's account in the accounts list, then the savings list,
 * and its card by virtual PAN. The class holds no state, so calls do not affect each other.
 */
package app.globalhistory2

import app.loan.mapper.accountId
import app.globalhistory.GlobalHistoryAccountModel
import app.globalhistory.GlobalHistoryCardModel
import app.globalhistory.GlobalHistoryCategoriesResponseModel
import app.globalhistory.GlobalHistoryTransactionResult
import app.globalhistory.GlobalHistoryTransactionsResponse
import app.poland.dto.PolandAccountDTO
import com.calnono.one.pl.data.remote.globalhistory.dto.GlobalHistoryCategoriesResponseDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryResponseDto
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCardType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryDebitFlag
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState
import java.math.BigDecimal

@Suppress("MaxLineLength", "ImplicitNullableNothingType")
class ResponseMapper {

    /**
     * Copies the category and subcategory lists as they are, with no filtering or conversion.
     */
    fun mapCategories(
        dto: GlobalHistoryCategoriesResponseDto
    ): GlobalHistoryCategoriesResponseModel =
        GlobalHistoryCategoriesResponseModel(
            categories = dto.categories,
            subcategories = dto.subcategories
        )

    /**
     * Every entry gets the same globalHistoryAccountModel and a null cardData, so this path never
     * carries card details. cardType is still derived from cardNo through resolveCardType, and the
     * output keeps the order of dto.entries.
     */
    fun mapEntries(
        dto: SearchGlobalHistoryResponseDto,
        globalHistoryAccountModel: GlobalHistoryAccountModel
    ): GlobalHistoryTransactionsResponse =
        dto.entries.map {
            // Enum valueOf for debitFlag and state throws IllegalArgumentException when the text
            // matches no constant name exactly, which aborts the whole mapping rather than
            // skipping one entry. accountBalance is built from the string form of balance, and
            // BigDecimal throws NumberFormatException if that string is not a number. A null
            // currency or customerName becomes an empty string, and a null clone becomes false.
            GlobalHistoryTransactionResult(
                lp = it.lp,
                transactionTitle = it.transactionTitle,
                transactionValue = it.amount,
                accountBalance = BigDecimal(it.balance.toString()),
                currency = it.currency.orEmpty(),
                amountBill = it.amountBill,
                currencyBill = it.currencyBill,
                amountOther = it.amountOther,
                currencyOther = it.currencyOther,
                currencyRate = it.currencyRate,
                currencyRateOther = it.currencyRateOther,
                sourceDate = it.sourceDate,
                postedDate = it.postedDate,
                customerName = it.customerName.orEmpty(),
                availabilityDate = it.accountNumber,
                accountData = globalHistoryAccountModel,
                ibanNumber = it.otherCustomerName.orEmpty(),
                customerAccountNumber = it.otherCustomerAccNo,
                finalCategory = GlobalHistoryCategory.fromValue(it.finalCategory),
                finalSubcategory = it.finalSubcategory,
                debitFlag = GlobalHistoryDebitFlag.valueOf(it.debitFlag),
                transactionType = it.transactionType,
                transactionTypeName = it.transactionSubtype,
                state = GlobalHistoryTransactionState.valueOf(
                    it.state
                ),
                panNumber = it.cardMasked,
                cardData = null,
                transactionTypeDescription = it.transactionTypeDescription,
                receiptId = it.receiptId,
                sellingRateText = it.sellingRateText,
                buyingRateText = it.buyingRateText,
                isClone = it.clone ?: false,
                cardType = resolveCardType(it.cardNo),
                acceptor = it.acceptor,
                networkId = it.networkId
            )
        }.toModel(dto.pagingLast)

    /**
     * cardCodeImageMap is keyed by card productCode and supplies the image URL for each matched
     * card.
     */
    fun mapEntriesWithCards(
        dto: SearchGlobalHistoryResponseDto,
        accountsDto: List<PolandAccountDTO>,
        savingsDto: List<PolandQuavaVioDTO>,
        cardsDto: List<PolandCardDTO>,
        cardCodeImageMap: Map<String, String>
    ): GlobalHistoryTransactionsResponse =
        dto.entries.map {
            // The field mapping matches mapEntries except for accountData and cardData. The card
            // is the first one in cardsDto whose virtualPan equals the entry's cardNo. With no
            // match, mapCard receives null and cardData stays null. Each entry scans the lists
            // linearly, so the cost grows with the number of entries times the list sizes.
            GlobalHistoryTransactionResult(
                lp = it.lp,
                transactionTitle = it.transactionTitle,
                transactionValue = it.amount,
                accountBalance = BigDecimal(it.balance.toString()),
                currency = it.currency.orEmpty(),
                amountBill = it.amountBill,
                currencyBill = it.currencyBill,
                amountOther = it.amountOther,
                currencyOther = it.currencyOther,
                currencyRate = it.currencyRate,
                currencyRateOther = it.currencyRateOther,
                sourceDate = it.sourceDate,
                postedDate = it.postedDate,
                customerName = it.customerName.orEmpty(),
                availabilityDate = it.accountNumber,
                accountData = findAccount(it.accountNumber, accountsDto, savingsDto),
                ibanNumber = it.otherCustomerName.orEmpty(),
                customerAccountNumber = it.otherCustomerAccNo,
                finalCategory = GlobalHistoryCategory.fromValue(it.finalCategory),
                finalSubcategory = it.finalSubcategory,
                debitFlag = GlobalHistoryDebitFlag.valueOf(it.debitFlag),
                transactionType = it.transactionType,
                transactionTypeName = it.transactionSubtype,
                state = GlobalHistoryTransactionState.valueOf(
                    it.state
                ),
                panNumber = it.cardMasked,
                cardData = mapCard(
                    cardsDto.find { card -> card.virtualPan == it.cardNo },
                    cardCodeImageMap
                ),
                transactionTypeDescription = it.transactionTypeDescription,
                receiptId = it.receiptId,
                sellingRateText = it.sellingRateText,
                buyingRateText = it.buyingRateText,
                isClone = it.clone ?: false,
                cardType = resolveCardType(it.cardNo),
                acceptor = it.acceptor,
                networkId = it.networkId
            )
        }.toModel(dto.pagingLast)

    /**
     * Wraps the mapped entries and copies the paging flag from dto.pagingLast unchanged, without
     * inspecting the list.
     */
    private fun List<GlobalHistoryTransactionResult>.toModel(
        hasMoreTransactionsToFetch: Boolean
    ) = GlobalHistoryTransactionsResponse(
        transactions = this,
        hasMoreTransactionsToFetch = hasMoreTransactionsToFetch
    )

    /**
     * Searches current accounts first and falls back to savings only when none match, so a number
     * present in both lists resolves to the current account. Within a list the first match wins,
     * and the result is null when neither list holds the number.
     */
    private fun findAccount(
        accountNumber: String,
        accountsDto: List<PolandAccountDTO>,
        savingsDto: List<PolandQuavaVioDTO>
    ): GlobalHistoryAccountModel? =
        accountsDto.find { it.accountNumber == accountNumber }?.let {
            GlobalHistoryAccountModel(
                id = it.accountId,
                accountNumber = it.accountNumber,
                name = it.name.userDefined
            )
        } ?: savingsDto.find { it.number == accountNumber }?.let {
            // Savings records keep their id inside accountId.id and their number in number rather
            // than accountNumber.
            GlobalHistoryAccountModel(
                id = it.accountId.id,
                accountNumber = it.number,
                name = it.name.userDefined
            )
        }

    /**
     * Returns null for a null card. title falls back to an empty string when the card has no name.
     * cardCodeImageUrl is null when productCode has no key in the map, and isCredit is true only
     * for CardType.CREDIT.
     */
    private fun mapCard(
        dto: PolandCardDTO?,
        cardCodeImageMap: Map<String, String>
    ): GlobalHistoryCardModel? =
        dto?.let { entryCard ->
            GlobalHistoryCardModel(
                id = entryCard.productId.id,
                cardNumber = entryCard.virtualPan,
                title = entryCard.name?.userDefined.orEmpty(),
                isCredit = entryCard.type == CardType.CREDIT,
                cardCodeImageUrl = cardCodeImageMap[entryCard.productCode],
                linkedAccount = entryCard.maskedPan
            )
        }

    // The seventh character of the card number tells the card kind.
    private fun resolveCardType(cardNo: String?): GlobalHistoryCardType? =
        if (cardNo.isNullOrBlank()) {
            null
        } else when (cardNo.getOrNull(6)) {
            'I' -> GlobalHistoryCardType.DEBIT
            'P' -> GlobalHistoryCardType.CREDIT
            else -> GlobalHistoryCardType.OTHER
        }

    companion object
}
