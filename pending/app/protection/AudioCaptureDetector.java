/*
 * Wraps an audio-mode monitor that the caller starts once. On API 31 and above, the monitor is
 * built from the system AudioManager and a CallStateForwarder that points back at this object.
 * Below 31, a NoOpListener stands in. setListener stores the CallStateListener on this object,
 * where the forwarder can reach it.
 */
package app.protection;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public final class AudioCaptureDetector {
    public static final ConfigNode LOG = new ConfigNode("AMCD", RaspCallStateMonitor.logger);
    public CallStateListener listener;
    public final Listener detector;
    public volatile boolean started;

    public AudioCaptureDetector(final Context activity) {
        final AudioManager systemService = (AudioManager) activity.getSystemService("audio");
        final CallStateForwarder callStateForwarder = new CallStateForwarder(this);
        if (isSupported()) {
            this.detector = new AudioModeMonitor(systemService, callStateForwarder);
        } else {
            this.detector = new NoOpListener();
        }
    }

    public static boolean isSupported() {
        final int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= 31;
    }

    public final synchronized void setListener(final CallStateListener listener) {
        this.listener = listener;
    }

    public final synchronized void start() {
        // Repeated calls fire onEvent at most once, because both the SDK check and the started
        // flag gate it. started is set only after onEvent returns, so an exception leaves it
        // false.
        if (isSupported() && !this.started) {
            this.detector.onEvent();
            this.started = true;
        }
    }
}
