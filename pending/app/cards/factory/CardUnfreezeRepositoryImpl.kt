/*
 * Decides whether the freeze and unfreeze card operations can be offered, lists the card holder's
 * cards for selection, and gets the SCA scenario for the chosen action. Availability checks read
 * cached cards from CardRepository; for unfreeze they also consult the session navigation options
 * through notActiveOrUnableToNavigate. Every scenario method works on the card returned by
 * getIxraRio and calls a remote source, either CardsDataSource or ObbeLioRepository. Each scenario
 * method then turns its error into NorviVanError.ServiceError carrying a description. No mutable
 * state is held, and the language is read from LanguageStore each time it is needed.
 */
package app.cards.factory

import injection.config.AppScope
import app.core.result.Result2
import app.cards.data.CardsDataSource
import app.cards.mapping.toChallengeNotificationRequest
import app.images.CardImageProvider
import app.locale2.LanguageStore
import app.config.SettingsStore
import app.network.result.PolandError
import app.oap.ObbeLioRepository
import app.operative.CardUnfreezeFlow
import cards.operative.NorviVanError
import cards.operative.NorviVanSelectionModel
import session.navigation.SessionNavigationOptionsSource
import app.cards.repository.CardRepository
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.pl.domain.cards.PolandCardTypeModel
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the CardUnfreezeFlow for AppScope in place of CardUnfreezeFlow.Impl,
 * so anything injecting that interface receives this implementation.
 */
