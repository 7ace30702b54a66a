/*
 * Declares BLIK alias and SCA operations as synchronous calls. Each returns a Result2 that pairs a
 * success model with an error type specific to that operation. The two Boolean queries return
 * plain values with no error channel.
 */
package app.blik.domain

import app.domain.blik.BlikBtsCodeModel
import app.domain.blik.BlikBtsError
import app.domain.blik.BlikBtsResult
import app.domain.blik.BlikLimitError
import app.domain.blik.BtsMobileAccountModel
import app.domain.blik.TransactionCommonModel
import app.domain.blik.TransactionCommonRequestModel
import app.domain.blik.TransactionsPendingModel
import app.core.result.Result2
import blik2.CancelState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import java.math.BigDecimal

interface DordeVanRepository {

    fun isEnabled(): Boolean

    fun isRegistered(): Boolean

    fun getAliasList(): Result2<List<BtsMobileAccountModel>, CancelState>

    fun getScenarioStatus(): Result2<BlikBtsCodeModel, BlikBtsResult>

    fun registerAlias(request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError>

    /**
     * Takes the same request type and returns the same result type as registerAlias, with an extra
     * dataToSign string passed alongside.
     */
    fun signAndRegisterAlias(dataToSign: String, request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError>

    fun createScaScenario(amount: BigDecimal, challenge: String): Result2<ScaScenarioModel, BlikBtsError>

    fun getChallengeStatus(): Result2<TransactionsPendingModel, BlikBtsError>

    fun unregisterAlias(request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError>
}
