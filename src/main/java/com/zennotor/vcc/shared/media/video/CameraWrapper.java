/*
 * Wraps one android.hardware.Camera, chosen by index, across its life. init releases any open
 * camera, opens it again under a lock, applies preview format, size and focus mode, then queues
 * five callback buffers. Either start overload points the preview at a TextureView or SurfaceView,
 * starts it and turns the display to match the screen; the SurfaceView overload can also pass each
 * preview frame to a callback, and releaseBuffer hands frames back to the queue. stop only halts
 * the preview, while close releases the camera. Most failures are logged and swallowed, so callers
 * check getCamera or isReleased.
 */
package com.zennotor.vcc.shared.media.video;

import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.helpers.CameraHelper;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;
import com.zennotor.vcc.android.logging.TraceLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.sync.NamedLock;
import app.sync.TimedLock;

import timber.log.Timber;

public class CameraWrapper {
    /**
     * Index passed to Camera.open and Camera.getCameraInfo; it is final, so one wrapper always
     * targets the same camera.
     */
    private final int cameraIndex;
    /**
     * Null until init opens it and again after releaseCamera; start throws VccSystemException
     * while it is null, and most other methods return early.
     */
    private Camera camera;
    /**
     * Last view given to either start overload; the no-argument setCameraDisplayOrientation reuses
     * it.
     */
    private View cameraPreviewView;
    /**
     * Lock taken by openCamera and releaseCamera so that opening and releasing run one at a time.
     */
    private NamedLock cameraSyncObject;
    /**
     * Set by either start overload; when true, a later start stops the running preview before
     * retargeting it, and stop calls stopPreview.
     */
    private boolean isPreviewStarted;
    /**
     * True after releaseCamera completes, false after a successful Camera.open; setReleased lets
     * callers overwrite it.
     */
    private boolean released;
    /**
     * Derives the preview rotation from the sensor's mounting angle and the screen rotation in
     * degrees. Front camera at 270 with screen at 0: (270 + 0) % 360 = 270, then (360 - 270) % 360
     * = 90, undoing the mirror. Back camera at 90 with screen at 0: (90 - 0 + 360) % 360 = 90;
     * adding 360 keeps the result non-negative when degrees exceeds the orientation. Does nothing
     * without a camera or view, and a failing setDisplayOrientation is only logged at debug level.
     */
    public void setCameraDisplayOrientation(View view) {
        if (camera != null && view != null) {
            final Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraIndex, info);
            DeviceInfoHelper.getScreenRotation(view.getContext());
            final int degrees = DeviceInfoHelper.getScreenRotationAsDegrees(view.getContext());
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }
            try {
                this.camera.setDisplayOrientation(result);
            } catch (RuntimeException e) {
                Timber.d(Arrays.toString(e.getStackTrace()));
            }
        }
    }

    /**
     * Points the preview at a TextureView. A running preview is stopped before the target changes.
     * A missing camera or a failed setPreviewTexture throws VccSystemException; a failed
     * startPreview is only logged, and the method still marks the preview started and applies
     * orientation.
     */
    public void start(TextureView texture) throws VccSystemException {
        String StartMessage = "[" + this.hashCode() + "] [AV] start, texture: %s, cameraIndex: %s, camera: %s, isPreviewStarted: %s";
        Timber.d(StartMessage, texture, this.cameraIndex, this.camera, this.isPreviewStarted);
        if (this.camera == null) {
            throw new VccSystemException("[AV] Camera not initialized yet");
        }
        if (this.isPreviewStarted) {
            this.camera.stopPreview();
        }
        try {
            // getSurfaceTexture returns null until the TextureView's surface is available, so this
            // is meant to run after that point.
            this.camera.setPreviewTexture(texture.getSurfaceTexture());
        } catch (IOException e) {
            throw new VccSystemException("[AV] Couldn't set preview display holder for camera", e);
        }
        try {
            // The view is stored before startPreview, so the no-argument orientation method can
            // use it even if starting fails.
            this.cameraPreviewView = texture;
            this.camera.startPreview();
        } catch (Exception e) {
            Timber.e(e, "[AV] start, exc");
        }
        this.isPreviewStarted = true;
        setCameraDisplayOrientation(texture);
    }

    /**
     * Re-applies orientation to the view from the last start call; does nothing before any start.
     */
    public void setCameraDisplayOrientation() {
        if(this.cameraPreviewView != null) {
            setCameraDisplayOrientation(this.cameraPreviewView);
        }
    }
    /**
     * Same sequence as the TextureView overload but targets the SurfaceView's holder, and
     * optionally sends preview frames to onCapturedBytes.
     */
    public void start(SurfaceView surface, Action1<byte[]> onCapturedBytes) throws VccSystemException {
        String StartMessage = "[" + this.hashCode() + "] [AV] start, surface: %s, cameraIndex: %s, camera: %s, isPreviewStarted: %s, surfaceHolder: %s";
        Timber.d(StartMessage, surface, this.cameraIndex, this.camera, this.isPreviewStarted,surface.getHolder().toString());
        if (this.camera == null) {
            throw new VccSystemException("[AV] start, Camera not initialized yet");
        }
        if (this.isPreviewStarted) {
            this.camera.stopPreview();
        }
        try {
            this.camera.setPreviewDisplay(surface.getHolder());
        } catch (IOException e) {
            throw new VccSystemException("[AV] start, Couldn't set preview display holder for camera", e);
        }
        if (onCapturedBytes != null) {
            // With-buffer delivery only fills buffers queued through addCallbackBuffer. init
            // queues five, and each frame's array stays out of the queue until releaseBuffer
            // returns it, so frames stop arriving once all queued buffers are held.
            this.camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    onCapturedBytes.call(data);
                }
            });
        }
        try {
            this.cameraPreviewView = surface;
            this.camera.startPreview();
        } catch (Exception e) {
            Timber.e(e, "[AV] start, exc");
        }
        this.isPreviewStarted = true;
        setCameraDisplayOrientation(surface);
    }

    /**
     * Only records the index and creates the lock; the camera is not opened until init.
     */
    public CameraWrapper(int cameraIndex) {
        cameraSyncObject = new NamedLock("cameraSyncObject");
        Timber.d("[" + this.hashCode() + "] [AV] constructor, cameraIndex: %s, camera: %s, isPreviewStarted: %s", cameraIndex, this.camera, this.isPreviewStarted);
        this.cameraIndex = cameraIndex;
    }

    /**
     * Picks a focus mode in the order continuous-video, continuous-picture, auto, macro, otherwise
     * the first mode the device lists. A device listing [fixed, auto] gets auto. Returns null with
     * no camera, no parameters, an empty list or any exception.
     */
    private String getFocusMode() {
        try {
            if (this.camera == null || getParameters() == null) {
                return null;
            }
            List<String> supportedFocusModes = getParameters().getSupportedFocusModes();
            if (supportedFocusModes.contains("continuous-video")) {
                return "continuous-video";
            }
            if (supportedFocusModes.contains("continuous-picture")) {
                return "continuous-picture";
            }
            if (supportedFocusModes.contains("auto")) {
                return "auto";
            }
            if (supportedFocusModes.contains("macro")) {
                return "macro";
            }
            if (!supportedFocusModes.isEmpty()) {
                return supportedFocusModes.get(0);
            }
            return null;
        } catch (Exception e) {
            Timber.e(e, "[AV] init, exc getFocusMode error");
            return null;
        }
    }

    /**
     * Returns the first supported fps range whose lower and upper bounds both reach the target,
     * otherwise the first range listed. With ranges [7,15], [15,30], [30,30] and target 15, [7,15]
     * is skipped and [15,30] returned; with target 60 none qualifies and [7,15] comes back. An
     * empty list makes get(0) throw.
     */
    private int[] getPreviewFps(int targetFramesPerSecond) {
        List<int[]> fpsList = getParameters().getSupportedPreviewFpsRange();
        int[] selectedFps = fpsList.get(0);
        for (int[] fps : fpsList) {
            if (fps[0] >= targetFramesPerSecond && fps[1] >= targetFramesPerSecond) {
                selectedFps = fps;
                break;
            }
        }
        Timber.d("[" + this.hashCode() + "] [AV] init, fps:[%s,%s],cameraIndex: %s, camera: %s, isPreviewStarted: %s",
                Integer.valueOf(selectedFps[0]), Integer.valueOf(selectedFps[1]), Integer.valueOf(this.cameraIndex), this.camera, Boolean.valueOf(this.isPreviewStarted));
        return selectedFps;
    }

    /**
     * Opens the camera while holding cameraSyncObject and returns it, or null when Camera.open
     * throws, for example when the camera is already in use. released is cleared only on success,
     * and the lock is released in finally on every path.
     */
    private Camera openCamera(int cameraId) {
        Camera camera = null;
        TimedLock lock = new TimedLock(cameraSyncObject);
        try {
            try {
                lock.acquire();
                camera = Camera.open(cameraId);
                this.released = false;
            } catch (Exception e) {
                Timber.e(e, "openCamera error");
            }
            return camera;
        } finally {
            lock.release();
        }
    }

    /**
     * Under the same lock, stops the preview and releases the camera, then nulls the field and
     * sets released so later calls take the null-camera paths. If stopPreview or release throws,
     * the error is logged, the field is not nulled and released keeps its old value.
     */
    private void releaseCamera() {
        TimedLock lock = new TimedLock(cameraSyncObject);
        try {
            try {
                lock.acquire();
                if (this.camera != null) {
                    this.camera.stopPreview();
                    this.camera.release();
                }
                this.camera = null;
                this.released = true;
            } catch (Exception e) {
                Timber.e(e, "releaseCamera error");
            }
        } finally {
            lock.release();
        }
    }

    /**
     * Logs the state, then defers to releaseCamera; init calls this first, so each open starts
     * from a released camera.
     */
    private void releaseCameraAndPreview() {
        Timber.d("[" + this.hashCode() + "] [AV] releaseCameraAndPreview, cameraIndex: %s, camera: %s, isPreviewStarted: %s", Integer.valueOf(this.cameraIndex), this.camera, Boolean.valueOf(this.isPreviewStarted));
        releaseCamera();
    }

    /**
     * CameraHelper picks the size, and it is written into params only; the camera does not see it
     * until setCameraParameters runs.
     */
    private void setBestPreviewSize(Camera.Parameters params, int minWidth, int minHeight, double aspectRatio) {
        Camera.Size size = CameraHelper.getCameraBestPreviewSize(params, minWidth, minHeight, aspectRatio);
        params.setPreviewSize(size.width, size.height);
    }

    /**
     * Applies the whole parameter set in one call; a rejected set is logged and not rethrown, so
     * init goes on to queue buffers.
     */
    private void setCameraParameters(Camera.Parameters parameters) {
        try {
            this.camera.setParameters(parameters);
        } catch (Exception e) {
            Timber.e(e, "[AV] init, exc setCameraParameters error");
        }
    }

    /**
     * Writes getFocusMode's choice into params; any exception here is logged so init can continue.
     */
    private void setFocusMode(Camera.Parameters params) {
        try {
            params.setFocusMode(getFocusMode());
        } catch (Exception e) {
            Timber.e(e, "[AV] init, exc setFocusMode error");
        }
    }

    /**
     * Sizes each buffer from the parameters the camera currently reports, so it has to run after
     * setCameraParameters to match the applied preview size and format. Each call adds five more
     * buffers on top of any already queued.
     */
    public void changePreviewCallbackBuffer() {
        Timber.d("[" + this.hashCode() + "] [AV] changePreviewCallbackBuffer, cameraIndex: %s, camera: %s, isPreviewStarted: %s", Integer.valueOf(this.cameraIndex), this.camera, Boolean.valueOf(this.isPreviewStarted));
        if (this.camera == null) {
            Timber.e("[AV] setPreviewCallbackBuffer, camera: %s", this.camera);
            return;
        }
        Camera.Parameters params = getParameters();
        int size = CameraHelper.getCameraPreviewCallbackBufferSize(params.getPreviewFormat(), params.getPreviewSize().width, params.getPreviewSize().height);
        for (int i = 0; i < 5; i++) {
            this.camera.addCallbackBuffer(new byte[size]);
        }
    }

    /**
     * Frees the camera through the locked release path; init can open it again later.
     */
    public void close() {
        Timber.d("[" + this.hashCode() + "] [AV] close, cameraIndex: %s, camera: %s, isPreviewStarted: %s", Integer.valueOf(this.cameraIndex), this.camera, Boolean.valueOf(this.isPreviewStarted));
        releaseCamera();
    }

    public Camera getCamera() {
        return this.camera;
    }

    /**
     * Asks the camera for a new Parameters object each call, or returns null with no camera or
     * when the call throws; changes to it reach the camera only through setParameters.
     */
    public Camera.Parameters getParameters() {
        if (this.camera == null) {
            return null;
        }
        Camera.Parameters params = null;
        try {
            params = this.camera.getParameters();
        } catch (Exception e) {
            Timber.e(e, "[AV] getParameters error");
        }
        return params;
    }

    /**
     * Order matters: release any old camera, open it, set format, preview size and focus mode on
     * one Parameters object, apply it, then queue buffers sized from the applied values. Any
     * exception, such as getParameters returning null after a failed open, is logged and can leave
     * camera null, which start then reports as VccSystemException.
     */
    public void init(int width, int height, double aspectRatio) {
        Timber.d("[" + this.hashCode() + "] [AV] init, dimens: (%sx%s), cameraIndex: %s, camera: %s, isPreviewStarted: %s", Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(this.cameraIndex), this.camera, Boolean.valueOf(this.isPreviewStarted));
        try {
            releaseCameraAndPreview();
            this.camera = openCamera(this.cameraIndex);
            Camera.Parameters params = getParameters();
            params.setPreviewFormat(17);
            setBestPreviewSize(params, width, height, aspectRatio);
            setFocusMode(params);
            setCameraParameters(params);
            changePreviewCallbackBuffer();
        } catch (Exception e) {
            Timber.e(e, "[AV] init, exc error");
        }
    }

    public boolean isReleased() {
        return this.released;
    }

    /**
     * Puts a frame buffer from the preview callback back in the camera's queue so it can be filled
     * again; ignored once the camera is null. The trace call reads buffer.length, so a null buffer
     * throws here.
     */
    public void releaseBuffer(byte[] buffer) {
        TraceLog.trace("releaseBufferfor camera:%s buffer:%s",getParameters(),buffer.length);
        if(camera!=null) {
            this.camera.addCallbackBuffer(buffer);
        }
    }

    /**
     * Overwrites the flag directly, without opening or releasing the camera.
     */
    public void setReleased(boolean released) {
        this.released = released;
    }

    /**
     * Halts the preview but keeps the camera open and configured, so start can resume it; close is
     * what frees the camera.
     */
    public void stop() {
        Timber.d("[" + this.hashCode() + "] [AV] stop, , cameraIndex: %s, camera: %s, isPreviewStarted: %s", Integer.valueOf(this.cameraIndex), this.camera, Boolean.valueOf(this.isPreviewStarted));
        if (this.camera == null) {
            return;
        }
        if (this.isPreviewStarted) {
            this.camera.stopPreview();
        }
    }

    /**
     * Builds a capability report. If reading parameters fails partway, the text gathered so far is
     * kept, the failure note is added, and the hash code still ends the string.
     */
    @Override
    public String toString() {
        if (this.camera == null) {
            return "[AV] Error getting camera details! Camera is null";
        }
        StringBuilder result = new StringBuilder("[AV]");
        try {
            String zoomSupport;
            Camera.Parameters params = getParameters();
            if (!params.isZoomSupported()) {
                zoomSupport = "unsupported";
            } else {
                zoomSupport = "supported. Max: " + params.getMaxZoom();
            }
            result.append("Zoom: " + zoomSupport);
            result.append("\nSupported preview sizes: ");
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                result.append(size.width + "x" + size.height + " ");
            }
            result.append("\nSupported preview formats: ");
            for (Integer format : params.getSupportedPreviewFormats()) {
                result.append(format + " ");
            }
            result.append("\nSupported preview fps ranges: ");
            for (int[] fps : params.getSupportedPreviewFpsRange()) {
                result.append("[" + fps[0] + "," + fps[1] + "] ");
            }
            result.append("\nSupported picture sizes: ");
            for (Camera.Size size2 : params.getSupportedPictureSizes()) {
                result.append(size2.width + "x" + size2.height + " ");
            }
            Camera.Size size3 = params.getPreviewSize();
            result.append("\nChosen preview size: " + size3.width + "x" + size3.height);
            result.append("\nChosen preview format: " + params.getPreviewFormat());
        } catch (Exception e) {
            result.append("Camera parameters not available");
        }
        result.append("\nHashCode: " + hashCode());
        return result.toString();
    }
}
