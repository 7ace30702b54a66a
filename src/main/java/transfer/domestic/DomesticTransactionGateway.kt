/*
 * Contract for sending a signed domestic transaction with trusted-device parameters, returning the
 * response DTO or an ApiError.
 */
package transfer.domestic

import app.core.result.Result2
import app.errors4.ApiError
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.transaction.domestic.dto.DomesticTransactionResponseDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO

interface DomesticTransactionGateway {
    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun sendDomesticTransaction(
        parameters: String,
        deviceTime: String,
        appId: String,
        transactionData: SignedDomesticTransactionDTO
    ): Result2<DomesticTransactionResponseDTO, ApiError>
}
