package app.audio2;

import android.media.AudioManager;

import com.zennotor.vcc.android.components.audio.stateobservers.PelviTorAudioSink;

/**
 * Every get() reads the provider again and returns a new PelviTorAudioSink. No instance is kept.
 */
public final class PelviTorAudioSinkFactory implements aW.e_2<PelviTorAudioSink> {
    private final L20.a_2<AudioManager> audioManagerProvider;

    public PelviTorAudioSinkFactory(L20.a_2<AudioManager> audioManagerProvider) {
        this.audioManagerProvider = audioManagerProvider;
    }

    public static PelviTorAudioSinkFactory create(L20.a_2<AudioManager> audioManagerProvider) {
        return new PelviTorAudioSinkFactory(audioManagerProvider);
    }

    /**
     * This is static so a sink can be built directly from an AudioManager, without a provider.
     */
    public static PelviTorAudioSink newInstance(AudioManager audioManager) {
        return new PelviTorAudioSink(audioManager);
    }

    @Override
    public PelviTorAudioSink get() {
        return newInstance(audioManagerProvider.get());
    }
}
