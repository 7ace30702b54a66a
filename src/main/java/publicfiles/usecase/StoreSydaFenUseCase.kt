/*
 * Loads the language response from AppRepository, then asks SydaFenDataSource to load its data
 * using the configured URL together with that response. It succeeds only if the loaded list is
 * non-empty. The loaded data stays in the data source, where GetSydaFenUseCase reads it later, so
 * this must run first for that use case to return products.
 */
package publicfiles.usecase

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.environment.ConfigSource
import app.repository.AppRepository
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import es.landatec.apps.domain.error_types.PublicFilesErrorType
import sydafen.SydaFenDataSource

class StoreSydaFenUseCase(
    private val appRepository: AppRepository,
    private val sydaFenRepository: SydaFenDataSource,
    private val publicFilesEnvironmentsRepository: ConfigSource
) : UseCase2<Void, Void, StoreSydaFenUseCase.StoreSydaFenErrorOutput>() {

    override fun executeUseCase(requestValues: Void?): UseCaseResponse<Void, StoreSydaFenErrorOutput> {
        // Requires responseData to be a non-null String; the cast throws otherwise.
        val responseData = appRepository.loadLanguage().responseData as String
        // Despite the variable name, the value passed as the first loadWithLanguage argument is
        // the config's url.
        val currentLanguage =
            publicFilesEnvironmentsRepository.getConfig()
                .url

        sydaFenRepository.loadWithLanguage(currentLanguage, responseData)

        // Only a non-null, non-empty list returns ok. A null data object, a null list or an empty
        // list all reach the EMPTY_RESPONSE error below.
        sydaFenRepository.data?.sydaFen?.isNotEmpty()?.let {
            if (it) {
                return UseCaseResponse.ok()
            }
        }

        return UseCaseResponse.error(
            StoreSydaFenErrorOutput(PublicFilesErrorType.EMPTY_RESPONSE)
        )
    }

    /**
     * Carries the PublicFilesErrorType for callers and passes null as the base StringErrorOutput
     * value.
     */
    class StoreSydaFenErrorOutput(val errorType: PublicFilesErrorType) : StringErrorOutput(null)
}
