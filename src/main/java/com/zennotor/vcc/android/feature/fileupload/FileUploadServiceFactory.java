/*
 * Dagger factory that builds a new FileUploadRxAdapter around the IFileUploadService taken from
 * its provider on each get call.
 */
package com.zennotor.vcc.android.feature.fileupload;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.zennotor.vcc.shared.communication.service.IFileUploadService;

public final class FileUploadServiceFactory implements Factory<FileUploadRxAdapter> {
  private final Provider<IFileUploadService> serviceProvider;

  public FileUploadServiceFactory(Provider<IFileUploadService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static FileUploadServiceFactory create(Provider<IFileUploadService> serviceProvider) {
    return new FileUploadServiceFactory(serviceProvider);
  }

  /**
   * For callers already holding the service; get delegates here, so both paths construct the
   * adapter the same way.
   */
  public static FileUploadRxAdapter newInstance(IFileUploadService service) {
    return new FileUploadRxAdapter(service);
  }

  @Override
  public FileUploadRxAdapter get() {
    return newInstance(serviceProvider.get());
  }
}
