package app.valsarex.data

import injection.config.AppScope as b_2
import app.agreement.AcceptValsarexAgreementsAction
import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import app.agreement.ValsarexAgreement
import app.agreement.Outcome
import app.core.result.Result2
import app.core.result.map
import app.core.result.mapError
import app.locale2.LanguageStore
import app.mapper2.toDomainError
import app.valsarex.ValsarexAgreementsRepository
import com.calnono.one.domain.common.locale.AppLanguage
import com.squareup.anvil.annotations.ContributesBinding
import valsarex.repository.ValsarexRepository

@b_2
@ContributesBinding(scope = b_2::class)
class ValsarexAgreementsRepositoryImpl(
    private val valsarexAgreementsDataSource: ValsarexAgreementsRepository,
    private val languageRepository: LanguageStore
) : ValsarexRepository {
    /**
     * Keeps only agreements that are both approved and revocable, so an approved one with
     * revocable false is dropped; an empty success stays an empty list.
     */
    override fun getPaymentMethods(): Result2<List<AutopayAgreement>, Outcome> {
        return valsarexAgreementsDataSource.getAcceptedAutopayAgreements()
            .map {
                it.filter { dto ->
                    dto.approved && dto.revocable
                }.map { dto ->
                    dto.toAcceptedAutopayAgreement()
                }
            }
            .mapError { toDomainError(it) }
    }

    /**
     * The action goes out as a DTO list, and on success the data source's Boolean comes back
     * unchanged.
     */
    override fun acceptValsarexAgreements(
        acceptValsarexAgreementsAction: AcceptValsarexAgreementsAction
    ): Result2<Boolean, Outcome> {
        return valsarexAgreementsDataSource.acceptAgreements(
            acceptValsarexAgreementsAction.toAcceptValsarexAgreementsDTO()
        )
            .map { it }
            .mapError { toDomainError(it) }
    }

    override fun getCards(): Result2<List<ValsarexAgreement>, Outcome> {
        // Definitions are requested in the current app language, or in Polish when no app language
        // is set. The AUTOPAY match below is an exact, case-sensitive string comparison.
        return valsarexAgreementsDataSource
            .getAgreementDefinitions(
                languageRepository.appLanguage?.language ?: AppLanguage.POLISH.language
            )
            .map {
                // Only AUTOPAY definitions are kept. Each is flattened into one ValsarexAgreement
                // per content entry, and every entry carries its parent's mandatory flag. For
                // example, one definition with three contents yields three agreements.
                it.filter { dto -> dto.category == "AUTOPAY" }
                    .flatMap { valsarexAgreementDTO ->
                        valsarexAgreementDTO.contents.map { valsarexAgreementDTO2 ->
                            valsarexAgreementDTO2.toAgreement(
                                valsarexAgreementDTO.mandatory
                            )
                        }
                    }
            }
            .mapError { toDomainError(it) }
    }
}
