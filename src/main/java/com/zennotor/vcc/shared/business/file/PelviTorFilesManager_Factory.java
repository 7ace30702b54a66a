package com.zennotor.vcc.shared.business.file;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners;
import com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;
import com.zennotor.vcc.shared.interaction.ITimeProvider;

import app.empty.InteractionClosingEvent;

import io.reactivex.Observable;

/**
 * Dagger factory for PelviTorFilesManager. Each get() reads all five providers again and builds a
 * new manager. Whether the dependencies are shared depends on how those providers are scoped.
 */
public final class PelviTorFilesManager_Factory implements Factory<PelviTorFilesManager> {
  /**
   * Holds five providers and turns them into PelviTorFilesManager instances. get() resolves every
   * provider at call time, while the static newInstance takes values that are already resolved,
   * and create() is a static alias for the constructor. The fields store providers rather than
   * values, so nothing is resolved when the factory itself is built.
   */
  private final Provider<ChatReceivingListeners> filesReceivingComponentProvider;

  private final Provider<FilesSendingComponent> filesSendingComponentProvider;

  /**
   * Supplies the interaction-closing event stream as an RxJava Observable; the factory passes the
   * Observable object on and never subscribes to it.
   */
  private final Provider<Observable<InteractionClosingEvent>> interactionClosingEventStreamProvider;

  private final Provider<ICustomerFileDownloadService> customerFileDownloadServiceProvider;

  private final Provider<ITimeProvider> timeProvider;

  /**
   * Only stores the providers without calling them, and makes no null checks, so a null provider
   * fails only when get() runs.
   */
  public PelviTorFilesManager_Factory(Provider<ChatReceivingListeners> filesReceivingComponentProvider, Provider<FilesSendingComponent> filesSendingComponentProvider, Provider<Observable<InteractionClosingEvent>> interactionClosingEventStreamProvider, Provider<ICustomerFileDownloadService> customerFileDownloadServiceProvider, Provider<ITimeProvider> timeProvider) {
    this.filesReceivingComponentProvider = filesReceivingComponentProvider;
    this.filesSendingComponentProvider = filesSendingComponentProvider;
    this.interactionClosingEventStreamProvider = interactionClosingEventStreamProvider;
    this.customerFileDownloadServiceProvider = customerFileDownloadServiceProvider;
    this.timeProvider = timeProvider;
  }

  /**
   * The providers are called left to right in constructor order, so if one throws, the ones after
   * it are never reached and no manager is built.
   */
  @Override
  public PelviTorFilesManager get() {
    return newInstance(filesReceivingComponentProvider.get(), filesSendingComponentProvider.get(), interactionClosingEventStreamProvider.get(), customerFileDownloadServiceProvider.get(), timeProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory and no provider is called here.
   */
  public static PelviTorFilesManager_Factory create(Provider<ChatReceivingListeners> filesReceivingComponentProvider, Provider<FilesSendingComponent> filesSendingComponentProvider, Provider<Observable<InteractionClosingEvent>> interactionClosingEventStreamProvider, Provider<ICustomerFileDownloadService> customerFileDownloadServiceProvider, Provider<ITimeProvider> timeProvider) {
    return new PelviTorFilesManager_Factory(filesReceivingComponentProvider, filesSendingComponentProvider, interactionClosingEventStreamProvider, customerFileDownloadServiceProvider, timeProvider);
  }

  /**
   * Builds the manager from ready instances and bypasses the providers. The argument order must
   * match PelviTorFilesManager's constructor.
   */
  public static PelviTorFilesManager newInstance(ChatReceivingListeners filesReceivingComponent, FilesSendingComponent filesSendingComponent, Observable<InteractionClosingEvent> interactionClosingEventStream, ICustomerFileDownloadService customerFileDownloadService, ITimeProvider timeProvider) {
    return new PelviTorFilesManager(filesReceivingComponent, filesSendingComponent, interactionClosingEventStream, customerFileDownloadService, timeProvider);
  }
}
