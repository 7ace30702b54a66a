/*
 * Dagger factory for MarkCampaignAsReadUseCase: get() asks both Providers for a value on each call
 * and passes them to newInstance, which calls the constructor, so each get() returns a separate
 * use case.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import dagger.internal.Factory
import app.whatsnew2.WhatsNewCampaignSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

public class MarkCampaignAsReadUseCaseFactory(
  private val whatsNewRepositoryProvider: Provider<WhatsNewCampaignSource>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<MarkCampaignAsReadUseCase> {
  public override fun `get`(): MarkCampaignAsReadUseCase =
      newInstance(whatsNewRepositoryProvider.get(), dispatcherProviderProvider.get())

  public companion object {
    // create just wraps the Providers without resolving them; @JvmStatic exposes create and
    // newInstance to Java code as static methods.
    @JvmStatic
    public fun create(
      whatsNewRepositoryProvider: Provider<WhatsNewCampaignSource>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): MarkCampaignAsReadUseCaseFactory = MarkCampaignAsReadUseCaseFactory(whatsNewRepositoryProvider,
        dispatcherProviderProvider)

    @JvmStatic
    public fun newInstance(whatsNewRepository: WhatsNewCampaignSource,
        dispatcherProvider: DispatcherProvider): MarkCampaignAsReadUseCase =
        MarkCampaignAsReadUseCase(whatsNewRepository, dispatcherProvider)
  }
}
