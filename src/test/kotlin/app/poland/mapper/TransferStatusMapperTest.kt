package app.poland.mapper

import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.network.result.PolandError
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import transfer.TransferError

/**
 * A failed call's PolandError goes through PolandErrorMapper into ApiError and from there into the
 * transfer status; only the three named cases get their own status.
 */
class TransferStatusMapperTest {

    @Test
    fun mappedServerFailureIsGenericError() {
        val error = PolandErrorMapper().map(PolandError("""{"errorCode1":11}""", 510, Headers.headersOf()))

        assertEquals(ApiError.Generic(510, """{"errorCode1":11}"""), error)
        assertEquals(TransferError.GenericError, error.toStatus())
    }

    @Test
    fun namedCasesKeepTheirStatus() {
        assertEquals(TransferError.LimitExceeded, ApiError.LimitExceeded(510, null).toStatus())
        assertEquals(TransferError.RecipientBankAccountNotAllowed, ApiError.AccountNotAllowed(510, null).toStatus())
        assertEquals(TransferError.TransferNotSupportedByRecipientBank, ApiError.NotSupported(510, null).toStatus())
    }
}
