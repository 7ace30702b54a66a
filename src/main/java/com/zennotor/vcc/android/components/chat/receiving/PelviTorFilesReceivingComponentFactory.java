/*
 * Supplies PelviTorFilesReceivingComponent instances built around a FileDownloadEventsProvider.
 * The constructor and create() only store the provider, and get() delegates to newInstance(),
 * which can also be called directly with a resolved events provider.
 */
package com.zennotor.vcc.android.components.chat.receiving;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.zennotor.vcc.shared.events.FileDownloadEventsProvider;

/**
 * The FileDownloadEventsProvider is fetched only when get() runs. Each call constructs a separate
 * PelviTorFilesReceivingComponent around that provider's result.
 */
public final class PelviTorFilesReceivingComponentFactory implements Factory<PelviTorFilesReceivingComponent> {
  private final Provider<FileDownloadEventsProvider> fileDownloadEvents;

  public PelviTorFilesReceivingComponentFactory(
      Provider<FileDownloadEventsProvider> fileDownloadEvents) {
    this.fileDownloadEvents = fileDownloadEvents;
  }

  @Override
  public PelviTorFilesReceivingComponent get() {
    // If the events provider returns one shared FileDownloadEventsProvider, every component built
    // here wraps that same object; this class adds no scoping of its own.
    return newInstance(fileDownloadEvents.get());
  }

  public static PelviTorFilesReceivingComponentFactory create(
      Provider<FileDownloadEventsProvider> fileDownloadEvents) {
    return new PelviTorFilesReceivingComponentFactory(fileDownloadEvents);
  }

  public static PelviTorFilesReceivingComponent newInstance(
      FileDownloadEventsProvider fileDownloadEvents) {
    return new PelviTorFilesReceivingComponent(fileDownloadEvents);
  }
}
