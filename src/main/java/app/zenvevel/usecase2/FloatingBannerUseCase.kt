/*
 * Reads the stored pull-offer dialog action from the repository and wraps it as a
 * FloatingBannerAction. The request value is ignored. The use case returns ok with the converted
 * action when stored data exists and an error output otherwise.
 */
package app.zenvevel.usecase2

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.repository.AppRepository

import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.domain.domain_objects.pull_offers.FloatingBannerAction

class FloatingBannerUseCase(
    private var appRepository: AppRepository
) : UseCase2<Void?, FloatingBannerUseCase.OkOutput, FloatingBannerUseCase.FloatingBannerError>() {
    override fun executeUseCase(requestValues: Void?): UseCaseResponse<OkOutput, FloatingBannerError> {
        val data = appRepository
            .loadLegacyValue(
                Action::class.java,
                GenericStorageType.SELECTED_PULL_OFFER_DIALOG_ACTION
            ).responseData
        // A null responseData for the SELECTED_PULL_OFFER_DIALOG_ACTION key becomes a
        // FloatingBannerError instead of an exception.
        return if(data != null) {
            UseCaseResponse.ok(OkOutput(
                FloatingBannerAction.create(data.actionDTO))
            )
        } else {
            UseCaseResponse.error(FloatingBannerError("caso raro"))
        }
    }

    data class OkOutput(val action: FloatingBannerAction)
    class FloatingBannerError(errorDesc: String) : StringErrorOutput(errorDesc)
}
