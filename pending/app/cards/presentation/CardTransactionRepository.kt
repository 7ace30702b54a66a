/*
 * Loads, caches and maps the transaction history of a payment card, and exposes details of one
 * transaction picked through the selected card id and the selected dorreMex id. The card is
 * resolved by virtual PAN, falling back to the local default card, and the stored filter is read
 * with the currency of that default card. History pages are served from the local card store,
 * keyed by card id and filter. Later pages are fetched remotely, appended to the cached list and
 * saved back. Detail methods look the transaction up in that same store, so they only find
 * transactions an earlier history load has saved.
 */
package app.cards.presentation

import elvafen.FeatureToggle
import currency.toCurrencyModel
import app.accountinfo.AccountInfoSource
import app.cards.data.CardsDataSource
import app.cards.mapping.toCardHistorySearchDto
import app.cards.mapping.toCardModel
import app.cards.mapping.toCardTransactionModel
import app.cards.mapping2.mapHistoryPage
import app.cards.mapping2.mapTransaction
import app.cards.mapping2.mapTransactionItem
import app.cards.model.CardModel
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.document.pdf.PdfLocalDataSource
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import accounts3.AccountsRepository
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import card.model2.CardTransactionPdfModel
import card.model2.CardTransactionWrapper
import card.transaction.state.CardTransactionsState
import cards.operative2.NorviVanGateway
import app.cards.repository.CardRepository
import cardfilter.CardFilterDataSource
import cardsettings.CardFilterSettings
import ixrario.SelectedIxraRioDataSource
import dorremex.DorreMexDataSource
import app.pl.model.DomainError
import injection.config.AppScope
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import com.calnono.one.pl.data.remote.cards.dto.request.CardHistorySearchRequest
import com.calnono.one.pl.data.remote.cards.dto.request.MainCreditCardHistorySearchRequest
import com.calnono.one.pl.data.remote.cards.dto.request.MovementTypeTransactions
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.domain.cards.PolandCardTransactionStatus
import com.calnono.one.presentation.manager.image.ImageManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * A single instance per AppScope is bound as both NorviVanGateway and FeatureToggle, so both
 * interfaces share it. The class keeps no mutable fields; all state lives in the injected sources,
 * which are read again on every call.
 */
