/*
 * Builds GetActiveWhatsNewCampaignsUseCase instances for Dagger from two Providers. get() asks
 * each Provider for a value on every call and hands both to newInstance, which calls the
 * constructor, so each get() yields a separate use case object.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import dagger.internal.Factory
import app.whatsnew2.WhatsNewCampaignSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

public class GetActiveWhatsNewCampaignsUseCaseFactory(
  private val whatsNewRepositoryProvider: Provider<WhatsNewCampaignSource>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetActiveWhatsNewCampaignsUseCase> {
  public override fun `get`(): GetActiveWhatsNewCampaignsUseCase =
      newInstance(whatsNewRepositoryProvider.get(), dispatcherProviderProvider.get())

  public companion object {
    // create only stores the Providers and resolves nothing yet; @JvmStatic lets Java callers
    // reach create and newInstance as static methods.
    @JvmStatic
    public fun create(
      whatsNewRepositoryProvider: Provider<WhatsNewCampaignSource>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): GetActiveWhatsNewCampaignsUseCaseFactory = GetActiveWhatsNewCampaignsUseCaseFactory(
        whatsNewRepositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    public fun newInstance(whatsNewRepository: WhatsNewCampaignSource,
        dispatcherProvider: DispatcherProvider): GetActiveWhatsNewCampaignsUseCase =
        GetActiveWhatsNewCampaignsUseCase(whatsNewRepository, dispatcherProvider)
  }
}
