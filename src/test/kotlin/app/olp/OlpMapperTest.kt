/*
 * Checks OlpMapper.mapStep on both MivoZaEvent kinds: a perform-step event becomes the camera
 * model for its photo type or a close model, and a finished event becomes idle or completed by its
 * result.
 */
package app.olp

import app.olp.model.OLPCameraModel
import app.olp.model.OlpCloseModel
import app.olp.model.OlpCompletedModel
import app.olp.model.OlpIdleModel
import app.vallerel.events.MivoZaEvent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import com.zennotor.vcc.android.rest.FinishMivoZaProcessDTO
import com.zennotor.vcc.android.rest.MivoZaResult
import com.zennotor.vcc.android.rest.MivoZaStepType
import com.zennotor.vcc.android.rest.PerformMivoZaStepDTO
import org.junit.Assert.assertEquals
import org.junit.Test

class OlpMapperTest {

    /**
     * Both helpers build the DTO with its no-argument constructor and set only the step or the
     * result before wrapping it in its event.
     */
    private fun step(type: MivoZaStepType) = OlpMapper.mapStep(MivoZaEvent.PerformStepEvent(PerformMivoZaStepDTO().apply { step = type }))
    private fun finished(result: MivoZaResult) = OlpMapper.mapStep(MivoZaEvent.FinishedEvent(FinishMivoZaProcessDTO().apply { this.result = result }))

    @Test
    fun eachVerificationStepOpensItsCameraAndNoneClosesTheFlow() {
        assertEquals(OLPCameraModel(OLPTakePhotoType.OLP_TAKE_PHOTO_FACE), step(MivoZaStepType.FaceVerification))
        assertEquals(OLPCameraModel(OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_BACK), step(MivoZaStepType.IdentityBackVerification))
        assertEquals(OlpCloseModel, step(MivoZaStepType.None))
    }

    @Test
    fun aCanceledProcessReturnsToIdleAndOnlyAFinishedOneCompletes() {
        assertEquals(OlpIdleModel, finished(MivoZaResult.Canceled))
        assertEquals(OlpCompletedModel, finished(MivoZaResult.Finished))
    }
}
