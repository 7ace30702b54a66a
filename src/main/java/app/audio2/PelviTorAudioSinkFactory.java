/*
 * Supplies PelviTorAudioSink objects to an injection graph from a single AudioManager provider.
 * get() hands the provider's value to the static newInstance, so direct callers and the injected
 * path construct the sink the same way. create only wraps a provider in a new factory and builds
 * no sink.
 */
package app.audio2;

import android.media.AudioManager;

import com.zennotor.vcc.android.components.audio.stateobservers.PelviTorAudioSink;

/**
 * Every get() reads the provider again and returns a new PelviTorAudioSink. No instance is kept.
 */
public final class PelviTorAudioSinkFactory implements dagger.internal.Factory<PelviTorAudioSink> {
    private final javax.inject.Provider<AudioManager> audioManagerProvider;

    public PelviTorAudioSinkFactory(javax.inject.Provider<AudioManager> audioManagerProvider) {
        this.audioManagerProvider = audioManagerProvider;
    }

    public static PelviTorAudioSinkFactory create(javax.inject.Provider<AudioManager> audioManagerProvider) {
        return new PelviTorAudioSinkFactory(audioManagerProvider);
    }

    public static PelviTorAudioSink newInstance(AudioManager audioManager) {
        return new PelviTorAudioSink(audioManager);
    }

    @Override
    public PelviTorAudioSink get() {
        return newInstance(audioManagerProvider.get());
    }
}
