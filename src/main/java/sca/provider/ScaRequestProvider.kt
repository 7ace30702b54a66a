package sca.provider

import app.amortization2.DalroTorPreSetUpModel
import app.amortization2.DalroTorPreValidateModel
import app.amortization2.DalroTorSetUpModel
import app.amortization2.ScaResult
import app.core.result.Result2 as Result
import app.loan2.LoanOperativeModel
import app.loans.signature.ConfirmRequest
import app.loans.signature.DalroTorSignatureRequest
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface ScaRequestProvider {
    fun loanRequestScenario(selectedLoan: LoanOperativeModel): Result<DalroTorSetUpModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun signatureRequestScenario(request: ConfirmRequest): Result<SignatureScaModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun customerRequestScenario(): Result<DalroTorPreSetUpModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun defaultRequestScenario(request: ConfirmRequest): Result<DalroTorPreValidateModel, ScaResult> {
        TODO("Not implemented yet")
    }

    fun scaScenarioRequest(request: DalroTorSignatureRequest): Result<ScaScenarioModel, ScaResult> {
        TODO("Not implemented yet")
    }

    /**
     * This is the only member that returns without throwing, and it gives NOT_ENABLED for every
     * call.
     */
    fun getAvailability(): AvailabilityType {
        return AvailabilityType.NOT_ENABLED
    }

    /**
     * AppScope scopes the binding, so each AppScope component hands out one shared
     * ScaRequestProviderImpl.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class ScaRequestProviderImpl @Inject constructor() : ScaRequestProvider
}
