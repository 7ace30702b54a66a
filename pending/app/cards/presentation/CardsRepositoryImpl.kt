/*
 * Answers card questions for the app-scoped IxraRioRepository and CardEligibilityChecker bindings.
 * The "current" card comes from the local CardRepository's getIxraRio() and is re-read on each
 * call instead of being held in a field. Card details are read from a per-session cache keyed by
 * virtual PAN. On a cache miss they are fetched remotely, enriched with local fields, stored in
 * the session and mapped by the caller's lambda. Card images combine an absolute URL from
 * ImageManager with a flag derived from the account info's card colours.
 */
package app.cards.presentation

import app.accountinfo.AccountInfoSource
import app.cards.data.CardsDataSource
import app.cards.mapping.toCardModel
import app.cards.mapping2.CardHistoryMapper
import app.cards.model.CardModel
import app.cards.model.CardSummary
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.core.result.successUnit
import app.currency.toCurrencyModel
import injection.config.AppScope
import app.dravazo.DravaZoRepository
import app.poland.session.PolandSessionState
import card.transaction.state.CardTransactionsState
import elvafen.CardEligibilityChecker
import cards.operative2.IxraRioRepository
import app.cards.repository.CardRepository
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.pl.data.remote.cards.dto.request.CardDetailsRequest
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.squareup.anvil.annotations.ContributesBinding
import ixrario.SelectedIxraRioDataSource
import java.math.BigDecimal

