/*
 * Wires PelvitorFilesInteractor into the dependency graph. Four providers are held; get() resolves
 * them and hands the values to provideInstance, which calls the interactor's constructor.
 */
package com.zennotor.vcc.android.feature.interactionView.files.interactor;

import dagger.internal.Factory;

import app.provider.impl.NavigatorHolder;

import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider;

/**
 * Produces a fresh PelvitorFilesInteractor on each get(). Only providers are stored, never a
 * finished interactor.
 */
public final class PelvitorFilesInteractorFactory implements Factory<PelvitorFilesInteractor> {
  /**
   * Supplies a NavigatorHolder, not a context object, and is the first constructor argument.
   */
  private final javax.inject.Provider<NavigatorHolder> context;

  private final javax.inject.Provider<FilesManager> filesManager;

  private final javax.inject.Provider<FileDownloadManager> fileDownloadManager;

  private final javax.inject.Provider<FileTransmissionEventsProvider> fileTransmissionEventsProvider;

  /**
   * Only records the providers; nothing is resolved until get() runs.
   */
  public PelvitorFilesInteractorFactory(javax.inject.Provider<NavigatorHolder> context, javax.inject.Provider<FilesManager> filesManager, javax.inject.Provider<FileDownloadManager> fileDownloadManager, javax.inject.Provider<FileTransmissionEventsProvider> fileTransmissionEventsProvider) {
    this.context = context;
    this.filesManager = filesManager;
    this.fileDownloadManager = fileDownloadManager;
    this.fileTransmissionEventsProvider = fileTransmissionEventsProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static PelvitorFilesInteractorFactory newInstance(javax.inject.Provider<NavigatorHolder> context,
      javax.inject.Provider<FilesManager> filesManager, javax.inject.Provider<FileDownloadManager> fileDownloadManager,
      javax.inject.Provider<FileTransmissionEventsProvider> fileTransmissionEventsProvider) {
    return new PelvitorFilesInteractorFactory(context, filesManager, fileDownloadManager, fileTransmissionEventsProvider);
  }

  /**
   * Lets a caller that already holds the four objects build the interactor directly. The argument
   * order matches the interactor's constructor.
   */
  public static PelvitorFilesInteractor provideInstance(NavigatorHolder context,
      FilesManager filesManager, FileDownloadManager fileDownloadManager,
      FileTransmissionEventsProvider fileTransmissionEventsProvider) {
    return new PelvitorFilesInteractor(context, filesManager, fileDownloadManager, fileTransmissionEventsProvider);
  }

  @Override
  public PelvitorFilesInteractor get() {
    // Each call resolves the four providers once, in order, and returns a new interactor.
    return provideInstance(context.get(), filesManager.get(), fileDownloadManager.get(), fileTransmissionEventsProvider.get());
  }
}
