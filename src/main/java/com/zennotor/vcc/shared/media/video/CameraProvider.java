package com.zennotor.vcc.shared.media.video;

import android.hardware.Camera;

/**
 * Looks cameras up by facing through android.hardware.Camera and hands out a new CameraWrapper
 * for the chosen index on every getCamera call (the wrapper opens the camera itself in init).
 */
public class CameraProvider implements ICameraProvider {

    private static final int NO_CAMERA = -1;

    @Override
    public int getBackOrAnyCameraIndex() {
        int back = findCameraIndex(Camera.CameraInfo.CAMERA_FACING_BACK);
        if (back != NO_CAMERA) {
            return back;
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : NO_CAMERA;
    }

    @Override
    public CameraWrapper getCamera(boolean getFrontCamera) {
        int index = getFrontCamera && hasFrontCamera() ? getFrontCameraIndex() : getBackOrAnyCameraIndex();
        return new CameraWrapper(index);
    }

    @Override
    public int getFrontCameraIndex() {
        return findCameraIndex(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Override
    public boolean hasFrontCamera() {
        return getFrontCameraIndex() != NO_CAMERA;
    }

    @Override
    public boolean isCameraAvailable() {
        return Camera.getNumberOfCameras() > 0;
    }

    private static int findCameraIndex(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return NO_CAMERA;
    }
}
