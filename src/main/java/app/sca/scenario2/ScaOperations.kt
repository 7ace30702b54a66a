/*
 * Declares SCA operations as Result2-returning methods, each with a default body. The scenario
 * call and the OTP and signature variants share ScaScenarioModel as their result type. Every
 * method except the removal types its failures as CardsOperativeError.
 */
package app.sca.scenario2

import app.core.model.ConfirmationResult
import app.core.result.Result2
import app.standingorder.signature.StandingOrderValidateSignatureRequest as StandingOrderSignatureRequest
import cards.operativeerror.CardsOperativeError
import cards.operativeerror.RemoveStandingOrderModel
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel

interface ScaOperations {

    fun scenario(): Result2<ScaScenarioModel, CardsOperativeError> {
        TODO("Not implemented yet")
    }

    fun scaWithOtp(otp: OtpScaRequestModel): Result2<ScaScenarioModel, CardsOperativeError> {
        TODO("Not implemented yet")
    }

    fun scaWithSignature(signature: StandingOrderSignatureRequest): Result2<ScaScenarioModel,
            CardsOperativeError> {
        TODO("Not implemented yet")
    }

    fun confirm(): Result2<ConfirmationResult, CardsOperativeError> {
        TODO("Not implemented yet")
    }

    /**
     * Unlike the other methods, this one types its failures as CardsOperativeErrorType, so callers
     * handle a different error type here.
     */
    fun removeStandingOrder(): Result2<RemoveStandingOrderModel, CardsOperativeErrorType> {
        TODO("Not implemented yet")
    }

}