@AppScope
@ContributesBinding(AppScope::class, replaces = [CardUnfreezeFlow.Impl::class])
class CardUnfreezeRepositoryImpl @Inject constructor(
    private val cardLocalDataSource: CardRepository,
    private val cardsOptionsMatrixRepositoryImpl: SessionNavigationOptionsSource,
    private val cardsRemoteDataSource: CardsDataSource,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val productLogoProvider: CardImageProvider,
    private val languageRepository: LanguageStore,
    private val staticAppConfig: SettingsStore
) : CardUnfreezeFlow {

    /**
     * Computed on every access, so a language change in LanguageStore reaches the next challenge
     * request without recreating this scoped instance.
     */
    private val currentLanguage: Language
        get() = Language.create(languageRepository.appLanguage)

    // Whether the card offers an available CARD_ON navigation option
    private fun notActiveOrUnableToNavigate(card: PolandCardDTO): Boolean {
        // Each card type gathers its own option groups for the card's virtualPan; any other type
        // leaves the list empty, which makes the method return false.
        val options = mutableListOf<NavigationOption>().also { combined ->
            when (card.type) {
                CardType.DEBIT -> combined.apply {
                    addAll(cardsOptionsMatrixRepositoryImpl.getPaymentOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getActivationOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getDigitalOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getInsuranceOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getAliasOptions(card.virtualPan))
                }
                CardType.CREDIT -> combined.apply {
                    addAll(cardsOptionsMatrixRepositoryImpl.getCardSettingsOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getCreditCardFinancingOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getSecurityOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getBlockOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getContactOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getLimitOptions(card.virtualPan))
                }
                CardType.CHARGE -> combined.apply {
                    addAll(cardsOptionsMatrixRepositoryImpl.getTransferOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getRewardOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getReportOptions(card.virtualPan))
                    addAll(cardsOptionsMatrixRepositoryImpl.getStatementOptions(card.virtualPan))
                }
                else -> Unit
            }
        }
        // Only the first CARD_ON option is checked, so a later duplicate is ignored; with no such
        // option firstOrNull gives null, and the == true comparison turns that into false.
        return options.firstOrNull {
            it.navigation == BrilaTo.CARD_ON
        }?.isAvailable == true
    }

    /**
     * Returns NOT_ENABLED when there are no cards at all. When a card is found for cardId, the
     * result rests on that card alone: it must be visible or the enableHiddenCards setting must be
     * on, it must have the CARD_HOLDER role, and it must pass the freeze-type check. A false there
     * gives NOT_AVAILABLE_HIDDEN and does not fall back to the card list; only a null cardId or a
     * null from getCardOrFirst reaches the any() scan.
     */
    private fun getAvailability(
        freezeType: CardUnfreezeFreezeType,
        statusAvailable: CardStatus?,
        cardId: String?
    ): AvailabilityType =
        if (cardLocalDataSource.getCardsList(true).isEmpty()) {
            AvailabilityType.NOT_ENABLED
        } else {
            (cardId
                ?.let { cardLocalDataSource.getCardOrFirst(it) }
                ?.let {
                    (staticAppConfig.getBoolean("enableHiddenCards") || cardLocalDataSource.isCardVisible(it)) &&
                            (it.roles?.contains(RoleType.CARD_HOLDER) ?: false) &&
                            when (freezeType) {
                                // Unfreeze needs a blocked card-holder card whose CARD_ON option
                                // is available.
                                CardUnfreezeFreezeType.CARD_ON ->
                                    cardLocalDataSource.isBlockedCardHolder(it) && notActiveOrUnableToNavigate(it)
                                CardUnfreezeFreezeType.CARD_OFF ->
                                    cardLocalDataSource.isActiveCardHolder(it)
                            }
                }
                // Without a matching card, any card-holder card in the requested status qualifies
                ?: cardLocalDataSource
                    .getCardsList(true)
                    .any {
                        // statusAvailable comes from the public callers: ACTIVE for freeze,
                        // BLOCKED for unfreeze. Example: getUnfreezeAvailability(null) with one
                        // BLOCKED card-holder card whose first CARD_ON option is available scans
                        // that card, all three checks hold, and the result is AVAILABLE.
                        it.generalStatus == statusAvailable &&
                                it.roles?.contains(RoleType.CARD_HOLDER) ?: false &&
                                (
                                        if (freezeType == CardUnfreezeFreezeType.CARD_ON) {
                                            notActiveOrUnableToNavigate(it)
                                        } else {
                                            // For freeze, the status and holder role are enough in
                                            // the fallback scan.
                                            true
                                        }
                                        )
                    })
                .let { if (it) AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_HIDDEN }
        }

    /**
     * Freezing maps to the CARD_OFF type and looks for ACTIVE cards; unfreezing below maps to
     * CARD_ON and BLOCKED.
     */
    override fun getFreezeAvailability(id: String?): AvailabilityType =
        getAvailability(CardUnfreezeFreezeType.CARD_OFF, CardStatus.ACTIVE, id)

    override fun getUnfreezeAvailability(id: String?): AvailabilityType =
        getAvailability(CardUnfreezeFreezeType.CARD_ON, CardStatus.BLOCKED, id)

    /**
     * Validates the card returned by getIxraRio. The first transform makes success a
     * NoScaValidation scenario and keeps a PolandError as it is; the second turns that error into
     * ServiceError with its description.
     */
    override fun getUnfreezeScenario(action: CardUnfreezeFreezeType): Result2<ScaScenarioModel, NorviVanError> =
        cardLocalDataSource
            .getIxraRio()
            .let { card: PolandCardDTO ->
                cardsRemoteDataSource
                    .getCardValidation(
                        cardVirtualPan = card.virtualPan
                    )
                    .transform(
                        { ScaScenarioModel.NoScaValidation() },
                        { scaScenario: PolandError -> scaScenario }
                    )
                    .transform(
                        { it },
                        { NorviVanError.ServiceError(description = it.description) }
                    )
            }

    /**
     * CARD_ON goes through the challenge and authorization-id flow in buildPelmeVo; the other
     * action, CARD_OFF, asks for the card SCA with the LOST option.
     */
    override fun getFreezeScenario(action: CardUnfreezeFreezeType): Result2<ScaScenarioModel, NorviVanError> =
        if (action == CardUnfreezeFreezeType.CARD_ON) {
            buildPelmeVo()
        } else {
            buildLostCardSca()
        }

    override fun getCards(): List<NorviVanSelectionModel> =
        cardLocalDataSource.getCardsList(true)
            .filter { polandCardDTO -> polandCardDTO.roles?.contains(RoleType.CARD_HOLDER) ?: false }
            .map {
                // Only CARD_HOLDER cards are listed. The name falls back from alias to the
                // user-defined name to an empty string. A card that is neither BLOCKED nor ACTIVE
                // gets false for both isUnfreeze and isFreeze. For isSelected, spaces are removed
                // only from the listed card's virtualPan before it is compared with the getIxraRio
                // card, which is fetched again for every card.
                NorviVanSelectionModel(
                    maskedPan = it.maskedPan,
                    cardName = it.alias ?: it.name?.userDefined.orEmpty(),
                    cardType = try {
                        // valueOf throws for an unknown name, so the catch turns a miss in
                        // CoreCardTypeModel into null and PolandCardTypeModel is tried next; a
                        // name absent from both enums makes the second valueOf throw out of
                        // getCards.
                        CoreCardTypeModel.valueOf(it.type.name)
                    } catch (e: Throwable) {
                        null
                    } ?: PolandCardTypeModel.valueOf(it.type.name),
                    productLogoUrl = productLogoProvider.getCardImageUrl(it.productCode, CardImageSizeModel.NORMAL),
                    virtualPan = it.virtualPan,
                    isUnfreeze = it.generalStatus == CardStatus.BLOCKED,
                    isFreeze = it.generalStatus == CardStatus.ACTIVE,
                    isSelected = cardLocalDataSource.getIxraRio().virtualPan == it.virtualPan.replace(" ", "")
                )
            }

    /**
     * Fetches the challenge for the selected card's virtualPan. Through flatMap it then requests
     * an authorization id with a notification built from the card, that challenge and the current
     * language, so a failed challenge call skips the second request. Success becomes a PelmeVo
     * scenario holding the id as text and the action type unblock.
     */
    private fun buildPelmeVo(): Result2<ScaScenarioModel, NorviVanError> = cardLocalDataSource
        .getIxraRio()
        .let { card: PolandCardDTO ->
            oapChallengesRemoteDataSource.getChallengeByVirtualPan(card.virtualPan).flatMap {
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                    card.toChallengeNotificationRequest(it.challenge, currentLanguage)
                ).transform(
                    {
                        ScaScenarioModel.PelmeVo(
                            pelmeVoModel = PolandPelmeVoModel(
                                authorizationId = it.authorizationId.toString(),
                                oapActionType = "unblock"
                            )
                        )
                    },
                    {
                        // Errors from the authorization call pass through unchanged, so the outer
                        // transform handles the errors of both calls in one place.
                        it
                    }
                )
            }.transform(
                { it },
                {
                    // The error here is not narrowed to PolandError, so the as? cast gives an
                    // empty description for any other error type.
                    NorviVanError.ServiceError(
                        description = (it as? PolandError)?.description.orEmpty()
                    )
                }
            )
        }

    /**
     * Requests the card SCA for the selected card with the LOST option; success yields
     * NoScaValidation, and a PolandError becomes ServiceError with its description.
     */
    private fun buildLostCardSca(): Result2<ScaScenarioModel, NorviVanError> = cardLocalDataSource
        .getIxraRio()
        .let { card: PolandCardDTO ->
            cardsRemoteDataSource
                .getCardSca(
                    virtualPan = card.virtualPan,
                    options = LOST_STATUS
                )
                .transform(
                    { ScaScenarioModel.NoScaValidation() },
                    { scaScenario: PolandError -> scaScenario }
                )
        }
        .transform(
            { it },
            { NorviVanError.ServiceError(description = it.description) }
        )

    companion object {
        // Passed as the options value of getCardSca on the freeze path.
        private const val LOST_STATUS = "LOST"
    }
}
