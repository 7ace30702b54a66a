/*
 * Builds a GooglePayRepositoryImpl for Dagger from six injected providers. The static create
 * method wraps the providers in a new factory, and the component keeps that factory. Each get()
 * call then resolves every provider and hands the six values to the static
 * provideGooglePayRepositoryImpl, which calls the repository constructor. That static method can
 * also be called directly with values that are already resolved.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.data.repository

import com.calnono.one.pl.contactlesspayment.googlepay.data.remote.TapAndPayRemoteDataSource
import dagger.internal.Factory
import googlepay.GooglePayRepository
import javax.inject.Provider
import torlatra.CardNetworkResolver
import torlatra.GooglePayCardInfoMapper
import torlatra.GooglePayErrorMapper

/**
 * Holds only providers and resolves none of them until get() runs, so building the factory does
 * not create any dependency.
 */
public class GooglePayRepositoryImplFactory(
  private val tapAndPayRequestsRepository: Provider<TapAndPayUIRequestsRepositoryImpl>,
  private val tapAndPayRemoteDataSource: Provider<TapAndPayRemoteDataSource>,
  private val googlePayRemoteDataSource: Provider<GooglePayRepository>,
  private val googlePayActivateErrorGenericMapper: Provider<GooglePayErrorMapper>,
  private val tapAndPayCardTokenProviderMapper: Provider<CardNetworkResolver>,
  private val pushTokenizeDataMapper: Provider<GooglePayCardInfoMapper>,
) : Factory<GooglePayRepositoryImpl> {
  /**
   * Every call reads each provider once and returns a new GooglePayRepositoryImpl; the factory
   * caches nothing, so any sharing of instances comes from the providers.
   */
  override fun `get`(): GooglePayRepositoryImpl = provideGooglePayRepositoryImpl(
    tapAndPayRequestsRepository.`get`(), tapAndPayRemoteDataSource.`get`(),
      googlePayRemoteDataSource.`get`(), googlePayActivateErrorGenericMapper.`get`(),
      tapAndPayCardTokenProviderMapper.`get`(), pushTokenizeDataMapper.`get`())

  public companion object {
    // JvmStatic exposes create as a static method, so Java callers can reach it without going
    // through Companion.
    @JvmStatic
    public fun create(
      tapAndPayRequestsRepository: Provider<TapAndPayUIRequestsRepositoryImpl>,
      tapAndPayRemoteDataSource: Provider<TapAndPayRemoteDataSource>,
      googlePayRemoteDataSource: Provider<GooglePayRepository>,
      googlePayActivateErrorGenericMapper: Provider<GooglePayErrorMapper>,
      tapAndPayCardTokenProviderMapper: Provider<CardNetworkResolver>,
      pushTokenizeDataMapper: Provider<GooglePayCardInfoMapper>,
    ): GooglePayRepositoryImplFactory = GooglePayRepositoryImplFactory(tapAndPayRequestsRepository,
        tapAndPayRemoteDataSource, googlePayRemoteDataSource, googlePayActivateErrorGenericMapper,
        tapAndPayCardTokenProviderMapper, pushTokenizeDataMapper)

    // The arguments go to the constructor by position, in the same order they are received here,
    // so a change to the constructor's parameter order has to be made here as well.
    @JvmStatic
    public fun provideGooglePayRepositoryImpl(
      tapAndPayRequestsRepository: TapAndPayUIRequestsRepositoryImpl,
      tapAndPayRemoteDataSource: TapAndPayRemoteDataSource,
      googlePayRemoteDataSource: GooglePayRepository,
      googlePayActivateErrorGenericMapper: GooglePayErrorMapper,
      tapAndPayCardTokenProviderMapper: CardNetworkResolver,
      pushTokenizeDataMapper: GooglePayCardInfoMapper,
    ): GooglePayRepositoryImpl = GooglePayRepositoryImpl(tapAndPayRequestsRepository,
        tapAndPayRemoteDataSource, googlePayRemoteDataSource, googlePayActivateErrorGenericMapper,
        tapAndPayCardTokenProviderMapper, pushTokenizeDataMapper)
  }
}
