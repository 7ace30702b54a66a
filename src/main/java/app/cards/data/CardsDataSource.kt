/*
 * Declares the card operations offered to the rest of the app: listing cards, fetching details and
 * history, blocking or unblocking a card by virtual PAN, and downloading a receipt PDF. Every
 * method returns a Result2 whose failure side is a PolandError, so callers branch on Success or
 * Failure.
 */
package app.cards.data

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.cards.dto.request.CardDetailsRequest
import com.calnono.one.pl.data.remote.cards.dto.request.CardHistorySearchRequest
import com.calnono.one.pl.data.remote.cards.dto.request.MainCreditCardHistorySearchRequest
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO

interface CardsDataSource {

    /**
     * Success carries Unit, so callers learn only whether the request went through.
     */
    fun unblockCard(virtualPan: String): Result2<Unit, PolandError>

    fun getReceiptPdf(receiptId: String, language: String): Result2<ByteArray, PolandError>

    fun getCards(): Result2<List<PolandCardDTO>, PolandError>

    fun getMainCreditCardHistory(cardHistorySearchRequest: MainCreditCardHistorySearchRequest): Result2<PolandCardHistorySearchListDTO, PolandError>

    fun blockCard(virtualPan: String, reason: String): Result2<Unit, PolandError>

    fun getCardHistory(cardHistorySearchRequest: CardHistorySearchRequest): Result2<PolandCardHistorySearchListDTO, PolandError>

    fun getCardDetails(cardDetailsRequest: CardDetailsRequest): Result2<PolandCardDTO, PolandError>
}