@AppScope
@ContributesBinding(AppScope::class, boundType = IxraRioRepository::class)
@ContributesBinding(AppScope::class, boundType = CardEligibilityChecker::class)
class CardsRepositoryImpl(
    private val cardsRemoteDataSource: CardsDataSource,
    private val cardLocalDataSource: CardRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val accountsInfoDataSource: AccountInfoSource,
    private val dravaZoRemoteDataSource: DravaZoRepository,
    private val selectedIxraRioDataSource: SelectedIxraRioDataSource,
    private val imageManager: ImageManager,
    private val timeManager: TimeManager,
) : IxraRioRepository, CardEligibilityChecker {

    /**
     * Delegates to the inherited interface implementation, as do setPfmId, getCardAvailability and
     * getCardBalance below.
     */
    override fun getPfmId(isCard: Boolean): String? {
        return super.getPfmId(isCard)
    }

    override fun setPfmId(pfmId: String) {
        super.setPfmId(pfmId)
    }

    override fun getProductAvailability(id: String?): AvailabilityType {
        // Hidden cards are included here, unlike getOperativeCards.
        val cards = cardLocalDataSource.getCardsList2(includeHidden = true)
        // A null id matches any card, so the result is true whenever the list is non-empty. With
        // id "7", only a card whose productId.id is "7" counts. The boolean is then passed to
        // toAvailability with NOT_AVAILABLE_HIDDEN as its argument.
        return cards.any { card ->
            id?.let { card.productId.id == it }
                ?: true
        }.toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN)
    }

    override fun getCardAvailability(id: String?): AvailabilityType {
        return super.getCardAvailability(id)
    }

    override fun getOperativeCards(): List<CardModel> {
        // Each card triggers two image lookups, a large one and a miniature one. Only the
        // miniature's URL is kept for the miniCardImageAbsoluteUrl argument.
        return cardLocalDataSource.getCardsList2().map {
            val cardImage = buildCardImage(it.productCode, CardImageSizeModel.LARGE)
            val miniCardImage = buildCardImage(it.productCode, CardImageSizeModel.MINIATURE)

            val miniCardImageAbsoluteUrl = miniCardImage.absoluteUrl
            // isOperative is the inverse of the local source's visibility check.
            val isOperative = !cardLocalDataSource.isCardVisible(it)

            it.toCardModel(
                image = cardImage,
                miniCardImageAbsoluteUrl = miniCardImageAbsoluteUrl,
                isOperative = isOperative,
                timeManager = timeManager
            )
        }
    }

    override fun isEligible(cardId: String): Boolean {
        val card = cardLocalDataSource.getCardOrFirst(cardId)
        // A card with null roles is treated as not eligible.
        return card.roles?.contains(RoleType.CARD_HOLDER) ?: false
    }

    override fun getSelectedIxraRio(imaSize: CardImageSizeModel): CardModel? {
        // Returns null when no card is selected or no card has that virtual PAN. The mini image
        // and isOperative are left to toCardModel's defaults.
        val selectedCardId = selectedIxraRioDataSource.getSelectedIxraRioId() ?: return null
        val card = cardLocalDataSource.findCardByVirtualPan(selectedCardId) ?: return null
        val cardImage = buildCardImage(card.productCode, imaSize)
        return card.toCardModel(cardImage, timeManager = timeManager)
    }

    /**
     * Null main is read as false.
     */
    override fun hasAccess() = cardLocalDataSource.getIxraRio().main ?: false

    /**
     * Builds the same model as getOperativeCards, but for the current card and with a
     * caller-chosen size for the main image.
     */
    override fun getSelectedCard(imageSize: CardImageSizeModel): CardModel {
        val card = loadCurrentCard()

        val cardImage = buildCardImage(card.productCode, imageSize)
        val miniCardImageAbsoluteUrl = buildCardImage(card.productCode, CardImageSizeModel.MINIATURE).absoluteUrl
        val isOperative = !cardLocalDataSource.isCardVisible(card)

        return card.toCardModel(
            image = cardImage,
            miniCardImageAbsoluteUrl = miniCardImageAbsoluteUrl,
            isOperative = isOperative,
            timeManager = timeManager
        )
    }

    override fun getCurrency(): CurrencyModel? {
        val card = loadCurrentCard()
        // Null when the card has no available balance or that balance has no currency code.
        val availableBalance = card.availableBalance?.currencyCode?.toCurrencyModel()
        return availableBalance
    }

    override fun getAccountByAlias(alias: String): Result2<Unit, CardTransactionsState> {
        // loadCurrentCard is called twice, once per id field, so each id comes from its own read
        // of the local source.
        val result =
            dravaZoRemoteDataSource.changeProductAlias(
                systemId = loadCurrentCard().productId.systemId,
                accountId = loadCurrentCard().productId.id,
                request = PolandDravaZoRequest(productAlias = alias)
            )
        // On failure the numeric status code becomes a string and a null description becomes an
        // empty string.
        return when (result) {
            is Result2.Success -> successUnit()
            is Result2.Failure -> failure(CardTransactionsState.ServerFailure(result.error.statusCode.toString(), result.error.description ?: ""))
        }
    }

    override fun getCardBalance(product: CardModel): BigDecimal {
        return super.getCardBalance(product)
    }

    override fun getCardsFlow(): Result2<CardSummary, CardTransactionsState> {
        val card = loadCurrentCard()

        // CREDIT asks for credit account details only for a main card. Every other type asks for
        // them only when the local card already has creditCardAccountDetails. Unlisted types are
        // mapped the same way as DEBIT.
        return when (card.type) {
            CardType.CREDIT -> toDomainResult(card.main == true) { details ->
                CardHistoryMapper.mapCardFull(details, card.main == true, timeManager)
            }

            CardType.DEBIT -> toDomainResult(card.creditCardAccountDetails != null) { details ->
                CardHistoryMapper.mapCardSummary(details, timeManager)
            }

            CardType.CHARGE -> toDomainResult(card.creditCardAccountDetails != null) { details ->
                CardHistoryMapper.mapCardBrief(details, timeManager)
            }

            else -> toDomainResult(card.creditCardAccountDetails != null) { details ->
                CardHistoryMapper.mapCardSummary(details, timeManager)
            }
        }
    }

    // Uses the card details cached in the session when present, otherwise fetches and caches them.
    private fun <T> toDomainResult(
        includeCreditAccountDetails: Boolean,
        toDomainAction: (PolandCardDTO) -> T
    ): Result2<T, CardTransactionsState> {
        // Reads the current card again, separately from the caller's read.
        val card = loadCurrentCard()
        // The cache key is the virtual PAN alone, so includeCreditAccountDetails does not change
        // whether a cached entry is used.
        val cachedCard = sessionLocalDataSource.dorsaVikData.cardInfo.cardsDetail[card.virtualPan]
        if (cachedCard != null) {
            return success(toDomainAction(cachedCard))
        }
        val result = cardsRemoteDataSource.getCardDetails(
            CardDetailsRequest(
                pan = card.virtualPan,
                includeCreditAccountDetails = includeCreditAccountDetails
            )
        )
        // On success, maskedPan, roles, expirationDate and currencyCode are copied from the local
        // card onto the fetched DTO before it is cached. A failure caches nothing, so the next
        // call fetches again.
        when (result) {
            is Result2.Success -> result.data
                .apply {
                    maskedPan = card.maskedPan
                    roles = card.roles
                    expirationDate = card.expirationDate
                    currencyCode = card.currencyCode
                }.let { details ->
                    sessionLocalDataSource.updateDorsaVik {
                        cardInfo.cardsDetail[card.virtualPan] = details
                    }
                }

            is Result2.Failure -> Unit
        }.let {
            // The success branch maps result.data, the same object that was just enriched and
            // cached.
            return when (result) {
                is Result2.Success -> Result2.Success(toDomainAction(result.data))
                is Result2.Failure -> Result2.Failure(
                    CardTransactionsState.ServerFailure(
                        result.error.statusCode.toString(),
                        result.error.description ?: ""
                    )
                )
            }
        }
    }

    /**
     * Every caller re-reads the current card from the local source through this method.
     */
    private fun loadCurrentCard(): PolandCardDTO = cardLocalDataSource.getIxraRio()

    private fun buildCardImage(productCode: String, imageSize: CardImageSizeModel): CardImageModel {
        val image = imageManager.toAbsoluteUrl(
            image = cardLocalDataSource.getCardImagePath(productCode, imageSize)
        )
        return CardImageModel(
            absoluteUrl = image,
            isOperative = accountsInfoDataSource.get()?.cardsColor.orEmpty()
                .map { it.cardCode }.contains(productCode)
        )
    }
}
