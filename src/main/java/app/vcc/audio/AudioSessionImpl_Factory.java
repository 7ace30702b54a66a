/*
 * Builds AudioSessionImpl objects for dependency injection from three providers: the media
 * services controller, the audio focus manager and the audio output controller. Instances come
 * either through the constructor or through create, and both only keep the providers. newInstance
 * makes the session from objects a caller already holds.
 */
package app.vcc.audio;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.audio2.AudioFocusManager;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController;

/**
 * Every get() builds a new AudioSessionImpl from the current values of its providers; nothing is
 * cached here.
 */
public final class AudioSessionImpl_Factory implements Factory<AudioSessionImpl> {
  /**
   * The three providers are set once in the constructor and are only read in get.
   */
  private final Provider<VccMediaServicesController> mediaServicesControllerProvider;

  private final Provider<AudioFocusManager> audioFocusProvider;

  private final Provider<AudioOutputController> audioSinkProvider;

  public AudioSessionImpl_Factory(Provider<VccMediaServicesController> mediaServicesControllerProvider, Provider<AudioFocusManager> audioFocusProvider, Provider<AudioOutputController> audioSinkProvider) {
    this.mediaServicesControllerProvider = mediaServicesControllerProvider;
    this.audioFocusProvider = audioFocusProvider;
    this.audioSinkProvider = audioSinkProvider;
  }

  @Override
  public AudioSessionImpl get() {
    // Providers are asked in the same order as the AudioSessionImpl constructor's parameters, so
    // each value lands in its matching slot.
    return newInstance(mediaServicesControllerProvider.get(), audioFocusProvider.get(), audioSinkProvider.get());
  }

  public static AudioSessionImpl_Factory create(Provider<VccMediaServicesController> mediaServicesControllerProvider, Provider<AudioFocusManager> audioFocusProvider, Provider<AudioOutputController> audioSinkProvider) {
    return new AudioSessionImpl_Factory(mediaServicesControllerProvider, audioFocusProvider, audioSinkProvider);
  }

  public static AudioSessionImpl newInstance(VccMediaServicesController mediaServicesController, AudioFocusManager audioFocus, AudioOutputController audioSink) {
    return new AudioSessionImpl(mediaServicesController, audioFocus, audioSink);
  }
}
