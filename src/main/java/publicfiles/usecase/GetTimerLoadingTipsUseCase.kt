/*
 * Reads the timerLoadingTips entry from the app config and returns it as an Int. It never returns
 * an error; any missing or unparsable value falls back to 0.
 */
package publicfiles.usecase

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl

private const val ID_TIMER_LOADING_TIPS = "timerLoadingTips"

class GetTimerLoadingTipsUseCase(private val appConfigRepository: AppConfigRepositoryImpl) :
    UseCase2<Void?, GetTimerLoadingTipsUseCase.OkOutput, StringErrorOutput>() {

    data class OkOutput(val timerLoadingTips: Int)

    override fun executeUseCase(requestValues: Void?): UseCaseResponse<OkOutput, StringErrorOutput> {
        /**
         * Default result used whenever the key is absent or parsing fails.
         */
        var timerLoadingTips = 0
        /**
         * For example, "5" gives 5, while "abc" or "" makes toInt throw, the assignment is skipped
         * and 0 is returned. A null value from getString skips the let block and also gives 0.
         */
        try {
            appConfigRepository.getString(ID_TIMER_LOADING_TIPS)?.let {
                timerLoadingTips = it.toInt()
            }
        } catch (e: Exception) {
            //nothing to do
        }
        return UseCaseResponse.ok(OkOutput(timerLoadingTips))
    }
}