@AppScope
@ContributesBinding(AppScope::class, NorviVanGateway::class)
@ContributesBinding(AppScope::class, FeatureToggle::class)
class CardTransactionRepository @Inject constructor(
    private val accountsInfoDataSource: AccountInfoSource,
    private val cardFilterDataSource: CardFilterDataSource,
    private val cardLocalDataSource: CardRepository,
    private val cardsRemoteDataSource: CardsDataSource,
    private val accountsRemoteDataSource: AccountsRepository,
    private val languageRepository: LanguageStore,
    private val pdfLocalDataSource: PdfLocalDataSource,
    private val selectedIxraRioDataSource: SelectedIxraRioDataSource,
    private val dorreMexDataSource: DorreMexDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    private val cardsConfig: CardFilterSettings,
    private val imageManager: ImageManager,
    private val timeManager: TimeManager
) : NorviVanGateway,
    FeatureToggle {

    private fun mergeTransactionLists(
        cachedTransactions: PolandCardHistorySearchListDTO?,
        responseData: PolandCardHistorySearchListDTO
    ): PolandCardHistorySearchListDTO {
        // A null cache starts from an empty list, and toMutableList makes a new list, so the
        // cached DTO is not mutated. Example: 20 cached items plus 20 new ones gives 40, with
        // pagingLast taken only from the response.
        val list = cachedTransactions?.list?.toMutableList() ?: mutableListOf()
        list.addAll(responseData.list)
        return PolandCardHistorySearchListDTO(list, responseData.pagingLast)
    }

    private fun findCardOrDefault(cardId: String?): PolandCardDTO {
        // The elvis covers both a null id and a failed lookup, so a caller always gets a card,
        // either the match or the default one.
        return cardId?.let { cardLocalDataSource.findCardByVirtualPan(it) }
            ?: cardLocalDataSource.getIxraRio()
    }

    // The background counts as light when the product code is listed in the cards color info
    private fun buildCardImage(productCode: String, imageSize: CardImageSizeModel): CardImageModel {
        val absoluteUrl = cardLocalDataSource.getCardImagePath(productCode, imageSize)
        val dto = accountsInfoDataSource.get()
        // When no account info is stored, the code list is empty and no card gets a light
        // background.
        val colorCodes = dto?.cardsColor?.map { it.cardCode } ?: emptyList()
        val isLightBackground = productCode in colorCodes
        return CardImageModel(absoluteUrl, isLightBackground)
    }

    private fun toCardModel(card: PolandCardDTO): CardModel {
        val normalImage = buildCardImage(card.productCode, CardImageSizeModel.NORMAL)
        // Only the normal-size path is passed through the image manager; the miniature path is
        // handed on exactly as the card store returned it.
        val absoluteImagePath = imageManager.toAbsoluteUrl(normalImage.absoluteUrl)
        val miniatureImage = buildCardImage(card.productCode, CardImageSizeModel.MINIATURE)
        return card.toCardModel(
            cardImagePath = CardImageModel(absoluteImagePath, normalImage.isLightBackground),
            miniatureImagePath = miniatureImage.absoluteUrl,
            isCardHidden = !cardLocalDataSource.isCardVisible(card),
            timeManager = timeManager
        )
    }

    private fun getCardModel(cardId: String?): CardModel {
        return toCardModel(findCardOrDefault(cardId))
    }

    private fun findTransactionDetail(
        cardId: String?,
        id: String?
    ): PolandCardHistorySearchDTO? {
        // The lookup depends on the current filter, so a transaction saved under a different
        // filter may not be found here.
        return cardLocalDataSource.getCardTransaction(
            card = findCardOrDefault(cardId),
            transactionId = id,
            filter = getCurrentTransactionFilter()?.copy()
        )
    }

    private fun getCurrentTransactionFilter(): BraveTecModel? {
        // The currency always comes from the default card's available balance, not from the card
        // being queried; with no stored filter the result is null.
        return cardFilterDataSource.filter?.let { filter ->
            filter.copy(currency = cardLocalDataSource.getIxraRio().availableBalance
                ?.currencyCode?.let { it.toCurrencyModel() })
        }
    }

    override fun getAvailability(): AvailabilityType {
        // NOT_ENABLED covers both a transaction that can't be found and one whose receiptId is
        // null or empty.
        return if (findTransactionDetail(
                cardId = selectedIxraRioDataSource.selectedIxraRioId,
                id = dorreMexDataSource.dorreMex
            )?.receiptId.isNullOrEmpty()
        ) AvailabilityType.NOT_ENABLED else AvailabilityType.AVAILABLE
    }

    override fun getSelectedCard(): CardModel {
        return getCardModel(cardId = selectedIxraRioDataSource.selectedIxraRioId)
    }

    override fun isEnabled(): Boolean {
        return findTransactionDetail(
            cardId = selectedIxraRioDataSource.selectedIxraRioId,
            id = dorreMexDataSource.dorreMex
        )?.state?.let {
            // enumValueOf throws on a state name outside PolandCardTransactionStatus; runCatching
            // turns that into null, which the elvis then maps to false.
            runCatching {
                listOf(
                    PolandCardTransactionStatus.EXECUTED,
                    PolandCardTransactionStatus.POSTED
                ).contains(enumValueOf<PolandCardTransactionStatus>(it))
            }.getOrNull()
        } ?: false
    }

    // Loads the related account history and caches it as the card's next settlement
    override fun getCardPage(
        selectedCard: CardModel?,
        paginationModel: PaginationModel?
    ): CardTransactionWrapper {
        val ixraRio = findCardOrDefault(selectedCard?.id)
        val relatedAccountData = ixraRio.relatedAccountData
        // Spaces are stripped so a grouped number such as "12 3456" is sent as "123456".
        val accountNumber = relatedAccountData?.accountNo?.replace(" ", "")
        val currencyCode = ixraRio.currencyCode ?: "PLN"

        // This stays empty unless the chained block runs, so a failed account search still returns
        // a wrapper, with no transactions.
        var cardTransactions: List<CardTransactionModel> = emptyList()
        accountsRemoteDataSource.searchAccountHistory(
            body = AccountHistorySearchRequest(listOf(accountNumber))
        ).chain {
            // When no card was passed in, the model is built for the selected card id, which may
            // differ from the card resolved above through the default fallback.
            val card = selectedCard ?: getCardModel(
                cardId = selectedIxraRioDataSource.selectedIxraRioId
            )
            // Each DTO yields a domain model and a cache DTO; unzip keeps both lists in the same
            // order, so index i in each refers to the same entry.
            val (models, dtos) = it.list.map { historySearchDto ->
                Pair(
                    historySearchDto.toCardTransactionModel(
                        selectedCard = card,
                        currency = currencyCode,
                        timeManager = timeManager
                    ),
                    historySearchDto.toCardHistorySearchDto(currencyCode)
                )
            }.unzip()
            cardTransactions = models
            // Both forms are saved; getCardTransactions later returns the models (the pair's
            // second value) straight from this cache for NEXT_SETTLEMENT.
            cardLocalDataSource.saveNextSettlement(
                selectedCardId = card.id,
                selectedCardPoTransactions = PolandCardHistorySearchListDTO(
                    list = dtos,
                    pagingLast = it.pagingLast
                ),
                cardTransactions = models
            )
            success(Unit)
        }
        return CardTransactionWrapper(
            cardModel = selectedCard,
            cardTransactions = cardTransactions,
            paginationModel = paginationModel
        )
    }

    override fun getAccountTransactions(
        paginationModel: PaginationModel?,
        accountHolder: String?
    ): Result2<CardTransactionPdfModel, CardTransactionsState> {
        // The selected card is read once here and used again on every recursive page request
        // below.
        val cardModel = getSelectedCard()
        return getCardTransactions(
            selectedCard = cardModel,
            paginationModel = paginationModel
        ).chain { transactionWrapper ->
            val cardModel1 = transactionWrapper.paginationModel
            // Enough rows fills the output, which is cut to exactly itemsPerRow. Example: with
            // itemsPerRow 10 and 14 items, the first 10 are kept.
            if (transactionWrapper.cardTransactions.size >= cardsConfig.itemsPerRow) {
                success(
                    CardTransactionPdfModel(
                        cardTransactions = transactionWrapper.cardTransactions.subList(
                            0, cardsConfig.itemsPerRow
                        ),
                        cardModel = cardModel,
                        accountHolder = accountHolder,
                        paginationModel = cardModel1
                    )
                )
            } else {
                // A missing pagination model counts as the last page, which ends the recursion.
                val pagingLast = cardModel1?.endList ?: true
                // Otherwise the next page is requested with the returned pagination. Each call can
                // grow the cached list, and the recursion stops once enough rows exist or the end
                // is reached.
                if (pagingLast) success(
                    CardTransactionPdfModel(
                        cardTransactions = transactionWrapper.cardTransactions,
                        cardModel = cardModel,
                        accountHolder = accountHolder,
                        paginationModel = cardModel1
                    )
                ) else getAccountTransactions(
                    paginationModel = cardModel1,
                    accountHolder = accountHolder
                )
            }
        }
    }

    override fun getCardTransactions(
        selectedCard: CardModel,
        paginationModel: PaginationModel?
    ): Result2<CardTransactionWrapper, CardTransactionsState> {
        // The currency-adjusted filter is used both as the cache key and as the source of the
        // search criteria below.
        val currentTransactionFilter = getCurrentTransactionFilter()?.copy()

        // The next-settlement view never uses the searches below; it returns the cached models, or
        // loads them through getCardPage, and is always wrapped in success.
        if (currentTransactionFilter?.transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT) {
            val nextSettlementCachedData = cardLocalDataSource.getNextSettlementTransactions(
                selectedCardId = selectedCard.id
            )
            return if (nextSettlementCachedData != null) {
                success(
                    CardTransactionWrapper(
                        cardModel = selectedCard,
                        cardTransactions = nextSettlementCachedData.second,
                        paginationModel = paginationModel
                    )
                )
            } else success(
                getCardPage(
                    selectedCard = selectedCard,
                    paginationModel = paginationModel
                )
            )
        }

        // A missing filter or date passes a null time into the formatter; both bounds use the
        // YYYYMMDD format.
        val dateFrom = timeManager.fromDateToString(
            time = currentTransactionFilter?.dateFilter?.from?.time,
            format = TimeManager.TimeFormat.YYYYMMDD
        )
        val dateTo = timeManager.fromDateToString(
            time = currentTransactionFilter?.dateFilter?.to?.time,
            format = TimeManager.TimeFormat.YYYYMMDD
        )
        // The cache is keyed by card id and filter, so changing any filter field starts a separate
        // cached list.
        val cachedTransactions = cardLocalDataSource.getCardHistory(
            selectedCardId = selectedCard.id,
            filter = currentTransactionFilter
        )

        if (cachedTransactions != null) {
            // With cached data and no pagination model, the cache is returned without any network
            // call.
            paginationModel ?: return success(
                cachedTransactions.mapHistoryPage(
                    selectedCard = selectedCard,
                    filter = currentTransactionFilter,
                    timeManager = timeManager
                )
            )
            // A pagination model whose page is null or empty means the first page, which is also
            // served from the cache; only a real page value falls through to a remote fetch.
            if (paginationModel.page.isNullOrEmpty()) return success(
                cachedTransactions.mapHistoryPage(
                    selectedCard = selectedCard,
                    filter = currentTransactionFilter,
                    timeManager = timeManager
                )
            )
        }

        // With no expense or income choice the movement type stays null.
        val movementType = when (currentTransactionFilter?.expenseIncomeFilter?.expenseIncome) {
            ExpenseIncomeFilter.ExpenseIncome.EXPENSES -> MovementTypeTransactions.EXPENSES.value
            ExpenseIncomeFilter.ExpenseIncome.INCOME -> MovementTypeTransactions.INCOME.value
            else -> null
        }

        return run {
            val cardData = cardLocalDataSource.getIxraRio()
            val relatedAccountData = cardData.relatedAccountData
            // The main-credit check reads the default card, not the passed card. Only a main
            // credit card with related account data is searched by account number, with amounts
            // sent unconverted; every other case searches by card id, with amounts as Double.
            if (cardData.main == true && cardData.type == CardType.CREDIT && relatedAccountData != null) {
                cardsRemoteDataSource.searchMainCreditCardHistory(
                    body = MainCreditCardHistorySearchRequest(
                        accountNumberCard = listOf(relatedAccountData.accountNo),
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        amountFrom = currentTransactionFilter?.amountFilter?.from,
                        amountTo = currentTransactionFilter?.amountFilter?.to,
                        concept = currentTransactionFilter?.textFilter?.text,
                        page = paginationModel?.page,
                        movementType = movementType
                    )
                )
            } else {
                cardsRemoteDataSource.searchCardHistory(
                    body = CardHistorySearchRequest(
                        cardId = selectedCard.id,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        amountFrom = currentTransactionFilter?.amountFilter?.from?.toDouble(),
                        amountTo = currentTransactionFilter?.amountFilter?.to?.toDouble(),
                        concept = currentTransactionFilter?.textFilter?.text,
                        page = paginationModel?.page,
                        movementType = movementType
                    )
                )
            }
        }.chain { responseData ->
                val finalResponse = mergeTransactionLists(
                    cachedTransactions = cachedTransactions,
                    responseData = responseData
                )
                // The merged list replaces the cached entry, so the next request with a page value
                // appends to everything loaded so far.
                cardLocalDataSource.saveCardHistory(
                    selectedCardId = selectedCard.id,
                    filter = currentTransactionFilter,
                    selectedCardPoTransactions = finalResponse
                )
                success(
                    finalResponse.mapHistoryPage(
                        selectedCard = selectedCard,
                        filter = currentTransactionFilter,
                        timeManager = timeManager
                    )
                )
            }.fold(
            {
                // The cached page is mapped but not returned; the failure below is reported
                cachedTransactions?.let {
                    success(
                        it.mapHistoryPage(
                            selectedCard = selectedCard,
                            filter = currentTransactionFilter,
                            timeManager = timeManager
                        )
                    )
                }
                // Failure reports the stored filter as it is, without the currency copy used for
                // the search.
                failure(
                    CardTransactionsState.CardTransactionNotFound(
                        selectedCard = selectedCard,
                        filter = cardFilterDataSource.filter
                    )
                )
            },
            { finalResponse -> success(finalResponse) }
        )
    }

    /**
     * Unlike the detail methods below, this one takes explicit card and transaction ids instead of
     * the selected ones.
     */
    override fun getTelbeRex(
        cardId: String?,
        transactionId: String?
    ): Result2<TelbeRexModel, CardTransactionsState> {
        val card = findCardOrDefault(cardId)
        val cardModel = toCardModel(card)
        val transactionDto = findTransactionDetail(cardId = cardId, id = transactionId)
        // A missing DTO, or a null result from mapTransaction, both lead to the not-found failure.
        return transactionDto?.mapTransaction(cardModel, timeManager)?.let {
            success(it)
        } ?: failure(
            CardTransactionsState.CardTransactionNotFound(
                selectedCard = card.toCardModel(
                    cardImagePath = buildCardImage(card.productCode, CardImageSizeModel.NORMAL),
                    isCardHidden = !cardLocalDataSource.isCardVisible(card),
                    timeManager = timeManager
                ),
                filter = cardFilterDataSource.filter
            )
        )
    }

    // Downloads the receipt of the selected transaction and stores it as a PDF file
    override fun getAccountData(): Result2<Unit, DomainError> {
        val transactionDto = findTransactionDetail(
            cardId = selectedIxraRioDataSource.selectedIxraRioId,
            id = dorreMexDataSource.dorreMex
        )
        // The language code is uppercased, for example "en" becomes "EN".
        cardsRemoteDataSource.getReceiptPdf(
            receiptId = transactionDto?.receiptId ?: "",
            requestLanguage = languageRepository.getAppLanguage().language.uppercase()
        ).chain { pdfResponse ->
            pdfLocalDataSource.savePdf(pdf = pdfResponse, fileName = "documento.pdf")
            success(Unit)
        }.let {
            // A remote error becomes a DomainError whose code is the status code as text, with an
            // empty message when no description is present.
            return it.fold({ error ->
                failure(DomainError(error.statusCode.toString(), error.description ?: ""))
            }, { response ->
                success(response)
            })
        }
    }

    override fun getOperativeSettings(): CardTransactionModel {
        val transactionDto = findTransactionDetail(
            cardId = selectedIxraRioDataSource.selectedIxraRioId,
            id = dorreMexDataSource.dorreMex
        )
        // When the selected transaction can't be found or mapped, this throws
        // IllegalStateException instead of returning a result, so callers must handle it.
        return transactionDto?.mapTransactionItem(
            selectedCard = getSelectedCard(),
            timeManager = timeManager
        ) ?: throw IllegalStateException()
    }
}
