/*
 * Fetches Google Pay card information for a virtual card number, wallet, device and wallet
 * provider, and unwraps the network response into a plain card info result.
 */
package googlepay

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoDto

class GooglePayRepository constructor (
        private val sanServices: NetworkRequestExecutor,
        private  val urlProvider: BankingGateway,
        private val googlePayService: GooglePayService,
) {

   /**
    * On success, the result is the card info taken from the response's optData. On failure, the
    * executor's PolandError is carried through unchanged.
    */
   fun fetchCardInfo(
        vpan: String,
        walletId: String,
        deviceId: String,
        walletProvider: String
    ): Result2<GooglePayCardInfoDto, PolandError> {
        // The endpoint URL comes from the gateway's getStandingOrderStatus(), and the request
        // runs through the shared executor.
        return when (val source = sanServices.execute(
              googlePayService.fetchCardInfo(
                  urlProvider.getStandingOrderStatus(), vpan, walletId, deviceId, walletProvider
              )
        )) {
            is Result2.Success -> {
                Result2.Success(source.data.optData!!)
            }
            is Result2.Failure -> {
                Result2.Failure(source.error)
            }
        }
    }
}
