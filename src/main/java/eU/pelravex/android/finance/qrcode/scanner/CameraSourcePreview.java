/*
 * A ViewGroup that holds one SurfaceView and shows a Mobile Vision CameraSource preview on it.
 * Starting the camera is deferred: start() records a request, and the camera starts only once a
 * request is pending and the surface exists. This check runs from start(), from surfaceCreated and
 * from every onLayout pass. onLayout sizes the surface to the camera preview's aspect ratio and
 * centres it in the view.
 */
package eu.pelravex.android.finance.qrcode.scanner;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.RequiresPermission;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Preview QR-code scanner camera view.
 * 
 * @see QrCodeScannerFragment
 * @see CameraSource
 */
public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = CameraSourcePreview.class.getSimpleName();

    private Context context;
    private SurfaceView surfaceView;
    /**
     * Set by start() and cleared only after cameraSource.start returns, so a request made before
     * the surface exists is honoured later.
     */
    private boolean startRequested = false;
    /**
     * Follows the SurfaceHolder callbacks; the camera can only start against a live holder.
     */
    private boolean surfaceAvailable = false;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context = context;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolderCallback());
        addView(surfaceView);
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    public void start(CameraSource cameraSource) throws IOException, SecurityException {
        // A null source stops any running camera before the field is overwritten, and no start is
        // requested.
        if (cameraSource == null) {
            stop();
        }

        this.cameraSource = cameraSource;

        if (this.cameraSource != null) {
            startRequested = true;
            // If the surface is not created yet, this does nothing and the pending request is
            // picked up by surfaceCreated or onLayout.
            startIfReady();
        }
    }

    /**
     * Stops the camera.
     */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * Releases the camera source.
     */
    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private void startIfReady() throws IOException, SecurityException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            // If start throws, this line is skipped, so the request stays pending and later layout
            // passes retry it.
            startRequested = false;
        }
    }

    class SurfaceHolderCallback implements SurfaceHolder.Callback {
        private SurfaceHolderCallback() {
        }

        @Override
        @RequiresPermission(Manifest.permission.CAMERA)
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            tryStartIfReady();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // This only blocks future starts; a camera that is already running is not stopped
            // here.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    @RequiresPermission(Manifest.permission.CAMERA)
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            int width = right - left;
            int height = bottom - top;

            int previewWidth = width;
            int previewHeight = height;

            // Use the camera preview size when it is known.
            if (cameraSource != null) {
                Size previewSize = cameraSource.getPreviewSize();
                if (previewSize != null) {
                    if (width < height) {
                        // For a portrait-shaped view the width and height are swapped
                        previewWidth = previewSize.getHeight();
                        previewHeight = previewSize.getWidth();
                    } else {
                        previewWidth = previewSize.getWidth();
                        previewHeight = previewSize.getHeight();
                    }
                }
            }

            // Compute the new preview size based on the container's size, maintaining the
            // same aspect ratio as the desired preview size.
            if (width * previewHeight < height * previewWidth) {
                int layoutWidth = previewWidth * height / previewHeight;
                getSurfaceView().layout((width - layoutWidth) / 2, 0, (layoutWidth + width) / 2, height);
            } else {
                // For a 1080x1920 view and a 720x1280 preview, the products are equal, so
                // layoutHeight = 1920 and the surface exactly fills the view.
                int layoutHeight = previewHeight * width / previewWidth;
                getSurfaceView().layout(0, (height - layoutHeight) / 2, width, (layoutHeight + height) / 2);
            }
        }

        // Runs on every layout pass, even when nothing changed, so a pending start gets retried.
        tryStartIfReady();
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private void tryStartIfReady() {
        // Exceptions are swallowed here, so startRequested stays set for the next attempt.
        try {
            startIfReady();
        } catch (SecurityException se) {
        } catch (IOException e) {
        }
    }

    private boolean isPortrait() {
        return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
