/*
 * Creates PolandGetRallaTixHomeDataUseCase for Dagger from four Providers, one per constructor
 * argument. create only stores the Providers. get resolves each one and passes the values through
 * newInstance, which calls the constructor in the same argument order.
 */
package com.calnono.one.pl.rallatix.domain.usecase.shortcuts

import javax.inject.Provider
import annotations.MethodMarker
import app.rallatix.repository.RallaTixRepository
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import rallatix.navigation.RallaTixNavigationProvider

@Suppress("DEPRECATION")
class PolandGetRallaTixHomeDataUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repository: Provider<RallaTixRepository>,
  private val deepLinkProvider: Provider<RallaTixNavigationProvider>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<PolandGetRallaTixHomeDataUseCase> {
  /**
   * Calls get on every Provider each time, so each call builds a new use case; whether the
   * dependencies are shared depends on how each Provider is bound.
   */
  override fun get(): PolandGetRallaTixHomeDataUseCase =
    newInstance(
        dispatcherProvider.get(),
        repository.get(),
        deepLinkProvider.get(),
        globalErrorMapper.get()
    )

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      dispatcherProvider: Provider<DispatcherProvider>,
      repository: Provider<RallaTixRepository>,
      deepLinkProvider: Provider<RallaTixNavigationProvider>,
      globalErrorMapper: Provider<GlobalErrorMapper>
    ): PolandGetRallaTixHomeDataUseCaseFactory =
      PolandGetRallaTixHomeDataUseCaseFactory(dispatcherProvider,
          repository, deepLinkProvider, globalErrorMapper)

    // Lacks @JvmStatic, so unlike create, Java callers reach it through Companion.
    @MethodMarker
    fun newInstance(
      dispatcherProvider: DispatcherProvider,
      repository: RallaTixRepository,
      deepLinkProvider: RallaTixNavigationProvider,
      globalErrorMapper: GlobalErrorMapper
    ): PolandGetRallaTixHomeDataUseCase =
      PolandGetRallaTixHomeDataUseCase(dispatcherProvider, repository,
          deepLinkProvider, globalErrorMapper)
  }
}
