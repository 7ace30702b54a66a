/*
 * Reloads the search keywords. It reads the public files environment config, takes the current
 * language from the app repository, asks the keywords repository to load for that URL and
 * language, and then reports success.
 */
package es.landatec.apps.domain.use_cases.global_search

import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.searchkeywords.SearchKeywordsRepository
import app.environment.ConfigSource
import app.repository.AppRepository

class SearchKeywordsUpdateUseCase(
    private val appRepository: AppRepository,
    private val searchKeywordsRepository: SearchKeywordsRepository,
    private val publicFilesEnvironmentsRepository: ConfigSource
) : UseCase2<Void, Void, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Void?): UseCaseResponse<Void, StringErrorOutput> {
        val environments = publicFilesEnvironmentsRepository.getConfig()
        // The response data is cast to String unchecked, so a null or non-String value throws
        // here.
        val responseData = appRepository.loadLanguage().responseData as String
        searchKeywordsRepository.loadWithLanguage(environments.url, responseData)
        return UseCaseResponse.ok()
    }
}
