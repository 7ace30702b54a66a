package app.usecase.profile

import app.norteto.progress.NorteToSource
import com.calnono.one.domain.model.norteto.CoreNorteToStepModel
import com.calnono.one.domain.model.norteto.NorteToProgressModel
import com.calnono.one.domain.model.norteto.NorteToStepModel
import com.calnono.one.domain.model.norteto.NorteToStepTypeModel
import es.landatec.apps.domain.domain_objects.types.LegacyNorteToStepModel
import es.landatec.apps.domain.domain_objects.types.NorteToStepDomainType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The digital profile's progress as the profile screen reads it (UseCaseFactory.createNotificationUseCase): core
 * steps keep their kind, the legacy ones are known by their track value (also when another step object carries it),
 * steps of no known kind are left out, the percentage is passed on as the source gives it.
 */
class GetNorteToProgressTest {

    private fun step(track: String) = object : NorteToStepModel {
        override val weight = 5
        override val trackValue = track
        override val type: NorteToStepTypeModel get() = error("not read")
    }

    @Test
    fun coreStepsKeepTheirKindLegacyOnesAreKnownByTrackValueOthersAreLeftOut() {
        val source = object : NorteToSource {
            override val isComplete = false
            override fun progress() = NorteToProgressModel(
                45,
                listOf(CoreNorteToStepModel.EMAIL, LegacyNorteToStepModel.BIZUM, step("touch_id"), step("unknown")),
                listOf(CoreNorteToStepModel.USER_IMAGE, step("santander_key"), LegacyNorteToStepModel.OPERATIVE_USER, step("email"))
            )
        }

        val output = GetNorteToProgress(source).setRequestValues(GetNorteToProgress.Input(true)).run().okResult

        assertEquals(45, output.progress)
        assertEquals(listOf(NorteToStepDomainType.EMAIL, NorteToStepDomainType.BIZUM, NorteToStepDomainType.TOUCH_ID), output.done)
        // a step that only carries a core step's track value is not that core step
        assertEquals(
            listOf(NorteToStepDomainType.USER_IMAGE, NorteToStepDomainType.SAN_KEY, NorteToStepDomainType.OPERATIVE_USER),
            output.undone
        )
    }
}
