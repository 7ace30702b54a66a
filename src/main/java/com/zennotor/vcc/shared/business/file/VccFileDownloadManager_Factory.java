/*
 * Builds VccFileDownloadManager instances from eleven providers: Android context, event
 * aggregation, configuration, services, chat component, two event streams, playback-rate events
 * and a FilesManager. get() resolves all eleven at call time and passes them in constructor order
 * to newInstance, which can also be called directly with ready values. create is a static wrapper
 * around the constructor. The factory caches nothing, so whether managers share a dependency
 * depends entirely on how each provider is scoped.
 */
package com.zennotor.vcc.shared.business.file;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider;

import app.config4.InteractionConfig;

import file.events.SendFileStartedDtoEvent;
import file.events.UploadFileFinishedEvent;

import io.reactivex.Observable;

public final class VccFileDownloadManager_Factory implements Factory<VccFileDownloadManager> {
  /**
   * The Android Context is obtained through a provider like the other dependencies, so the factory
   * holds no Context directly, only the means to get one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider;

  private final Provider<IClientOperationService> clientOperationServiceProvider;

  private final Provider<ChatComponent> chatComponentProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  /**
   * This field and the next supply RxJava Observables; the factory only passes these objects on
   * and never subscribes to them.
   */
  private final Provider<Observable<SendFileStartedDtoEvent>> addToDownloadQueueSendFileStartedDTOStreamProvider;

  private final Provider<Observable<UploadFileFinishedEvent>> addToDownloadQueueUploadFileFinishedEventStreamProvider;

  private final Provider<PlaybackRateEventsProvider> playbackRateEventsProvider;

  /**
   * Supplies the FilesManager; if this provider is unscoped, each new download manager gets its
   * own FilesManager instance.
   */
  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<ICustomerFileDownloadService> customerFileDownloadServiceProvider;

  /**
   * Only stores the eleven providers and calls none of them, so building the factory has no effect
   * on the dependencies, and a null provider goes unnoticed until get().
   */
  public VccFileDownloadManager_Factory(Provider<Context> contextProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider, Provider<IClientOperationService> clientOperationServiceProvider, Provider<ChatComponent> chatComponentProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<Observable<SendFileStartedDtoEvent>> addToDownloadQueueSendFileStartedDTOStreamProvider, Provider<Observable<UploadFileFinishedEvent>> addToDownloadQueueUploadFileFinishedEventStreamProvider, Provider<PlaybackRateEventsProvider> playbackRateEventsProvider, Provider<FilesManager> filesManagerProvider, Provider<ICustomerFileDownloadService> customerFileDownloadServiceProvider) {
    this.contextProvider = contextProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.clientConfigurationProvider = clientConfigurationProvider;
    this.clientOperationServiceProvider = clientOperationServiceProvider;
    this.chatComponentProvider = chatComponentProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.addToDownloadQueueSendFileStartedDTOStreamProvider = addToDownloadQueueSendFileStartedDTOStreamProvider;
    this.addToDownloadQueueUploadFileFinishedEventStreamProvider = addToDownloadQueueUploadFileFinishedEventStreamProvider;
    this.playbackRateEventsProvider = playbackRateEventsProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.customerFileDownloadServiceProvider = customerFileDownloadServiceProvider;
  }

  @Override
  public VccFileDownloadManager get() {
    // Arguments are evaluated left to right, so the context provider is called first and the
    // download-service provider last. If one provider throws, the later ones are not called and no
    // manager is created.
    return newInstance(contextProvider.get(), interactionEventAggregatorProvider.get(), clientConfigurationProvider.get(), clientOperationServiceProvider.get(), chatComponentProvider.get(), interactionConfigProvider.get(), addToDownloadQueueSendFileStartedDTOStreamProvider.get(), addToDownloadQueueUploadFileFinishedEventStreamProvider.get(), playbackRateEventsProvider.get(), filesManagerProvider.get(), customerFileDownloadServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order; each
   * call returns a new factory.
   */
  public static VccFileDownloadManager_Factory create(Provider<Context> contextProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider, Provider<IClientOperationService> clientOperationServiceProvider, Provider<ChatComponent> chatComponentProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<Observable<SendFileStartedDtoEvent>> addToDownloadQueueSendFileStartedDTOStreamProvider, Provider<Observable<UploadFileFinishedEvent>> addToDownloadQueueUploadFileFinishedEventStreamProvider, Provider<PlaybackRateEventsProvider> playbackRateEventsProvider, Provider<FilesManager> filesManagerProvider, Provider<ICustomerFileDownloadService> customerFileDownloadServiceProvider) {
    return new VccFileDownloadManager_Factory(contextProvider, interactionEventAggregatorProvider, clientConfigurationProvider, clientOperationServiceProvider, chatComponentProvider, interactionConfigProvider, addToDownloadQueueSendFileStartedDTOStreamProvider, addToDownloadQueueUploadFileFinishedEventStreamProvider, playbackRateEventsProvider, filesManagerProvider, customerFileDownloadServiceProvider);
  }

  /**
   * Creates a manager from values the caller already holds, bypassing every provider and passing
   * the arguments to the constructor in the same order.
   */
  public static VccFileDownloadManager newInstance(Context context, IInteractionEventAggregator interactionEventAggregator, IClientApplicationConfigurationProvider clientConfiguration, IClientOperationService clientOperationService, ChatComponent chatComponent, InteractionConfig interactionConfig, Observable<SendFileStartedDtoEvent> addToDownloadQueueSendFileStartedDTOStream, Observable<UploadFileFinishedEvent> addToDownloadQueueUploadFileFinishedEventStream, PlaybackRateEventsProvider playbackRateEventsProvider, FilesManager filesManager, ICustomerFileDownloadService customerFileDownloadService) {
    return new VccFileDownloadManager(context, interactionEventAggregator, clientConfiguration, clientOperationService, chatComponent, interactionConfig, addToDownloadQueueSendFileStartedDTOStream, addToDownloadQueueUploadFileFinishedEventStream, playbackRateEventsProvider, filesManager, customerFileDownloadService);
  }
}
