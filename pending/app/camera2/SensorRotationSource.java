/*
 * Returns a rotation value from a device quirk looked up once at construction. It returns 0 when
 * no such quirk is registered.
 */
package app.camera2;

import camera.quirks.BrandModelQuirk;
import camera.quirks.QuirkRegistry;

public class SensorRotationSource {
    private final BrandModelQuirk metadataSource;

    public SensorRotationSource() {
        metadataSource = QuirkRegistry.getQuirk(BrandModelQuirk.class);
    }

    public int getSensorRotation() {
        return metadataSource == null ? 0 : metadataSource.getRotation();
    }
}
