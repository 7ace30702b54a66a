/*
 * Dagger factory that builds PelvitorFileUploader instances from an IFileTransmissionConfiguration
 * and a FileUploadRxAdapter, each looked up through its own provider.
 */
package com.zennotor.vcc.android.feature.fileupload;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration;

/**
 * Every get() resolves both providers and builds a new PelvitorFileUploader.
 */
public final class PelvitorFileUploaderFactory implements Factory<PelvitorFileUploader> {
  private final Provider<IFileTransmissionConfiguration> configurationProvider;

  /**
   * Supplies the FileUploadRxAdapter passed as the uploader's second constructor argument;
   * FileUploadServiceFactory is a factory of that type.
   */
  private final Provider<FileUploadRxAdapter> fileUploadServiceProvider;

  public PelvitorFileUploaderFactory(Provider<IFileTransmissionConfiguration> configurationProvider,
      Provider<FileUploadRxAdapter> fileUploadServiceProvider) {
    this.configurationProvider = configurationProvider;
    this.fileUploadServiceProvider = fileUploadServiceProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PelvitorFileUploaderFactory create(
      Provider<IFileTransmissionConfiguration> configurationProvider,
      Provider<FileUploadRxAdapter> fileUploadServiceProvider) {
    return new PelvitorFileUploaderFactory(configurationProvider, fileUploadServiceProvider);
  }

  /**
   * For callers that already hold both dependencies; argument order matches the
   * PelvitorFileUploader constructor.
   */
  public static PelvitorFileUploader newInstance(IFileTransmissionConfiguration configuration,
      FileUploadRxAdapter fileUploadService) {
    return new PelvitorFileUploader(configuration, fileUploadService);
  }

  @Override
  public PelvitorFileUploader get() {
    // The configuration provider is queried before the adapter provider, so any work done while
    // resolving them happens in that order.
    return newInstance(configurationProvider.get(), fileUploadServiceProvider.get());
  }
}
