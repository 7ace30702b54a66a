/*
 * Builds a new HistoryFilePreviewLoader on each get() from a PreviewCacheManager, a customer file
 * download service and a client operation service. The constructor and create() only hold the
 * three providers. get() resolves them in the order cache manager, download service, operation
 * service, and hands the values to newInstance(), which calls the loader's constructor.
 */
package com.zennotor.vcc.android.components.chat.receiving;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;

public final class FileReceivingHelperFactory implements Factory<HistoryFilePreviewLoader> {
  /**
   * PreviewCacheManagerFactory builds a new PreviewCacheManager per call, so whether loaders share
   * one cache depends on how this provider is bound.
   */
  private final Provider<PreviewCacheManager> previewCacheManager;

  private final Provider<ICustomerFileDownloadService> fileDownloadService;

  private final Provider<IClientOperationService> clientOperationService;

  public FileReceivingHelperFactory(Provider<PreviewCacheManager> previewCacheManager,
      Provider<ICustomerFileDownloadService> fileDownloadService,
      Provider<IClientOperationService> clientOperationService) {
    this.previewCacheManager = previewCacheManager;
    this.fileDownloadService = fileDownloadService;
    this.clientOperationService = clientOperationService;
  }

  @Override
  public HistoryFilePreviewLoader get() {
    return newInstance(previewCacheManager.get(), fileDownloadService.get(), clientOperationService.get());
  }

  public static FileReceivingHelperFactory create(
      Provider<PreviewCacheManager> previewCacheManager,
      Provider<ICustomerFileDownloadService> fileDownloadService,
      Provider<IClientOperationService> clientOperationService) {
    return new FileReceivingHelperFactory(previewCacheManager, fileDownloadService, clientOperationService);
  }

  /**
   * Direct construction path for callers that hold the resolved services; no provider is involved.
   */
  public static HistoryFilePreviewLoader newInstance(PreviewCacheManager previewCacheManager,
      ICustomerFileDownloadService fileDownloadService,
      IClientOperationService clientOperationService) {
    return new HistoryFilePreviewLoader(previewCacheManager, fileDownloadService, clientOperationService);
  }
}
