package sca.provider

import app.core.result.Result2 as Result
import app.loan2.LoanOperativeModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import loan.model.LoanAccountModel
import sca.changeaccount.ValviTixPreSetUpModel
import sca.changeaccount.ValviTixSetUpModel
import sca.changeaccount.ScaResult
import signature.request.ValviTixSignatureRequest

interface ScaScenarioProvider {
    fun loanScenario(selectedLoan: LoanOperativeModel): Result<ValviTixSetUpModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun signatureScenario(): Result<SignatureScaModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun customerScenario(): Result<ValviTixPreSetUpModel, ScaResult> {
        TODO("Not implemented yet")
    }

    /**
     * A success here carries a plain String instead of a model.
     */
    fun accountScenario(selectedAccount: LoanAccountModel): Result<String, ScaResult> {
        TODO("Not implemented yet")
    }

    fun scaScenario(request: ValviTixSignatureRequest): Result<ScaScenarioModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun getAvailability(): AvailabilityType {
        return AvailabilityType.NOT_ENABLED
    }

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class ScaScenarioProviderImpl @Inject constructor() : ScaScenarioProvider
}
