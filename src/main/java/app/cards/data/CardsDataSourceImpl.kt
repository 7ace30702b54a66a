/*
 * Implements the card data source over HTTP. Each method asks the BankingGateway for a target URL,
 * builds a Retrofit Call from CardsService, runs it through NetworkRequestExecutor.execute, and
 * maps the resulting Result2 into the interface's return type. Failures pass through with the
 * executor's PolandError. Successes unwrap optData from the executor's response.
 */
package app.cards.data

import javax.inject.Singleton
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.cards.dto.request.CardBlockRequest
import com.calnono.one.pl.data.remote.cards.dto.request.CardDetailsRequest
import com.calnono.one.pl.data.remote.cards.dto.request.CardHistorySearchRequest
import com.calnono.one.pl.data.remote.cards.dto.request.MainCreditCardHistorySearchRequest
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.squareup.anvil.annotations.ContributesBinding

/**
 * One instance is shared across the Singleton scope, and Anvil binds it there as the
 * CardsDataSource implementation.
 */
@Singleton
@ContributesBinding(Singleton::class)
class CardsDataSourceImpl (
    private val sanServices: NetworkRequestExecutor,
    private val cardsService: CardsService,
    private val cardsShortTimeoutService: CardsShortTimeoutService,
    private val urlProvider: BankingGateway,
) : CardsDataSource {

    /**
     * The gateway builds the URL from the virtual PAN, so the card to unblock is identified only
     * by that URL, and the PUT carries no body.
     */
    override fun unblockCard(virtualPan: String): Result2<Unit, PolandError> {
        val url = urlProvider.getVirtualPanDetail(virtualPan)
        return when (val result = sanServices.execute(cardsService.unblockCard(url))) {
            is Result2.Success -> {
                // The body is read but discarded. Any successful response becomes Success(Unit),
                // whatever it contains.
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }

    /**
     * The language string is sent as the Accept-Language header, and the success branch returns
     * the whole PDF as a byte array.
     */
    override fun getReceiptPdf(receiptId: String, language: String): Result2<ByteArray, PolandError> {
        val url = urlProvider.getReceiptDetail(receiptId)
        return when (val result = sanServices.execute(cardsService.getReceiptPdf(url, language))) {
            is Result2.Success -> {
                // bytes() reads the entire response into memory and closes the body. Because of
                // the !!, a success without a body throws instead of returning a Failure.
                Result2.Success(result.data.optData!!.bytes())
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }.let { response ->
            when (response) {
                is Result2.Success -> {
                    Result2.Success(response.data)
                }
                is Result2.Failure -> {
                    // Copy the error into a fresh PolandError instance
                    val error = response.error
                    Result2.Failure(PolandError(error.description, error.statusCode, error.headers))
                }
            }
        }
    }

    /**
     * Returns the decoded card list unchanged, with no filtering or sorting. The same non-null
     * body rule as in getReceiptPdf applies.
     */
    override fun getCards(): Result2<List<PolandCardDTO>, PolandError> {
        val url = urlProvider.getSettingList()
        return when (val result = sanServices.execute(cardsService.getCards(url))) {
            is Result2.Success -> {
                Result2.Success(result.data.optData!!)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }

    /**
     * Posts the search request as the request body to the URL from getDepositRates(), and returns
     * the decoded history page unchanged.
     */
    override fun getMainCreditCardHistory(cardHistorySearchRequest: MainCreditCardHistorySearchRequest): Result2<PolandCardHistorySearchListDTO, PolandError> {
        val url = urlProvider.getDepositRates()
        return when (val result = sanServices.execute(
            cardsService.postMainCreditCardHistory(
                url,
                cardHistorySearchRequest,
            )
        )) {
            is Result2.Success -> {
                Result2.Success(result.data.optData!!)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }

    /**
     * The reason is wrapped in a CardBlockRequest body for the PUT. As in unblockCard, the
     * response body is ignored and success becomes Unit.
     */
    override fun blockCard(virtualPan: String, reason: String): Result2<Unit, PolandError> {
        val url = urlProvider.getVirtualCardDetail(virtualPan)
        return when (val result = sanServices.execute(
            cardsService.blockCard(
                url,
                CardBlockRequest(
                    reason
                )
            )
        )) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }

    /**
     * Follows the same shape as getMainCreditCardHistory, but takes a CardHistorySearchRequest and
     * uses the URL from getZipList().
     */
    override fun getCardHistory(cardHistorySearchRequest: CardHistorySearchRequest): Result2<PolandCardHistorySearchListDTO, PolandError> {
        val url = urlProvider.getZipList()
        return when (val result = sanServices.execute(
            cardsService.postCardHistory(
                url,
                cardHistorySearchRequest
            )
        )) {
            is Result2.Success -> {
                Result2.Success(result.data.optData!!)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }

    override fun getCardDetails(cardDetailsRequest: CardDetailsRequest): Result2<PolandCardDTO, PolandError> {
        // All four request fields go into the URL that the gateway builds, because the details
        // call is a GET with no body.
        val url = urlProvider.getCardAccountDetails(
            virtualPan = cardDetailsRequest.virtualPan,
            checkMultiCurrency = cardDetailsRequest.checkMultiCurrency,
            includeLimits = cardDetailsRequest.includeLimits,
            includeCreditAccountDetails = cardDetailsRequest.includeCreditAccountDetails,
        )
        return when (val result = sanServices.execute(cardsService.getCardDetails(url))) {
            is Result2.Success -> {
                Result2.Success(result.data.optData!!)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }
}
