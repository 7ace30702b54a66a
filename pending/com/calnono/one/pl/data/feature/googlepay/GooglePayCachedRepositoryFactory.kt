/*
 * Dagger-style factory for GooglePayCachedRepository: it holds a Provider for each of the three
 * dependencies and, on each get call, resolves them and hands them to newInstance, which calls the
 * constructor. create only wraps the providers, so no repository is built until get runs.
 */
package com.calnono.one.pl.data.feature.googlepay

import app.cards.repository.CardRepository
import com.calnono.one.pl.contactlesspayment.googlepay.data.remote.TapAndPayRemoteDataSource
import dagger.internal.Factory
import javax.inject.Provider
import torlatra.CardNetworkResolver

class GooglePayCachedRepositoryFactory(
  private val cardsLocalDataSource: Provider<CardRepository>,
  private val tapAndPayRemoteDataSource: Provider<TapAndPayRemoteDataSource>,
  private val tapAndPayCardTokenProviderMapper: Provider<CardNetworkResolver>,
) : Factory<GooglePayCachedRepository> {
  /**
   * Builds a new repository on every call and keeps none, so each returned instance has its own
   * empty active-card cache.
   */
  override fun `get`(): GooglePayCachedRepository {
    return newInstance(cardsLocalDataSource.get(), tapAndPayRemoteDataSource.get(),
        tapAndPayCardTokenProviderMapper.get())
  }

  companion object {
    @JvmStatic
    fun create(cardsLocalDataSource: Provider<CardRepository>,
        tapAndPayRemoteDataSource: Provider<TapAndPayRemoteDataSource>,
        tapAndPayCardTokenProviderMapper: Provider<CardNetworkResolver>): GooglePayCachedRepositoryFactory
        = GooglePayCachedRepositoryFactory(cardsLocalDataSource, tapAndPayRemoteDataSource,
        tapAndPayCardTokenProviderMapper)

    /**
     * Arguments go positionally in the repository constructor's order; keep both in step when a
     * dependency changes.
     */
    @JvmStatic
    fun newInstance(cardsLocalDataSource: CardRepository,
        tapAndPayRemoteDataSource: TapAndPayRemoteDataSource,
        tapAndPayCardTokenProviderMapper: CardNetworkResolver): GooglePayCachedRepository =
        GooglePayCachedRepository(cardsLocalDataSource, tapAndPayRemoteDataSource,
        tapAndPayCardTokenProviderMapper)
  }
}
