/*
 * Dagger factory that builds a PelvitorCustomerFileManager from a content resolver, a stream of
 * consultant file events, hold and file transmission event providers, the interaction object, the
 * cobrowsing upload manager and the client configuration provider. get() resolves every provider
 * on each call and hands the results to newInstance, which only invokes the constructor, so each
 * get() returns a new manager. create is the static entry point that wraps the providers.
 * newInstance builds the manager from ready values without providers.
 */
package com.zennotor.vcc.business.customerfile;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.ContentResolver;

import com.zennotor.vcc.android.events.files.ConsultantFileEvent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager;
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Observable;

/**
 * Dagger factory for PelvitorCustomerFileManager. The seven dependencies keep one fixed order in
 * the constructor, create, newInstance and get. Because all their types differ, a reordering that
 * is not applied everywhere fails at compile time.
 */
public final class PelvitorCustomerFileManager_Factory implements Factory<PelvitorCustomerFileManager> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Supplies an RxJava Observable rather than a single object. The manager receives whatever
   * stream instance the provider returns at get() time.
   */
  private final Provider<Observable<ConsultantFileEvent>> consultantFileEventsProvider;

  /**
   * The injected type is itself named a provider. This field is the Dagger Provider around it, and
   * get() calls it once to obtain the event provider object.
   */
  private final Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider;

  private final Provider<FileTransmissionEventsProvider> fileTransmissionEventsProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<VccCobrowsingFileUploadManager> cobrowsingFileUploadManagerProvider;

  /**
   * Wraps the shared configuration contract. The manager gets it as a constructor argument, not
   * through a provider.
   */
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  public PelvitorCustomerFileManager_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Observable<ConsultantFileEvent>> consultantFileEventsProvider,
      Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider,
      Provider<FileTransmissionEventsProvider> fileTransmissionEventsProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<VccCobrowsingFileUploadManager> cobrowsingFileUploadManagerProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    // Only assignments happen here. No provider is called during construction, so dependencies are
    // resolved only when get() runs.
    this.contentResolverProvider = contentResolverProvider;
    this.consultantFileEventsProvider = consultantFileEventsProvider;
    this.interactionHoldEventsProvider = interactionHoldEventsProvider;
    this.fileTransmissionEventsProvider = fileTransmissionEventsProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.cobrowsingFileUploadManagerProvider = cobrowsingFileUploadManagerProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  public static PelvitorCustomerFileManager_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<Observable<ConsultantFileEvent>> consultantFileEventsProvider,
      Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider,
      Provider<FileTransmissionEventsProvider> fileTransmissionEventsProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<VccCobrowsingFileUploadManager> cobrowsingFileUploadManagerProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    // Adds no logic over the constructor. It is the static way to obtain the factory.
    return new PelvitorCustomerFileManager_Factory(contentResolverProvider, consultantFileEventsProvider, interactionHoldEventsProvider, fileTransmissionEventsProvider, interactionObjectProvider, cobrowsingFileUploadManagerProvider, clientApplicationConfigurationProvider);
  }

  /**
   * Parameters follow the same order as the fields and as the arguments in get(). Each value goes
   * to the constructor unchanged.
   */
  public static PelvitorCustomerFileManager newInstance(ContentResolver contentResolver,
      Observable<ConsultantFileEvent> consultantFileEvents,
      InteractionHoldEventsProvider interactionHoldEventsProvider,
      FileTransmissionEventsProvider fileTransmissionEventsProvider,
      IInteractionObject interactionObject,
      VccCobrowsingFileUploadManager cobrowsingFileUploadManager,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    return new PelvitorCustomerFileManager(contentResolver, consultantFileEvents, interactionHoldEventsProvider, fileTransmissionEventsProvider, interactionObject, cobrowsingFileUploadManager, clientApplicationConfigurationProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order. If one
   * throws, the later ones are not queried and no manager is built.
   */
  @Override public PelvitorCustomerFileManager get() {
    return newInstance(contentResolverProvider.get(), consultantFileEventsProvider.get(), interactionHoldEventsProvider.get(), fileTransmissionEventsProvider.get(), interactionObjectProvider.get(), cobrowsingFileUploadManagerProvider.get(), clientApplicationConfigurationProvider.get());
  }
}
