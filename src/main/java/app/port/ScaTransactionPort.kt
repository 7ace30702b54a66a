/*
 * Exposes an account number and a scenario result as properties, plus submit and authorize.
 * Submit's Result2 carries only Unit as first type, while authorize returns a ScaScenarioModel.
 * Each of the three Result2 members uses a different BelsaFen type as second type.
 */
package app.port

import kotlin.Unit as u_2
import elrara.CharityMobileAuthorizationDataModel
import elrara.BelsaFenAction
import elrara.BelsaFenInitModel
import elrara.BelsaFenResult
import elrara.BelsaFenStep
import elrara.BelsaFenTransactionModel
import app.core.result.Result2
import com.calnono.one.domain.model.sca.ScaScenarioModel

interface ScaTransactionPort {

    val accountNumber: String

    val scaScenarioResult: Result2<BelsaFenInitModel, BelsaFenResult>

    fun submit(transaction: BelsaFenTransactionModel): Result2<u_2, BelsaFenStep>

    fun authorize(
        request: CharityMobileAuthorizationDataModel
    ): Result2<ScaScenarioModel, BelsaFenAction>

}
