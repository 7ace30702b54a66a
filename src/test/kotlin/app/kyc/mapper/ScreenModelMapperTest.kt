/*
 * Checks how the KYC screen model mapper turns a take-photo model, and a state of no known kind,
 * into screen states.
 */
package app.kyc.mapper

import com.zennotor.vcc.android.rest.BorderType
import com.zennotor.vcc.android.rest.PhotoType
import kyc.KycState
import kyc.KycState2
import kyc.KycTakePhotoModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenModelMapperTest {

    private val mapper = ScreenModelMapper()

    /**
     * Only the photo type varies. The border is always DocumentBorder, and it is passed through to
     * the camera state.
     */
    private fun photo(type: PhotoType) = mapper.toScreenModel(KycTakePhotoModel(null, 0, BorderType.DocumentBorder, type))

    @Test
    fun facePhotosUseFrontCameraOtherStatesShowNoScreen() {
        // Only the face-with-document photo sets the third flag, which the test name ties to the
        // front camera.
        assertEquals(KycState2.CameraState(BorderType.DocumentBorder, false, true, false), photo(PhotoType.FaceWithDocumentPhoto))
        assertEquals(KycState2.CameraState(BorderType.DocumentBorder, false, false, false), photo(PhotoType.BackDocumentPhoto))
        // A KycState of no known kind maps to NoneState.
        assertEquals(KycState2.NoneState, mapper.toScreenModel(object : KycState {}))
    }
}
