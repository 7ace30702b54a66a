/*
 * Keeps only images whose capture result passes three state checks. offerIfConverged unwraps the
 * image's metadata with f0() and runs isConverged. A passing image is released into the bounded
 * pool inherited from ObjectPool, where a full pool evicts its oldest entry to the listener. A
 * failing image goes straight to the same eviction listener, so the listener receives both kinds
 * and cannot tell them apart.
 */
package camera.capture;

import imaging.FrameMetadata;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureResults;
import androidx.camera.core.ImageProxy;

public final class ConvergedResultPool extends ObjectPool<ImageProxy> {

    public ConvergedResultPool(int capacity, EvictionListener<ImageProxy> evictionListener) {
        super(capacity, evictionListener);
    }

    /**
     * The checks run in order and stop at the first failure. d() must equal LOCKED_FOCUSED or
     * PASSIVE_FOCUSED, then f() must equal AeState.CONVERGED, then e() must equal
     * AwbState.CONVERGED.
     */
    private boolean isConverged(FrameMetadata captureResult) {
        CameraCaptureResult cameraCaptureResult = CameraCaptureResults.retrieveCameraCaptureResult(captureResult);
        boolean afConverged = cameraCaptureResult.d() == CameraCaptureMetaData$AfState.LOCKED_FOCUSED
                || cameraCaptureResult.d() == CameraCaptureMetaData$AfState.PASSIVE_FOCUSED;
        if (!afConverged) {
            return false;
        }

        boolean aeConverged = cameraCaptureResult.f() == CameraCaptureMetaData$AeState.CONVERGED;
        if (!aeConverged) {
            return false;
        }

        boolean awbConverged = cameraCaptureResult.e() == CameraCaptureMetaData$AwbState.CONVERGED;
        if (!awbConverged) {
            return false;
        }

        return true;
    }

    public void offerIfConverged(ImageProxy model) {
        if (isConverged(model.f0())) {
            super.release(model);
        } else {
            evictionListener.onEvicted(model);
        }
    }
}
