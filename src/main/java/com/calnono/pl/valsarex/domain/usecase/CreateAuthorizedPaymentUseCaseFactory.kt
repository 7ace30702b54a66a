/*
 * Dagger factory that wires CreateAuthorizedPaymentUseCase to a dispatcher provider, a
 * ValsarexPaymentRepository and a SessionManager2. The javax.inject providers are held unresolved.
 * get() unwraps all three at call time and passes them to newInstance, which calls the
 * constructor, so each get() produces a new use case.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import valsarex.repository.ValsarexPaymentRepository
import app.services.SessionManager2

class CreateAuthorizedPaymentUseCaseFactory(
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
  private val valsarexPaymentRepository: javax.inject.Provider<ValsarexPaymentRepository>,
  private val sessionDataRepository: javax.inject.Provider<SessionManager2>
) : dagger.internal.Factory<CreateAuthorizedPaymentUseCase> {
  override fun get(): CreateAuthorizedPaymentUseCase =
      newInstance(dispatcherProvider.get(), valsarexPaymentRepository.get(), sessionDataRepository.get())

  companion object {
    // create only stores the providers; none of them is read until get() is called.
    @JvmStatic
    fun create(
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
      valsarexPaymentRepository: javax.inject.Provider<ValsarexPaymentRepository>,
      sessionDataRepository: javax.inject.Provider<SessionManager2>
    ): CreateAuthorizedPaymentUseCaseFactory =
        CreateAuthorizedPaymentUseCaseFactory(dispatcherProvider,
        valsarexPaymentRepository, sessionDataRepository)

    // Arguments reach the constructor in this order: dispatcher, payment repository, session
    // manager.
    @JvmStatic
    fun newInstance(
      dispatcherProvider: DispatcherProvider,
      valsarexPaymentRepository: ValsarexPaymentRepository,
      sessionDataRepository: SessionManager2
    ): CreateAuthorizedPaymentUseCase = CreateAuthorizedPaymentUseCase(dispatcherProvider,
        valsarexPaymentRepository, sessionDataRepository)
  }
}
