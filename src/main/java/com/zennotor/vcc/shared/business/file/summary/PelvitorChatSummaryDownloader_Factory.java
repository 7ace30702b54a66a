/*
 * Builds PelvitorChatSummaryDownloader objects from four injected sources: the interaction summary
 * service, the interaction object, the files manager and the summary directory. A caller first
 * obtains the factory through create or the constructor, then calls get for each downloader it
 * needs. Alternatively, newInstance builds one directly from ready values.
 */
package com.zennotor.vcc.shared.business.file.summary;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import java.io.File;

/**
 * Dependency-injection factory that builds a new PelvitorChatSummaryDownloader on every get()
 * call; the four sources are kept as given and read only inside get().
 */
public final class PelvitorChatSummaryDownloader_Factory implements Factory<PelvitorChatSummaryDownloader> {
  private final Provider<IInteractionSummaryService> interactionSummaryServiceProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<File> summaryDirProvider;

  /**
   * Only stores the four providers. None of them is asked for a value until get runs.
   */
  public PelvitorChatSummaryDownloader_Factory(
      Provider<IInteractionSummaryService> interactionSummaryServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<FilesManager> filesManagerProvider, Provider<File> summaryDirProvider) {
    this.interactionSummaryServiceProvider = interactionSummaryServiceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.summaryDirProvider = summaryDirProvider;
  }

  @Override
  public PelvitorChatSummaryDownloader get() {
    // Each call reads all four providers afresh, in constructor-argument order. A provider that
    // returns new objects therefore gives every downloader its own dependencies, while a provider
    // that returns a shared value gives them all the same one.
    return newInstance(interactionSummaryServiceProvider.get(), interactionObjectProvider.get(), filesManagerProvider.get(), summaryDirProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Neither one calls any provider.
   */
  public static PelvitorChatSummaryDownloader_Factory create(
      Provider<IInteractionSummaryService> interactionSummaryServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<FilesManager> filesManagerProvider, Provider<File> summaryDirProvider) {
    return new PelvitorChatSummaryDownloader_Factory(interactionSummaryServiceProvider, interactionObjectProvider, filesManagerProvider, summaryDirProvider);
  }

  /**
   * Bypasses the providers entirely. The caller supplies the four values, and the downloader is
   * constructed with them in this order.
   */
  public static PelvitorChatSummaryDownloader newInstance(
      IInteractionSummaryService interactionSummaryService,
      IInteractionObject interactionObject, FilesManager filesManager, File summaryDir) {
    return new PelvitorChatSummaryDownloader(interactionSummaryService, interactionObject, filesManager, summaryDir);
  }
}
