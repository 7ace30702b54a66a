// Stand-in for Google Mobile Vision's CameraSource (play-services-vision), which no registry serves: only the
// members the QR scanner's preview (CameraSourcePreview) calls. It runs the device's back camera through
// android.hardware.Camera: start previews into the given holder, stop ends the preview and frees the camera,
// release stops it for good. No frames go to a detector here.
package com.google.android.gms.vision;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSource {

    private Camera camera;
    private Size previewSize;

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = new Size(size.width, size.height);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        }
        return this;
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
    }

    public Size getPreviewSize() {
        return previewSize;
    }
}
