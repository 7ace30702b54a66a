/*
 * Builds an AudioFocusManagerImpl for a Dagger-style injection graph from an AudioManager and an
 * IInteractionObject. Both providers are stored when the factory is made and are only read inside
 * get(), so each call to get() fetches their current values and builds a new manager through the
 * static newInstance. No result is cached. create and newInstance let callers build the factory or
 * the manager directly without injection.
 */
package app.audio2;

import android.media.AudioManager;

import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class AudioInteractionFactory implements dagger.internal.Factory<AudioFocusManagerImpl> {
    private final javax.inject.Provider<AudioManager> audioManagerProvider;
    private final javax.inject.Provider<IInteractionObject> interactionObjectProvider;

    public AudioInteractionFactory(javax.inject.Provider<AudioManager> audioManagerProvider, javax.inject.Provider<IInteractionObject> interactionObjectProvider) {
        this.audioManagerProvider = audioManagerProvider;
        this.interactionObjectProvider = interactionObjectProvider;
    }

    public static AudioInteractionFactory create(javax.inject.Provider<AudioManager> audioManagerProvider, javax.inject.Provider<IInteractionObject> interactionObjectProvider) {
        return new AudioInteractionFactory(audioManagerProvider, interactionObjectProvider);
    }

    public static AudioFocusManagerImpl newInstance(AudioManager audioManager, IInteractionObject interactionObject) {
        return new AudioFocusManagerImpl(audioManager, interactionObject);
    }

    @Override
    public AudioFocusManagerImpl get() {
        return newInstance(audioManagerProvider.get(), interactionObjectProvider.get());
    }
}
