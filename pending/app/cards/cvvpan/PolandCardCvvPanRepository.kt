/*
 * Fetches the selected card's CVV and PAN behind a challenge-based SCA step, and reports whether a
 * CVV query is available. validateCardScenario and fetchScaScenarioWithDetails both ask
 * getChallengeByCvvPan for a challenge on the selected card's virtual PAN. Both keep its
 * calculation time in challengeCalculationTime, send a challenge notification and return a PelmeVo
 * scenario carrying the authorization id. Only validateCardScenario also resets the holder and
 * stores a CardCvvPanOperative there. validateOtp depends on that step: it reads the stored
 * operative and the saved time, fetches CVV and PAN, and pushes both into the holder.
 */
package app.cards.cvvpan

import injection.config.AppScope
import norvivan.holder.NorviVanHolder
import app.core.result.Result2 as Result
import app.core.result.toFailureResult
import app.core.result.toSuccessResult
import app.cards.mapping.isCardHolderNonHce
import app.cards.mapping.toCardModel
import app.errors4.ApiError
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.cards.model.CardModel
import cards.omni.CardCvvPanRepository
import cards.operativeerror2.CardScenarioErrorModel
import cards.operativeerror2.CardsOperativeErrorModel
import app.cards.repository.CardRepository
import card.transaction.state.CardTransactionsState
import norvivan.CardCvvPanOperative
import norvivan.CardScaRepository
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.calnono.one.pl.data.feature.cards.PolandCardAlgorithm
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetCvvPanRequest
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Implementation of [CardScaRepository].
 *
 * @property cardsCommonDataSource Cards Data Source.
 * @property cardLocalDataSource Card Local Data Source.
 * @property oapChallengesRemoteDataSource Challenges Data Source.
 * @property cardCvvPanLocalDataSource CVV and PAN Data Source.
 *
 * @param cardsCommonDataSource Data source for Cards.
 * @param cardLocalDataSource Local Data Source.
 * @param oapChallengesRemoteDataSource Challenges Data Source.
 * @param cardCvvPanLocalDataSource CVV and PAN Data Source.
 * @param languageRepository Language Repository.
 */
