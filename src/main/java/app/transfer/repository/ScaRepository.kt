/*
 * SCA scenario operations: request from a confirmation request, confirm from a transfer request,
 * cancel, status lookup and bank details validation. Each returns Result2 with a ProcessError.
 */
package app.transfer.repository

import app.core.result.Result2 as Result
import app.flow.ProcessError
import app.markers2.BankDetailsRequest
import app.markers2.ConfirmationRequest
import app.markers2.MarkerAlpha
import app.markers2.MarkerDelta
import app.markers2.TransferRequest
import app.sendmoney.model.BankDetailsModel
import app.transfer.model.SpecialPricesInfo
import com.calnono.one.domain.model.sca.ScaScenarioModel

interface ScaRepository {

    fun requestScaScenario(request: ConfirmationRequest): Result<ScaScenarioModel, ProcessError>

    fun confirmScaScenario(request: TransferRequest): Result<ScaScenarioModel, ProcessError>

    fun cancelScaScenario(request: MarkerDelta): Result<ScaScenarioModel, ProcessError> {
        TODO("Not implemented yet")
    }

    /**
     * Takes a MarkerAlpha and returns SpecialPricesInfo, matching
     * GartaZaRepository.checkSignatureStatus.
     */
    fun getPrideTraStatus(
        request: MarkerAlpha
    ): Result<SpecialPricesInfo, ProcessError>

    fun getBankDetailsValidation(bankDetailsRequest: BankDetailsRequest): Result<BankDetailsModel, ProcessError>
}
