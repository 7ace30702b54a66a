/*
 * Reads and accepts autopay agreements through AgreementsService and returns Result2 values whose
 * failures have already been turned into ServiceError by ErrorParser. Reading the accepted
 * agreements and posting an acceptance both use the getUserHistory address. Agreement definitions
 * come from getSecuritySettings and are always requested for the fixed AUTOPAY category in the
 * language the caller passes.
 */
package app.valsarex

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptValsarexAgreementsDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptedAutopayAgreementDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AgreementDefinitionResponseDTO
import com.squareup.anvil.annotations.ContributesBinding
import error.mapping.ErrorParser
import error.mapping.ServiceError
import javax.inject.Singleton

/**
 * All three calls share one shape: resolve the URL, execute the call, map any failure through
 * valsarexErrorMapper, and unwrap optData on success.
 */
@Singleton
@ContributesBinding(scope = Singleton::class)
class ValsarexAgreementsRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val agreementsService: AgreementsService,
    private val webServicesUrlProvider: BankingGateway,
    private val valsarexErrorMapper: ErrorParser,
) : ValsarexAgreementsRepository {
    /**
     * Sent as the category query parameter of every definitions request; callers cannot ask for
     * another category.
     */
    companion object {
        const val CATEGORY = "AUTOPAY"
    }

    override fun getAcceptedAutopayAgreements(): Result2<List<AcceptedAutopayAgreementDTO>, ServiceError> {
        val url = webServicesUrlProvider.getUserHistory()
        return when (val result = sanServices.execute(agreementsService.fetchAcceptedAutopayAgreements(url))) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    /**
     * language goes unchanged into the languages query parameter, together with CATEGORY.
     */
    override fun getAgreementDefinitions(language: String): Result2<List<AgreementDefinitionResponseDTO>, ServiceError> {
        val url = webServicesUrlProvider.getSecuritySettings()
        return when (val result = sanServices.execute(agreementsService.fetchAgreementDefinitions(url, CATEGORY, language))) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    /**
     * Returns only the status field of the response. A Success can therefore still carry false,
     * which is different from a Failure.
     */
    override fun acceptAgreements(request: AcceptValsarexAgreementsDTO): Result2<Boolean, ServiceError> {
        val url = webServicesUrlProvider.getUserHistory()
        return when (val result = sanServices.execute(
            agreementsService.sendAcceptValsarexAgreements(url, request)
        )) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData.status)
        }
    }
}
