/*
 * Holds the RASP configuration together with the NativeManager, so the ThreatMonitor receives both
 * as one dependency.
 */
package app.protection;

import app.rasp.detection.RaspConfig;
import com.braladex.android.rasp.internal.nat.NativeManager;

public final class NativeBridgeConfig {
    public final RaspConfig config;
    public final NativeManager nativeManager;

    public NativeBridgeConfig(RaspConfig raspConfig, NativeManager nativeManager) {
        this.config = raspConfig;
        this.nativeManager = nativeManager;
    }
}
