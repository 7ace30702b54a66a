/*
 * Builds VccCobrowsingFileUploadManager instances from six providers. get() resolves five of them
 * immediately but wraps the external-files-directory provider in a Dagger Lazy, so the File is
 * fetched only when the manager first asks for it. newInstance builds a manager from ready values,
 * and create is a static wrapper around the constructor.
 */
package com.zennotor.vcc.shared.business.file;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IFileUploadService;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider;

import app.empty.InteractionClosingEvent;

import io.reactivex.Observable;

import java.io.File;

public final class VccCobrowsingFileUploadManager_Factory implements Factory<VccCobrowsingFileUploadManager> {
  /**
   * get() wraps this provider instead of resolving it; the resulting Lazy caches the first File it
   * obtains and returns that same value on later calls.
   */
  private final Provider<File> applicationExternalFilesDirectoryProvider;

  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  private final Provider<PlaybackRateEventsProvider> playbackRateEventsProvider;

  private final Provider<Observable<InteractionClosingEvent>> interactionClosingEventStreamProvider;

  private final Provider<IFileUploadService> fileUploadServiceProvider;

  private final Provider<IMivoZaService> mivoZaServiceProvider;

  public VccCobrowsingFileUploadManager_Factory(Provider<File> applicationExternalFilesDirectoryProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<PlaybackRateEventsProvider> playbackRateEventsProvider, Provider<Observable<InteractionClosingEvent>> interactionClosingEventStreamProvider, Provider<IFileUploadService> fileUploadServiceProvider, Provider<IMivoZaService> mivoZaServiceProvider) {
    this.applicationExternalFilesDirectoryProvider = applicationExternalFilesDirectoryProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.playbackRateEventsProvider = playbackRateEventsProvider;
    this.interactionClosingEventStreamProvider = interactionClosingEventStreamProvider;
    this.fileUploadServiceProvider = fileUploadServiceProvider;
    this.mivoZaServiceProvider = mivoZaServiceProvider;
  }

  @Override
  public VccCobrowsingFileUploadManager get() {
    // DoubleCheck.lazy gives a thread-safe Lazy that calls the provider on its first get() and
    // caches the result, so a manager can be built before the directory is available. The
    // remaining five providers are resolved left to right at this point, and an exception from one
    // of them stops the rest.
    return newInstance(DoubleCheck.lazy(applicationExternalFilesDirectoryProvider), interactionEventAggregatorProvider.get(), playbackRateEventsProvider.get(), interactionClosingEventStreamProvider.get(), fileUploadServiceProvider.get(), mivoZaServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called here.
   */
  public static VccCobrowsingFileUploadManager_Factory create(Provider<File> applicationExternalFilesDirectoryProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<PlaybackRateEventsProvider> playbackRateEventsProvider, Provider<Observable<InteractionClosingEvent>> interactionClosingEventStreamProvider, Provider<IFileUploadService> fileUploadServiceProvider, Provider<IMivoZaService> mivoZaServiceProvider) {
    return new VccCobrowsingFileUploadManager_Factory(applicationExternalFilesDirectoryProvider, interactionEventAggregatorProvider, playbackRateEventsProvider, interactionClosingEventStreamProvider, fileUploadServiceProvider, mivoZaServiceProvider);
  }

  /**
   * Takes the directory as Lazy<File> rather than File, so callers that bypass get() must supply
   * their own Lazy, for example one made with DoubleCheck.lazy. The other five arguments are used
   * as given.
   */
  public static VccCobrowsingFileUploadManager newInstance(Lazy<File> applicationExternalFilesDirectory, IInteractionEventAggregator interactionEventAggregator, PlaybackRateEventsProvider playbackRateEventsProvider, Observable<InteractionClosingEvent> interactionClosingEventStream, IFileUploadService fileUploadService, IMivoZaService mivoZaService) {
    return new VccCobrowsingFileUploadManager(applicationExternalFilesDirectory, interactionEventAggregator, playbackRateEventsProvider, interactionClosingEventStream, fileUploadService, mivoZaService);
  }
}
