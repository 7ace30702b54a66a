/*
 * Dagger factory that yields a MessageInterceptor from the chat link preview method of
 * BaseCoreModule. The module method receives an IHyperLinkWithImageOperationService and a
 * PreviewCacheManager. get resolves the link service provider before the cache manager provider,
 * then the static helper calls the module and throws NullPointerException on a null result. No
 * interceptor is kept between calls, so each get runs the module method again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.components.chat.MessageInterceptor;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService;

public final class BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory implements Factory<MessageInterceptor> {
  private final BaseCoreModule module;

  /**
   * This is the same contract type that BaseServicesCoreComponent exposes through
   * hyperLinkWithImageOperationService.
   */
  private final Provider<IHyperLinkWithImageOperationService> linkServiceProvider;

  private final Provider<PreviewCacheManager> previewCacheManagerProvider;

  @Override
  public MessageInterceptor get() {
    return provideChatLinkPreviewRepository(module, linkServiceProvider.get(), previewCacheManagerProvider.get());
  }

  /**
   * Stores both providers unresolved and checks neither for null. A null provider fails only when
   * get runs.
   */
  public BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory(BaseCoreModule module, Provider<IHyperLinkWithImageOperationService> linkServiceProvider, Provider<PreviewCacheManager> previewCacheManagerProvider) {
    this.module = module;
    this.linkServiceProvider = linkServiceProvider;
    this.previewCacheManagerProvider = previewCacheManagerProvider;
  }

  public static BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory create(BaseCoreModule module, Provider<IHyperLinkWithImageOperationService> linkServiceProvider, Provider<PreviewCacheManager> previewCacheManagerProvider) {
    return new BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory(module, linkServiceProvider, previewCacheManagerProvider);
  }

  /**
   * The cacheManager parameter receives what previewCacheManagerProvider yields in get. Both
   * values go to the module unchanged.
   */
  public static MessageInterceptor provideChatLinkPreviewRepository(BaseCoreModule instance, IHyperLinkWithImageOperationService linkService, PreviewCacheManager cacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatLinkPreviewRepository(linkService, cacheManager));
  }
}