@AppScope
@ContributesBinding(AppScope::class)
class PolandCardCvvPanRepository(
        private val cardsCommonDataSource: CardCvvPanRepository,
        private val cardLocalDataSource: CardRepository,
        private val oapChallengesRemoteDataSource: ObbeLioRepository,
        private val cardCvvPanLocalDataSource: NorviVanHolder,
        private val languageRepository: LanguageStore,
        private val imageManager: ImageManager,
        private val timeManager: TimeManager
) : CardScaRepository {
    
    /**
     * Written by both challenge requests once the challenge call succeeds, and read by
     * validateOtp; until then it is null and validateOtp passes null on.
     */
    private var challengeCalculationTime: String? = null

    companion object {

        /**
         * Client type and id sent in the challenge notification requests.
         */
        const val CLIENT_TYPE_AND_ID: Int = 467
    }

    /**
     * Current language.
     *
     * @return Language
     *
     * @see Language
     */
    private fun getCurrentLanguage(): Language? =
            Language.create(languageRepository.appLanguage)

    /**
     * Build challenge request.
     *
     * @param challenge Challenge code.
     * @return Request object.
     *
     * @see ChallengeNotificationRequestDTO
     */
    private fun buildChallengeNotificationRequest(
            card: PolandCardDTO,
            challenge: String
    ): ChallengeNotificationRequestDTO {
        // Falls back to "pl" when the current language, its appLanguage or its language is null.
        val language = getCurrentLanguage()?.appLanguage?.language ?: "pl"
        // Only the last four characters of the virtual PAN are sent, as a one-element list: a
        // virtual PAN ending in 1234 gives ["1234"], and a PAN shorter than four characters is
        // sent whole.
        val cardId = listOf(card.virtualPan.takeLast(4))

        return ChallengeNotificationRequestDTO(CLIENT_TYPE_AND_ID, language, cardId, challenge)
    }

    /**
     * Gets the selected card.
     *
     * @return Selected DTO card.
     *
     * @see PolandCardDTO
     */
    private fun getSelectedCard(): PolandCardDTO = cardLocalDataSource.getIxraRio()

    /**
     * Gets cached CardCvvPanOperative object.
     *
     * @return CardCvvPanOperative cached.
     *
     * @see CardCvvPanOperative
     */
    private fun getCardCvvPan() = cardCvvPanLocalDataSource.operative

    /**
     * Requests the CVV and PAN of the cached card and stores them.
     *
     * @param otpScaRequest OTP request.
     * @return No SCA validation scenario when the CVV and PAN were stored.
     *
     * @see CardCvvPanOperative
     */
    override fun validateOtp(otpScaRequest: OtpScaRequestModel): Result<ScaScenarioModel, CardsOperativeErrorModel> {
        // Null until validateCardScenario has stored an operative in the holder; the stored card's
        // id is the one sent below.
        val operative = getCardCvvPan()
        return if (operative != null) {
            // Asks for decryption with the private-key algorithm and passes the challenge
            // calculation time saved by the latest challenge request.
            cardsCommonDataSource.fetchCvvPan(
                displayedCardId = operative.selectedCard.id,
                cardAlgorithm = PolandCardAlgorithm.DECRYPT_CVV_PAN_BY_PRIVATE_KEY,
                challengeCalculationTime = challengeCalculationTime
            ).fold(
                {
                    // CVV and PAN go only to the holder; the success result carries no card data,
                    // just NoScaValidation.
                    cardCvvPanLocalDataSource.sendCvv(it.cvv)
                    cardCvvPanLocalDataSource.sendPan(it.number)
                    ScaScenarioModel.NoScaValidation().toSuccessResult()
                },
                {
                    // A null description becomes an empty message, and a null status code becomes
                    // the string "null". The code picks Wrong or ServiceFault through toScaError,
                    // and the card type string is upper-cased.
                    errorResult(it.description.orEmpty(), it.statusCode, operative.selectedCard.cardType.toString().uppercase())
                }
            )
        } else {
            // With no stored operative, no request is made and the failure is Unknown.
            CardsOperativeErrorModel.Unknown.toFailureResult()
        }
    }

    /**
     * Returns the same holder value that validateOtp depends on; it is null before
     * validateCardScenario has stored one.
     */
    override fun getOperative(): CardCvvPanOperative? {
        return getCardCvvPan()
    }

    /**
     * Runs the same challenge-then-notification sequence as validateCardScenario but leaves the
     * holder untouched. It reports any failure as ServerFailure; a failure that is not an ApiError
     * gives the code "null" and an empty description.
     */
    override fun fetchScaScenarioWithDetails(): Result<ScaScenarioModel, CardTransactionsState> {
        return oapChallengesRemoteDataSource
                .getChallengeByCvvPan(OapGetCvvPanRequest(getSelectedCard().virtualPan))
            .flatMap {
                // Saved before the notification call, so the time is kept even when that second
                // call fails.
                this.challengeCalculationTime = it.challengeCalculationTime
                // The selected card is read again from cardLocalDataSource for the notification
                // request.
                oapChallengesRemoteDataSource
                    .getAuthorizationIdByNotification(
                        buildChallengeNotificationRequest(getSelectedCard(), it.challenge)
                    ).map { authorizationId ->
                        ScaScenarioModel.PelmeVo(
                            PolandPelmeVoModel(
                                authorizationId.authorizationId.toString(),
                                "cvvPan"
                            )
                        )
                    }
        }.fold(
            onSuccess = { scaScenarioModel ->
                Result.Success(scaScenarioModel)
            },
            onFailure = { oapFailure ->
                val apiServerData = oapFailure as? ApiError
                Result.Failure(
                    CardTransactionsState.ServerFailure(
                        apiServerData?.errorCode.toString(),
                        apiServerData?.description.orEmpty()
                    )
                )
            }
        )
    }

    /**
     * Builds a CardModel of the selected card before any request, then runs the challenge and
     * notification requests and stores that model as the new operative.
     */
    override fun validateCardScenario(cardModel: CardModel): Result<ScaScenarioModel, CardsOperativeErrorType> {
        // The image path is looked up by the selected card's product code at NORMAL size and then
        // made absolute by imageManager.
        val cardImageFilePath = imageManager.toAbsoluteUrl(
            cardLocalDataSource
                .getCardImagePath(getSelectedCard().productCode, CardImageSizeModel.NORMAL)
        )

        val cardImage = CardImageModel(
            path = cardImageFilePath
        )
        // hidden is the inverse of isCardVisible, so a card that isn't visible gives hidden =
        // true.
        val card = getSelectedCard().toCardModel(
            cardImage,
            hidden = !cardLocalDataSource.isCardVisible(getSelectedCard()),
            timeManager = timeManager
        )
        return oapChallengesRemoteDataSource
            .getChallengeByCvvPan(OapGetCvvPanRequest(getSelectedCard().virtualPan))
            .flatMap {
                // Saved as soon as the challenge arrives, ahead of the notification call, for use
                // by the later validateOtp.
                this.challengeCalculationTime = it.challengeCalculationTime
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                    buildChallengeNotificationRequest(getSelectedCard(), it.challenge)
                ).map { authorizationId ->
                    cardCvvPanLocalDataSource.clear()
                    // The holder is cleared and refilled only after the notification returns an
                    // authorization id, so a failed request leaves whatever the holder held
                    // before.
                    cardCvvPanLocalDataSource.setOperative(
                        CardCvvPanOperative(
                            selectedCard = card
                        )
                    )

                    // The authorization id is sent as a string under the "cvvPan" label, as in
                    // fetchScaScenarioWithDetails; failures become SetUpError with the ApiError
                    // description, or an empty one.
                    ScaScenarioModel.PelmeVo(
                        PolandPelmeVoModel(
                            authorizationId.authorizationId.toString(),
                            "cvvPan"
                        )
                    )
                }
            }.fold(
                onSuccess = { scaScenarioModel ->
                    Result.Success(scaScenarioModel)
                },
                onFailure = { oapFailure ->
                    val errorDescription = (oapFailure as? ApiError)?.description.orEmpty()
                    Result.Failure(CardScenarioErrorModel.SetUpError(errorDescription))
                }
            )
    }

    /**
     * Mapper from request error code to client error code.
     *
     * @param code Request error.
     * @return Request error code into client error code.
     *
     * @see CoreScaErrorModel
     */
    private fun toScaError(code: Int?): CoreScaErrorModel = when (code) {
        // Only status 400 maps to Wrong; any other code, including null, maps to ServiceFault.
        400 -> CoreScaErrorModel.Wrong
        else -> CoreScaErrorModel.ServiceFault
    }

    /**
     * Creates a [Result.Failure] holding a SCA error.
     *
     * @param errorMessage Error message to send.
     * @param code Error code.
     * @return CardsOperativeErrorModel with result error.
     *
     * @see CardsOperativeErrorModel
     */
    private fun errorResult(errorMessage: String, code: Int?, cardTypeDescription: String) =
            CardsOperativeErrorModel.ScaError(
                    errorMessage = errorMessage,
                    errorCode = code.toString(),
                    errorType = toScaError(code),
                    cardTypeDescription = cardTypeDescription
            ).toFailureResult()

    /**
     * Without an id, the answer depends on whether any cached card passes isCardHolderNonHce; with
     * an id, only the card returned by getCardOrFirst is checked.
     */
    override fun isCvvQueryAvailable(id: String?): AvailabilityType {
        if (id == null) {
            var result = false
            val cards = cardLocalDataSource.getCardsList()

            // A null or empty card list gives false without looping.
            if (cards == null || cards.isEmpty()) {
                result = false
            } else {
                // Stops at the first match: for three cards where only the second passes, the loop
                // ends after the second with result true.
                for (card: PolandCardDTO in cards) {
                    if (card.isCardHolderNonHce()) {
                        result = true
                        break
                    }
                }
            }

            // The boolean is converted by toAvailability, which is given NOT_ENABLED.
            return result.toAvailability(AvailabilityType.NOT_ENABLED)
        } else {
            val card = cardLocalDataSource.getCardOrFirst(id)
            return card.isCardHolderNonHce().toAvailability(AvailabilityType.NOT_ENABLED)
        }
    }
}
