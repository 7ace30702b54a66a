/*
 * Agreement operations the rest of the app depends on; ValsarexAgreementsRepositoryImpl implements
 * them over AgreementsService.
 */
package app.valsarex

import app.core.result.Result2
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptValsarexAgreementsDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptedAutopayAgreementDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AgreementDefinitionResponseDTO
import error.mapping.ServiceError

interface ValsarexAgreementsRepository {
    fun getAcceptedAutopayAgreements(): Result2<List<AcceptedAutopayAgreementDTO>, ServiceError>
    fun getAgreementDefinitions(language: String): Result2<List<AgreementDefinitionResponseDTO>, ServiceError>
    /**
     * The Boolean is the status the server reports for the acceptance; transport or server errors
     * come back as ServiceError instead.
     */
    fun acceptAgreements(request: AcceptValsarexAgreementsDTO): Result2<Boolean, ServiceError>
}
