/*
 * Forwards audio mode changes as CallState values to a CallStateForwarder. onEvent registers the
 * mode listener with the AudioManager, delivering changes through a one-thread executor, so each
 * mode is mapped by CallStateMapper2 and passed on off the main thread in arrival order.
 */
package app.protection;

import android.media.AudioManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioModeMonitor implements Listener {
    public final AudioManager audioManager;
    public final CallStateForwarder callback;
    public final ConfigNode log;
    public final ExecutorService executor;
    public final AudioManager.OnModeChangedListener modeListener;

    public AudioModeMonitor(AudioManager audioManager, CallStateForwarder callback) {
        this.audioManager = audioManager;
        this.callback = callback;
        this.log = new ConfigNode("RS", RaspLogConfig.level);
        // A single thread keeps mode callbacks sequential, so the forwarder never receives two
        // states at once.
        this.executor = Executors.newFixedThreadPool(1);
        this.modeListener = mode -> onAudioModeChanged(this, mode);
    }

    public static final void onAudioModeChanged(AudioModeMonitor audioModeMonitor, int i) {
        audioModeMonitor.log.getClass();
        int audioMode = AudioCaptureDetector.audioMode;
        audioModeMonitor.callback.onCallState(CallStateMapper2.toCallState(i));
    }

    @Override
    public final void onEvent() {
        this.audioManager.addOnModeChangedListener(this.executor, this.modeListener);
    }
}
