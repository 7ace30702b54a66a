/*
 * Dagger factory for the IAudioPlayer built by the host player method of BaseCoreModule. It stores
 * the module and six providers given at construction. On each get it resolves every provider in
 * parameter order, then passes the results to the static helper, which calls the module method and
 * rejects a null result. The helper can also be called directly with ready-made arguments, which
 * skips the providers entirely. The factory keeps no player between calls, so whether two calls
 * share one is decided outside this class.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.media.AudioManager;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic;

public final class BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory implements Factory<IAudioPlayer> {
  /**
   * The module whose provide method builds the player. It is final, so it stays fixed after
   * construction.
   */
  private final BaseCoreModule module;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<IAudioDecoderFactory> audioDecoderFactoryProvider;

  private final Provider<IMediaBufferingConfiguration> mediaBufferingConfigurationProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider;

  /**
   * Resolved last in get, after the other five providers have already been asked.
   */
  private final Provider<WebRtcController> webRtcControllerProvider;

  @Override
  public IAudioPlayer get() {
    // Java evaluates these arguments left to right, so audioManagerProvider is resolved first and
    // webRtcControllerProvider last. If any provider throws, the later ones are not asked and the
    // module method is never called.
    return provideAudioAgentHostPlayer$libcore_demoProdRelease(module, audioManagerProvider.get(), audioDecoderFactoryProvider.get(), mediaBufferingConfigurationProvider.get(), interactionObjectProvider.get(), videoSynchronizationLogicProvider.get(), webRtcControllerProvider.get());
  }

  /**
   * Stores the providers without resolving them, so building this factory creates none of the
   * dependencies. No argument is checked for null here; a null provider fails only when get runs.
   */
  public BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory(BaseCoreModule module, Provider<AudioManager> audioManagerProvider, Provider<IAudioDecoderFactory> audioDecoderFactoryProvider, Provider<IMediaBufferingConfiguration> mediaBufferingConfigurationProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider, Provider<WebRtcController> webRtcControllerProvider) {
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
    this.audioDecoderFactoryProvider = audioDecoderFactoryProvider;
    this.mediaBufferingConfigurationProvider = mediaBufferingConfigurationProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.videoSynchronizationLogicProvider = videoSynchronizationLogicProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
  }

  /**
   * Static entry point that behaves exactly like calling the constructor with the same arguments
   * in the same order.
   */
  public static BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory create(BaseCoreModule module, Provider<AudioManager> audioManagerProvider, Provider<IAudioDecoderFactory> audioDecoderFactoryProvider, Provider<IMediaBufferingConfiguration> mediaBufferingConfigurationProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider, Provider<WebRtcController> webRtcControllerProvider) {
    return new BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory(module, audioManagerProvider, audioDecoderFactoryProvider, mediaBufferingConfigurationProvider, interactionObjectProvider, videoSynchronizationLogicProvider, webRtcControllerProvider);
  }

  /**
   * Passes the six values unchanged to the module method. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so a caller never receives a null player from
   * this path.
   */
  public static IAudioPlayer provideAudioAgentHostPlayer$libcore_demoProdRelease(BaseCoreModule instance, AudioManager audioManager, IAudioDecoderFactory audioDecoderFactory, IMediaBufferingConfiguration mediaBufferingConfiguration, IInteractionObject interactionObject, IVideoSynchronizationLogic videoSynchronizationLogic, WebRtcController webRtcController) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAgentHostPlayer$libcore_demoProdRelease(audioManager, audioDecoderFactory, mediaBufferingConfiguration, interactionObject, videoSynchronizationLogic, webRtcController));
  }
}
