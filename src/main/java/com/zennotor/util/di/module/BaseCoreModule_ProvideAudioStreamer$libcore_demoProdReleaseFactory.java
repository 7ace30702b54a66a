/*
 * Dagger factory for the IAudioStreamer built by the audio streamer method of BaseCoreModule. It
 * holds the module plus nine providers, covering a Context, a MediaChannelsAggregator, a
 * ThreadFactory, two audio factories, a DataContractSerializer, the interaction object, the WebRTC
 * controller and the permissions component. Each get resolves all nine in parameter order and
 * hands them to the static helper, which calls the module and throws NullPointerException on a
 * null result. The factory stores no streamer, so every get runs the module method again with
 * freshly resolved arguments. The static helper can also be called directly with ready-made
 * values, which skips the providers.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory;
import com.zennotor.vcc.shared.media.audio.IAudioStreamer;

import java.util.concurrent.ThreadFactory;

public final class BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory implements Factory<IAudioStreamer> {
  /**
   * Final module reference; every streamer this factory yields comes from this one module object.
   */
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider;

  /**
   * Whatever ThreadFactory this provider yields goes straight to the module method, which decides
   * how it is used.
   */
  private final Provider<ThreadFactory> threadFactoryProvider;

  private final Provider<IAudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider;

  private final Provider<IAudioStreamControlFactory> audioStreamControlFactoryProvider;

  private final Provider<DataContractSerializer> dataContractSerializerProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  /**
   * Resolved last in get, after the other eight providers.
   */
  private final Provider<PermissionsComponent> permissionsComponentProvider;

  @Override
  public IAudioStreamer get() {
    // Java evaluates these arguments left to right, so contextProvider is resolved first and
    // permissionsComponentProvider last. If any provider throws, the later ones are not asked and
    // the module method is never called.
    return provideAudioStreamer$libcore_demoProdRelease(module, contextProvider.get(), mediaChannelsAggregatorProvider.get(), threadFactoryProvider.get(), audioEncodingSettingsFactoryProvider.get(), audioStreamControlFactoryProvider.get(), dataContractSerializerProvider.get(), interactionObjectProvider.get(), webRtcControllerProvider.get(), permissionsComponentProvider.get());
  }

  /**
   * Stores the nine providers without resolving them, so constructing the factory triggers no
   * dependency creation. A null provider is not rejected here and fails only when get calls it.
   */
  public BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory(BaseCoreModule module, Provider<Context> contextProvider, Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider, Provider<ThreadFactory> threadFactoryProvider, Provider<IAudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider, Provider<IAudioStreamControlFactory> audioStreamControlFactoryProvider, Provider<DataContractSerializer> dataContractSerializerProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<WebRtcController> webRtcControllerProvider, Provider<PermissionsComponent> permissionsComponentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mediaChannelsAggregatorProvider = mediaChannelsAggregatorProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.audioEncodingSettingsFactoryProvider = audioEncodingSettingsFactoryProvider;
    this.audioStreamControlFactoryProvider = audioStreamControlFactoryProvider;
    this.dataContractSerializerProvider = dataContractSerializerProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.permissionsComponentProvider = permissionsComponentProvider;
  }

  /**
   * Static entry point that behaves exactly like calling the constructor with the same ten
   * arguments in the same order.
   */
  public static BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory create(BaseCoreModule module, Provider<Context> contextProvider, Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider, Provider<ThreadFactory> threadFactoryProvider, Provider<IAudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider, Provider<IAudioStreamControlFactory> audioStreamControlFactoryProvider, Provider<DataContractSerializer> dataContractSerializerProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<WebRtcController> webRtcControllerProvider, Provider<PermissionsComponent> permissionsComponentProvider) {
    return new BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory(module, contextProvider, mediaChannelsAggregatorProvider, threadFactoryProvider, audioEncodingSettingsFactoryProvider, audioStreamControlFactoryProvider, dataContractSerializerProvider, interactionObjectProvider, webRtcControllerProvider, permissionsComponentProvider);
  }

  /**
   * Passes the nine values unchanged to the module method. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so this path never yields a null streamer.
   */
  public static IAudioStreamer provideAudioStreamer$libcore_demoProdRelease(BaseCoreModule instance, Context context, MediaChannelsAggregator mediaChannelsAggregator, ThreadFactory threadFactory, IAudioEncodingSettingsFactory audioEncodingSettingsFactory, IAudioStreamControlFactory audioStreamControlFactory, DataContractSerializer dataContractSerializer, IInteractionObject interactionObject, WebRtcController webRtcController, PermissionsComponent permissionsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioStreamer$libcore_demoProdRelease(context, mediaChannelsAggregator, threadFactory, audioEncodingSettingsFactory, audioStreamControlFactory, dataContractSerializer, interactionObject, webRtcController, permissionsComponent));
  }
}
