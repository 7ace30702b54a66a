/*
 * Drives CardCvvPanRepository with an executor that never touches the network. The executor reads
 * the Retrofit call's OkHttp request to record its URL and encryptAlgorithm header, then returns a
 * canned encrypted DTO. A decoder stub marks each value with its field tag and algorithm name, so
 * the result shows which field went through which decryption.
 */
package cards.omni

import api.CommonApiUrlBaseDTO
import api.CommonApiUrlProvider
import app.core.result.Result2
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServiceRequest
import app.network.ServiceResponse
import app.network.ServicesExecutor
import cards.movement.repository.AlgorithmNamed
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardCvvPanDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CardCvvPanRepositoryTest {

    private var sentUrl: String? = null
    private var sentAlgorithm: String? = null

    private val executor = object : ServicesExecutor {
        @Suppress("UNCHECKED_CAST")
        override fun <T> execute(request: ServiceRequest<T>): Result2<ServiceResponse<T>, ErrorResponse> {
            // The cast works only because the repository hands over a RetrofitServiceRequest;
            // request() builds the HTTP request without executing it.
            val call = (request as RetrofitServiceRequest<T>).call.request()
            sentUrl = call.url.toString()
            sentAlgorithm = call.header("encryptAlgorithm")
            // Status 200 with no headers. The cast to T is unchecked, hence the suppression above.
            return Result2.Success(ServiceResponse(OmniCardCvvPanDTO("enc-cvv", "enc-pan", "sca") as T, 200, emptyMap()))
        }
    }

    private val repository = CardCvvPanRepository(
        executor,
        CardTransactionsUrlProvider(object : CommonApiUrlProvider {
            override fun getCommonApiUrlBase() = CommonApiUrlBaseDTO(omniUrlBase = "https://omni.test")
        }),
        Retrofit.Builder().baseUrl("https://omni.test/").addConverterFactory(GsonConverterFactory.create()).build().create(OmniCardsService::class.java),
        object : CardsCommonDecoder {
            // Output shape is tag(algorithm):data, for example CVV(RSA):enc-cvv, so a wrong tag or
            // a dropped algorithm shows up in the assertions.
            override fun decryptField(data: String?, algorithm: AlgorithmNamed?, tag: String) =
                "$tag(${algorithm?.algorithmName}):$data"
        },
    )

    @Test
    fun fetchedCvvAndPanComeBackDecryptedWithTheSentAlgorithm() {
        val algorithm = object : AlgorithmNamed { override val algorithmName = "RSA" }

        val result = repository.fetchCvvPan("123", otp = "1111", algorithm = algorithm)

        // The card id sits between the channel cards path and cvv_card_number.
        assertEquals("https://omni.test/channel_cards/123/cvv_card_number", sentUrl)
        assertEquals("RSA", sentAlgorithm)
        val dto = (result as Result2.Success).data
        assertEquals("CVV(RSA):enc-cvv", dto.cvv)
        assertEquals("PAN(RSA):enc-pan", dto.number)
        // scaId comes back as sent; it does not pass through the decoder.
        assertEquals("sca", dto.scaId)
    }
}
