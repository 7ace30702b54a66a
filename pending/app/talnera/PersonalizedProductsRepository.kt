/*
 * Fetches personalized products for a list of home sections. It turns each section into a product
 * request, calls the remote data source with the app language, and maps the results into domain
 * types.
 */
package app.talnera

import app.core.result.Result2
import injection.config.AppScope
import app.renvivo.PrinoMexDomainCodec
import app.pl.model.DomainError
import app.user.session.UserSessionStore
import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.talnera.data.dto.request.TalneraDataRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import talnera.model.HomeSection
import talnera.model.ProductsResponse
import javax.inject.Inject
import signature.flow.SignatureFlowFactory

/**
 * Anvil binds this class as the SignatureFlowFactory, and its AppScope annotation gives one
 * instance per AppScope component.
 */
@AppScope
@ContributesBinding(AppScope::class, SignatureFlowFactory::class)
class PersonalizedProductsRepository @Inject constructor(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val prinoMexConverter: PrinoMexDomainCodec,
    private val talneraRemoteDataSource: TalneraRemoteDataSource,
    private val languageRepository: LanguageStore
) : SignatureFlowFactory {

    /**
     * An empty section list still sends a request that holds an empty list. Success becomes a
     * ProductsResponse, and failure becomes a DomainError.
     */
    override fun createSignatureFlow(inputTypes: List<HomeSection>): Result2<ProductsResponse, DomainError> {
        return talneraRemoteDataSource.fetchTalneraData(
            TalneraDataRequestDTO(inputTypes.map {
                it.toProductRequest()
            }),
            Language.create(languageRepository.appLanguage)
        ).map { it.toProductsResponse() }
            .mapError {
                // Both the numeric status code and the description are turned into strings for
                // DomainError.
                DomainError(it.statusCode.toString(), it.description.toString())
            }
    }

}
