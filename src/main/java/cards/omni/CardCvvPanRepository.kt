/*
 * Fetches a card's CVV and card number from the card service and decrypts both fields before
 * returning them. The URL is built from the provider's channel cards URL plus the card id. The
 * optional authorization, OTP, SCA, algorithm and cipher-seed values travel as request headers.
 * The executor wraps the Retrofit call into a Result, and only a successful response reaches the
 * decoder.
 */
package cards.omni

import cards.movement.repository.AlgorithmNamed
import injection.config.AppScope
import app.core.result.Result2 as Result
import app.core.result.flatMap
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicesExecutor
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardCvvPanDTO
import javax.inject.Inject

@AppScope
class CardCvvPanRepository @Inject constructor(
    private val servicesExecutor: ServicesExecutor,
    private val commonServicesUrlProvider: CardTransactionsUrlProvider,
    private val cardsCommonService: OmniCardsService,
    private val cardsCommonDecoder: CardsCommonDecoder
) {
    fun fetchCvvPan(
        cardId: String,
        otp: String? = null,
        scaId: String? = null,
        authorizationCode: String? = null,
        algorithm: AlgorithmNamed? = null,
        cipherSeed: String? = null
    ): Result<OmniCardCvvPanDTO, ErrorResponse> {
        // For card id 123 the URL ends in /channel_cards/123/cvv_card_number. Reading
        // channelCardsUrl is declared to throw IllegalStateException.
        val url = commonServicesUrlProvider.channelCardsUrl + "/$cardId/cvv_card_number"

        val result: Result<OmniCardCvvPanDTO, ErrorResponse> = servicesExecutor.execute(
            RetrofitServiceRequest(
                cardsCommonService.getCardCvvPan(
                    url,
                    authorizationCode,
                    otp,
                    scaId,
                    algorithm?.algorithmName,
                    cipherSeed
                )
            )
        ).flatMap { serviceResponse ->
            val dto = serviceResponse.data!!
            // Each field is decrypted with the same algorithm that was sent in the
            // encryptAlgorithm header, tagged CVV or PAN. The DTO is changed in place and then
            // returned as Success.
            dto.cvv =
                cardsCommonDecoder.decryptField(
                    dto.cvv,
                    algorithm,
                    "CVV"
                )
            dto.number =
                cardsCommonDecoder.decryptField(
                    dto.number,
                    algorithm,
                    "PAN"
                )
            Result.Success(dto)
        }
        return result
    }
}
