/*
 * Factory that stores an OffersManager provider and a DispatcherProvider provider, and on each get
 * builds a new RealTimeLorvaZoActionUseCase from their current values.
 */
package com.calnono.one.pl.lanvodex.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.offers2.OffersManager

class RealTimeLorvaZoActionUseCase_Factory(repository: a_2<OffersManager>,
    dispatcherProvider: a_2<DispatcherProvider>) : e_2<RealTimeLorvaZoActionUseCase>
    {
  private val repositoryProvider: a_2<OffersManager>

  private val dispatcherProviderProvider: a_2<DispatcherProvider>

  /**
   * Providers are only stored here; none is invoked until get.
   */
  init {
    this.repositoryProvider = repository;
    this.dispatcherProviderProvider = dispatcherProvider;
  }

  public override fun `get`(): RealTimeLorvaZoActionUseCase {
    // Both providers are queried on every call, so each get yields a distinct use case instance.
    return RealTimeLorvaZoActionUseCase_Factory.Creator.newInstance(repositoryProvider.get(),
        dispatcherProviderProvider.get());
  }

  public companion object Creator {
    @JvmStatic
    public fun create(repository: a_2<OffersManager>,
        dispatcherProvider: a_2<DispatcherProvider>): RealTimeLorvaZoActionUseCase_Factory
        {
      return RealTimeLorvaZoActionUseCase_Factory(repository, dispatcherProvider);
    }

    @JvmStatic
    public fun newInstance(repository: OffersManager, dispatcherProvider: DispatcherProvider):
        RealTimeLorvaZoActionUseCase {
      // Lets a caller that already holds both dependencies build the use case without providers.
      return RealTimeLorvaZoActionUseCase(repository, dispatcherProvider);
    }
  }
}
