/*
 * Builds PelvitorKycInteractor objects for the dependency graph. Seven providers are stored at
 * construction, and get() resolves each one in field order and passes the values through
 * provideInstance to the interactor's constructor. newInstance and provideInstance let a caller
 * skip either the constructor or the providers.
 */
package com.zennotor.vcc.android.feature.kyc;

import app.kyc.mapper.KycStepMapper;

import app.provider.impl.NavigatorHolder;

import app.video.session.VideoSession;

import dagger.internal.Factory;

import com.zennotor.vcc.android.feature.fileupload.FileUploader;
import com.zennotor.vcc.android.feature.kyc.component.KycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.ImageCompressor;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;

/**
 * Creates a new PelvitorKycInteractor from seven providers on every get(). No instance is cached
 * here.
 */
public final class PelvitorKycInteractorFactory implements Factory<PelvitorKycInteractor> {
  private final javax.inject.Provider<KycComponent> kycComponent;

  /**
   * Supplies a VideoSession, which is passed second to the interactor.
   */
  private final javax.inject.Provider<VideoSession> kycService;

  /**
   * Supplies a NavigatorHolder, the third constructor argument.
   */
  private final javax.inject.Provider<NavigatorHolder> context;

  /**
   * mivoZaProcess supplies an ImageCompressor and fills the fourth constructor slot.
   */
  private final javax.inject.Provider<ImageCompressor> mivoZaProcess;

  private final javax.inject.Provider<FileUploader> fileUploader;

  /**
   * Supplies a KycStepMapper, passed sixth.
   */
  private final javax.inject.Provider<KycStepMapper> kycNavigator;

  private final javax.inject.Provider<IAccessibilityProvider> accessibilityProvider;

  /**
   * Stores the seven providers without calling any of them, so no dependency is created until
   * get().
   */
  public PelvitorKycInteractorFactory(javax.inject.Provider<KycComponent> kycComponent, javax.inject.Provider<VideoSession> kycService, javax.inject.Provider<NavigatorHolder> context, javax.inject.Provider<ImageCompressor> mivoZaProcess, javax.inject.Provider<FileUploader> fileUploader, javax.inject.Provider<KycStepMapper> kycNavigator, javax.inject.Provider<IAccessibilityProvider> accessibilityProvider) {
    this.kycComponent = kycComponent;
    this.kycService = kycService;
    this.context = context;
    this.mivoZaProcess = mivoZaProcess;
    this.fileUploader = fileUploader;
    this.kycNavigator = kycNavigator;
    this.accessibilityProvider = accessibilityProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static PelvitorKycInteractorFactory newInstance(javax.inject.Provider<KycComponent> kycComponent,
      javax.inject.Provider<VideoSession> kycService, javax.inject.Provider<NavigatorHolder> context,
      javax.inject.Provider<ImageCompressor> mivoZaProcess,
      javax.inject.Provider<FileUploader> fileUploader, javax.inject.Provider<KycStepMapper> kycNavigator,
      javax.inject.Provider<IAccessibilityProvider> accessibilityProvider) {
    return new PelvitorKycInteractorFactory(kycComponent, kycService, context, mivoZaProcess, fileUploader, kycNavigator, accessibilityProvider);
  }

  /**
   * Takes resolved values in the interactor constructor's order: component, video session,
   * navigator holder, compressor, uploader, step mapper, accessibility provider.
   */
  public static PelvitorKycInteractor provideInstance(KycComponent kycComponent,
      VideoSession kycService, NavigatorHolder context, ImageCompressor mivoZaProcess,
      FileUploader fileUploader, KycStepMapper kycNavigator,
      IAccessibilityProvider accessibilityProvider) {
    return new PelvitorKycInteractor(kycComponent, kycService, context, mivoZaProcess, fileUploader, kycNavigator, accessibilityProvider);
  }

  @Override
  public PelvitorKycInteractor get() {
    // Evaluates the seven provider calls left to right, once each. If one throws, construction is
    // abandoned and the exception reaches the caller.
    return provideInstance(kycComponent.get(), kycService.get(), context.get(), mivoZaProcess.get(), fileUploader.get(), kycNavigator.get(), accessibilityProvider.get());
  }
}
