package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import valsarex.repository.ValsarexPaymentRepository
import app.services.SessionManager2

/**
 * Builds CreateAuthorizedPaymentUseCase from three providers. No instance is cached, so each get()
 * creates a new use case.
 */
class CreateAuthorizedPaymentUseCaseFactory(
  private val dispatcherProvider: L20.a_2<DispatcherProvider>,
  private val valsarexPaymentRepository: L20.a_2<ValsarexPaymentRepository>,
  private val sessionDataRepository: L20.a_2<SessionManager2>
) : aW.e_2<CreateAuthorizedPaymentUseCase> {
  /**
   * Providers are read only here, at get() time, not when the factory is constructed.
   */
  override fun get(): CreateAuthorizedPaymentUseCase =
      newInstance(dispatcherProvider.get(), valsarexPaymentRepository.get(), sessionDataRepository.get())

  companion object {
    @JvmStatic
    fun create(
      dispatcherProvider: L20.a_2<DispatcherProvider>,
      valsarexPaymentRepository: L20.a_2<ValsarexPaymentRepository>,
      sessionDataRepository: L20.a_2<SessionManager2>
    ): CreateAuthorizedPaymentUseCaseFactory =
        CreateAuthorizedPaymentUseCaseFactory(dispatcherProvider,
        valsarexPaymentRepository, sessionDataRepository)

    // Takes already-resolved dependencies. The argument order must match the use case constructor:
    // dispatcher, repository, session.
    @JvmStatic
    fun newInstance(
      dispatcherProvider: DispatcherProvider,
      valsarexPaymentRepository: ValsarexPaymentRepository,
      sessionDataRepository: SessionManager2
    ): CreateAuthorizedPaymentUseCase = CreateAuthorizedPaymentUseCase(dispatcherProvider,
        valsarexPaymentRepository, sessionDataRepository)
  }
}
