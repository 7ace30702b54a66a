/*
 * Dagger factory for CreatePaymentUseCase, taking the same three dependencies as the
 * authorized-payment factory: dispatcher, ValsarexPaymentRepository and SessionManager2. The
 * providers are kept unresolved and are only read inside get(), which delegates to newInstance.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import valsarex.repository.ValsarexPaymentRepository
import app.services.SessionManager2

class CreatePaymentUseCaseFactory(
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
  private val paymentRepository: javax.inject.Provider<ValsarexPaymentRepository>,
  private val sessionDataRepository: javax.inject.Provider<SessionManager2>
) : dagger.internal.Factory<CreatePaymentUseCase> {
  /**
   * Each call reads all three providers and constructs a new CreatePaymentUseCase; nothing is
   * cached in this factory.
   */
  override fun get(): CreatePaymentUseCase =
      newInstance(dispatcherProvider.get(), paymentRepository.get(), sessionDataRepository.get())

  companion object {
    @JvmStatic
    fun create(
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
      paymentRepository: javax.inject.Provider<ValsarexPaymentRepository>,
      sessionDataRepository: javax.inject.Provider<SessionManager2>
    ): CreatePaymentUseCaseFactory = CreatePaymentUseCaseFactory(dispatcherProvider,
        paymentRepository, sessionDataRepository)

    // Takes already resolved dependencies, so it can build the use case without any provider.
    @JvmStatic
    fun newInstance(
      dispatcherProvider: DispatcherProvider,
      paymentRepository: ValsarexPaymentRepository,
      sessionDataRepository: SessionManager2
    ): CreatePaymentUseCase = CreatePaymentUseCase(dispatcherProvider, paymentRepository,
        sessionDataRepository)
  }
}
