/*
 * Contract for checking which cameras exist and getting a CameraWrapper by facing.
 */
package com.zennotor.vcc.shared.media.video;

public interface ICameraProvider {
    int getBackOrAnyCameraIndex();

    CameraWrapper getCamera(boolean getFrontCamera);

    int getFrontCameraIndex();

    boolean hasFrontCamera();

    boolean isCameraAvailable();
}
