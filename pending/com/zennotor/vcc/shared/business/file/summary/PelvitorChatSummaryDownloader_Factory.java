package com.zennotor.vcc.shared.business.file.summary;

import L20.a_2;

import aW.e_2;

import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import java.io.File;

/**
 * Dependency-injection factory that builds a new PelvitorChatSummaryDownloader on every get()
 * call; the four sources are kept as given and read only inside get().
 */
public final class PelvitorChatSummaryDownloader_Factory implements e_2<PelvitorChatSummaryDownloader> {
  private final a_2<IInteractionSummaryService> interactionSummaryServiceProvider;

  private final a_2<IInteractionObject> interactionObjectProvider;

  private final a_2<FilesManager> filesManagerProvider;

  private final a_2<File> summaryDirProvider;

  public PelvitorChatSummaryDownloader_Factory(
      a_2<IInteractionSummaryService> interactionSummaryServiceProvider,
      a_2<IInteractionObject> interactionObjectProvider,
      a_2<FilesManager> filesManagerProvider, a_2<File> summaryDirProvider) {
    this.interactionSummaryServiceProvider = interactionSummaryServiceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.summaryDirProvider = summaryDirProvider;
  }

  @Override
  public PelvitorChatSummaryDownloader get() {
    // Each source is read once per call, in constructor-argument order, so the downloader never
    // shares its arguments with an earlier build unless the source itself returns the same object.
    return newInstance(interactionSummaryServiceProvider.get(), interactionObjectProvider.get(), filesManagerProvider.get(), summaryDirProvider.get());
  }

  public static PelvitorChatSummaryDownloader_Factory create(
      a_2<IInteractionSummaryService> interactionSummaryServiceProvider,
      a_2<IInteractionObject> interactionObjectProvider,
      a_2<FilesManager> filesManagerProvider, a_2<File> summaryDirProvider) {
    return new PelvitorChatSummaryDownloader_Factory(interactionSummaryServiceProvider, interactionObjectProvider, filesManagerProvider, summaryDirProvider);
  }

  /**
   * Builds a downloader straight from ready values, without going through the sources.
   */
  public static PelvitorChatSummaryDownloader newInstance(
      IInteractionSummaryService interactionSummaryService,
      IInteractionObject interactionObject, FilesManager filesManager, File summaryDir) {
    return new PelvitorChatSummaryDownloader(interactionSummaryService, interactionObject, filesManager, summaryDir);
  }
}
