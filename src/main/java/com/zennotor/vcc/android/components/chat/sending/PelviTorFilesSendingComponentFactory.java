/*
 * Supplies PelviTorFilesSendingComponent instances through the dagger Factory interface. The
 * factory holds two providers, and each get() call pulls one value from each and passes them
 * through newInstance to the component's constructor, upload events first and manager second.
 */
package com.zennotor.vcc.android.components.chat.sending;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;

import javax.inject.Provider;

/**
 * Builds a PelviTorFilesSendingComponent from the upload event source and the upload manager.
 * Nothing is injected after construction.
 */
public final class PelviTorFilesSendingComponentFactory implements Factory<PelviTorFilesSendingComponent> {
  private final Provider<FileUploadEventsProvider> fileUploadEventsProvider;

  private final Provider<VccCobrowsingFileUploadManager> manager;

  public PelviTorFilesSendingComponentFactory(
      Provider<FileUploadEventsProvider> fileUploadEventsProvider,
      Provider<VccCobrowsingFileUploadManager> manager) {
    this.fileUploadEventsProvider = fileUploadEventsProvider;
    this.manager = manager;
  }

  /**
   * Only wraps the two providers; no provider is called until get() runs.
   */
  public static PelviTorFilesSendingComponentFactory create(
      Provider<FileUploadEventsProvider> fileUploadEventsProvider,
      Provider<VccCobrowsingFileUploadManager> manager) {
    return new PelviTorFilesSendingComponentFactory(fileUploadEventsProvider, manager);
  }

  /**
   * Builds a component from ready values without providers; get() also goes through here, so both
   * routes share one constructor call.
   */
  public static PelviTorFilesSendingComponent newInstance(
      FileUploadEventsProvider fileUploadEventsProvider,
      VccCobrowsingFileUploadManager manager) {
    return new PelviTorFilesSendingComponent(fileUploadEventsProvider, manager);
  }

  @Override
  public PelviTorFilesSendingComponent get() {
    // Each call queries both providers again and returns a new component.
    return newInstance(fileUploadEventsProvider.get(), manager.get());
  }
}
