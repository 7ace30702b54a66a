/*
 * Reads a progress model from a NorteToSource and turns its done and undone step lists into domain
 * step types. It returns them in an ok response with the progress value unchanged. Each step is
 * first compared for equality with the core step constants. If none matches, it is checked by
 * track value against four legacy steps, and a step matching neither is dropped.
 */
package app.usecase.profile

import com.calnono.one.domain.model.norteto.CoreNorteToStepModel
import com.calnono.one.domain.model.norteto.NorteToProgressModel
import com.calnono.one.domain.model.norteto.NorteToStepModel
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

import es.landatec.apps.domain.domain_objects.types.NorteToStepDomainType
import es.landatec.apps.domain.domain_objects.types.LegacyNorteToStepModel

import app.norteto.progress.NorteToSource

class GetNorteToProgress(
    private val norteToRepository: NorteToSource,
) : UseCase<GetNorteToProgress.Input, GetNorteToProgress.Output, Any>() {

    data class Input(
        val locationPermissionGranted: Boolean
    )

    /**
     * done and undone hold only steps that mapped to a domain type, so either list can be shorter
     * than its source list in the model.
     */
    data class Output(
        val progress: Int,
        val done: List<NorteToStepDomainType>,
        val undone: List<NorteToStepDomainType>
    ) {
        override fun toString(): String =
            "OkOutput(progress=$progress, done=$done, undone=$undone)"
    }

    /**
     * Both lists go through the same mapStep and keep their source order. For example, a done list
     * of three steps with one unrecognised step yields two entries, while progress is passed
     * through as read.
     */
    override fun executeUseCase(requestValues: Input?): UseCaseResponse<Output, Any> {
        val model: NorteToProgressModel = norteToRepository.progress()
        val progress = model.progress

        val finished = model.done.mapNotNull {
            mapStep(it)
        }

        val rejected = model.undone.mapNotNull {
            mapStep(it)
        }

        return UseCaseResponse.ok(
            Output(
                progress = progress,
                done = finished,
                undone = rejected,
            ),
        )
    }

    /**
     * Branches are checked top to bottom using equals, so the first core constant equal to the
     * step wins. Only a step equal to none of the thirteen constants reaches the legacy lookup.
     */
    private fun mapStep(step: NorteToStepModel): NorteToStepDomainType? {
        return when {
            step == CoreNorteToStepModel.LANGUAGE -> NorteToStepDomainType.LANGUAGE
            step == CoreNorteToStepModel.PG_SELECTION -> NorteToStepDomainType.PG_SELECTION
            step == CoreNorteToStepModel.PG_CUSTOMIZATION -> NorteToStepDomainType.PG_CUSTOMIZATION
            step == CoreNorteToStepModel.PG_FREQUENT_DALVONIA -> NorteToStepDomainType.PG_FREQUENT_DALVONIA
            step == CoreNorteToStepModel.ADDRESS -> NorteToStepDomainType.ADDRESS
            step == CoreNorteToStepModel.EMAIL -> NorteToStepDomainType.EMAIL
            step == CoreNorteToStepModel.TELEPHONE -> NorteToStepDomainType.TELEPHONE
            step == CoreNorteToStepModel.ENROLLMENT -> NorteToStepDomainType.ENROLLMENT
            step == CoreNorteToStepModel.GPDR -> NorteToStepDomainType.GPDR
            step == CoreNorteToStepModel.LOCATION -> NorteToStepDomainType.LOCATION
            step == CoreNorteToStepModel.NOTIFICATIONS -> NorteToStepDomainType.NOTIFICATIONS
            step == CoreNorteToStepModel.ALIAS -> NorteToStepDomainType.ALIAS
            step == CoreNorteToStepModel.USER_IMAGE -> NorteToStepDomainType.USER_IMAGE
            else -> mapLegacyStep(step)
        }
    }

    // Legacy steps are matched by their track value
    private fun mapLegacyStep(step: NorteToStepModel): NorteToStepDomainType? {
        // A step whose track value equals BIZUM's maps to BIZUM even though it equals no core
        // constant. No match among the four gives null, which mapNotNull in executeUseCase then
        // drops.
        val trackValue = step.trackValue
        return when {
            trackValue == LegacyNorteToStepModel.BIZUM.trackValue -> NorteToStepDomainType.BIZUM
            trackValue == LegacyNorteToStepModel.SAN_KEY.trackValue -> NorteToStepDomainType.SAN_KEY
            trackValue == LegacyNorteToStepModel.TOUCH_ID.trackValue -> NorteToStepDomainType.TOUCH_ID
            trackValue == LegacyNorteToStepModel.OPERATIVE_USER.trackValue -> NorteToStepDomainType.OPERATIVE_USER
            else -> null
        }
    }
}
