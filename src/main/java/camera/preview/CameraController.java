/*
 * Base class for a camera back end. Subclasses supply the abstract preview, capture, flash, zoom,
 * facing, face-detection and aspect-ratio operations, and they keep the CameraListener and
 * PreviewSurface given at construction. Face-detection status is published on a BehaviorSubject,
 * and the preview view comes from the PreviewSurface.
 */
package camera.preview;

import android.media.Image;
import android.view.View;

import com.zennotor.vcc.android.activities.mivoza.FaceDetectedStatus;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Set;

public abstract class CameraController {
    /**
     * Holds the CameraListener given to the constructor, not an AspectRatio.
     */
    protected final CameraListener aspectRatio;
    /**
     * A BehaviorSubject hands each new subscriber the latest status, so late observers still see
     * the current face-detection state.
     */
    protected final BehaviorSubject<FaceDetectedStatus> faceStatus = BehaviorSubject.create();
    protected final PreviewSurface preview;

    public interface CameraListener {
        void onCameraClosed();

        void onCameraOpened(boolean usingFaceDetection);

        void onPictureTaken(byte[] bArr);

        void onPreviewFrame(Image image);
    }

    public abstract AspectRatio getAspectRatio();

    public abstract boolean isTakingPicture();

    public abstract String getCameraId();

    public abstract Set<AspectRatio> getSupportedAspectRatios();

    public abstract boolean hasFlash();

    public abstract boolean isAspectRatioSupported(AspectRatio aspectRatio);

    public abstract boolean isRunning();

    public abstract void setFacing(int i);

    public abstract void setFlashMode(int i);

    public abstract void setZoom(int i);

    public abstract void startPreview();

    public abstract void takePicture();

    public abstract int getOrientation();

    public abstract int getMaxZoom();

    public View getPreviewView() {
        return this.preview.getPreviewView();
    }

    public abstract void setFaceDetection(boolean enabled);

    public CameraController(CameraListener cameraListener, PreviewSurface previewSurface) {
        this.aspectRatio = cameraListener;
        this.preview = previewSurface;
    }

    public BehaviorSubject<FaceDetectedStatus> getFaceStatus() {
        return this.faceStatus;
    }
}
