/*
 * Asks the remote send-money API whether a payee is trusted, and is bound in the app scope as the
 * RequestDataPort. request converts the PayeeTrustModel into a trust-check request, sends it
 * synchronously and turns the API result into a boolean or a SealedOption failure.
 */
package com.calnono.one.pl.data.feature.sendmoney

import injection.config.AppScope as b_2
import app.core.result.Result2
import app.poland.session.PolandSessionState
import app.port.RequestDataPort
import app.sendmoney.api.SendMoneyApi
import app.standingorder.toTrustCheckRequest
import app.transfers2.PayeeTrustModel
import app.transfers2.SealedOption
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@b_2
@ContributesBinding(b_2::class)
class SendMoneyTrustCheckRepository @Inject constructor(
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val sessionLocalDataSource: PolandSessionState
) : RequestDataPort {

    override fun request(requestData: PayeeTrustModel): Result2<Boolean, SealedOption> {
        val result = sendMoneyRemoteDataSource.checkTrust(
            requestData.toTrustCheckRequest()
        )

        // A success returns only the response's trustedExpired flag; any failure becomes
        // SealedOption.EmptyOption, so the cause of the API error is not passed to the caller.
        return when (result) {
            is Result2.Success -> Result2.Success(result.data.trustedExpired)
            is Result2.Failure -> Result2.Failure(SealedOption.EmptyOption)
        }
    }

    companion object
}
