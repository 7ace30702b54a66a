/*
 * Calls the business profile endpoints through MyBusinessService. Each method builds the URL from
 * ProfileUrlBuilder and turns the language into an accept-language value. It wraps the Retrofit
 * call in a RetrofitServiceRequest and runs it on ServicesExecutor. It then re-wraps the outcome
 * as a Result2 of the DTO type and passes the ErrorResponse through unchanged.
 */
package app.mybusiness.mapper

import app.core.result.Result2
import app.garvovan.GarvoVanService
import app.torladex.TorlaDexService
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicesExecutor
import app.profiles.ProfileUrlBuilder
import app.lanvilix.api.LanviLixApi
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.mybusiness.data.dto.MyBusinessPostProfileResponseDTO
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(
    scope = Singleton::class,
)
class MyBusinessRemoteDataSourceImpl
@Inject
constructor(
    private val servicesExecutor: ServicesExecutor,
    private val myBusinessCommonServicesUrlProvider: ProfileUrlBuilder,
    private val myBusinessService: MyBusinessService,
    private val garvoVanService: GarvoVanService,
    private val lanviLixService: LanviLixApi,
    private val torlaDexService: TorlaDexService,
) : MyBusinessRemoteDataSource {

    // Always yields a string for the header. A null language, a language with no appLanguage, or
    // an unmapped appLanguage all become "".
    private fun languageTagOrEmpty(language: Language?): String =
        language?.toAcceptLanguage() ?: ""

    // Maps the app language to the value sent in the accept-language header.
    private fun Language?.toAcceptLanguage(): String? =
        if (this != null && appLanguage != null) {
            // Two pairs of variants share a tag: SPANISH_PB gives "es-ES" like SPANISH, and
            // PORTUGUESE_PJ gives "pt-PT" like PORTUGUESE.
            when (appLanguage) {
                AppLanguage.SPANISH, AppLanguage.SPANISH_PB -> "es-ES"
                AppLanguage.ENGLISH -> "en-GB"
                AppLanguage.CATALA -> "cat-ES-CT"
                AppLanguage.GALEGO -> "glg-ES-GA"
                AppLanguage.EUSKERA -> "eus-ES-PV"
                AppLanguage.ITALIAN -> "it-IT"
                AppLanguage.FRENCH -> "fr-FR"
                AppLanguage.POLISH -> "pl-PL"
                AppLanguage.PORTUGUESE, AppLanguage.PORTUGUESE_PJ -> "pt-PT"
                AppLanguage.RUSSIAN -> "ru-RU"
                AppLanguage.UKRAINIAN -> "uk-UA"
                else -> ""
            }
        } else {
            // Null only when there is no language or no appLanguage. The else branch above returns
            // "" instead, and languageTagOrEmpty treats both cases alike.
            null
        }

    // Posts the profile to the profiles collection URL and keeps only the data field of the
    // successful response.
    override fun postProfile(
        currentLanguage: Language,
        onboardingConfiguration: MyBusinessProfileDTO
    ): Result2<MyBusinessPostProfileResponseDTO, ErrorResponse> =
        when (
            val result = servicesExecutor.execute(
                RetrofitServiceRequest(
                    myBusinessService.createProfile(
                        myBusinessCommonServicesUrlProvider.profilesUrl(),
                        languageTagOrEmpty(currentLanguage),
                        onboardingConfiguration
                    )
                )
            )
        ) {
            is Result2.Success -> Result2.Success(result.value.data)
            is Result2.Failure -> Result2.Failure(result.error)
        }

    // Reads the profile from profileUrl("MYBUSINESS"); MyBusinessCacheDelegateImpl calls this
    // method on a cache miss.
    override fun fetchProfile(
        currentLanguage: Language
    ): Result2<MyBusinessProfileDTO, ErrorResponse> =
        when (
            val result = this.servicesExecutor.execute(
                RetrofitServiceRequest(
                    myBusinessService.getProfile(
                        myBusinessCommonServicesUrlProvider.profileUrl("MYBUSINESS"),
                        languageTagOrEmpty(currentLanguage)
                    )
                )
            )
        ) {
            is Result2.Success -> Result2.Success(result.value.data)
            is Result2.Failure -> Result2.Failure(result.error)
        }

    // Puts the profile to the URL for its own typeCode, or for "MYBUSINESS" when typeCode is null,
    // which is the same URL fetchProfile reads. Any success body is dropped and Unit is returned.
    override fun submitProfile(
        currentLanguage: Language,
        onboardingConfiguration: MyBusinessProfileDTO
    ): Result2<Unit, ErrorResponse> =
        when (
            val result = this.servicesExecutor.execute(
                RetrofitServiceRequest(
                    myBusinessService.updateProfile(
                        myBusinessCommonServicesUrlProvider.profileUrl(
                            onboardingConfiguration.typeCode ?: "MYBUSINESS"
                        ),
                        languageTagOrEmpty(currentLanguage),
                        onboardingConfiguration
                    )
                )
            )
        ) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(result.error)
        }

    companion object {
        private const val lastDaysPeriod = "LAST_DAYS"
    }
}
