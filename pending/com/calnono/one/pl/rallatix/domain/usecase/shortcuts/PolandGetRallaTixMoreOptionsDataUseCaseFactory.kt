/*
 * Creates PolandGetRallaTixMoreOptionsDataUseCase for Dagger from four Providers matching its
 * constructor. create wraps the Providers without resolving them. get resolves them on each call,
 * and newInstance passes the resolved values to the constructor in order.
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
class PolandGetRallaTixMoreOptionsDataUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repository: Provider<RallaTixRepository>,
  private val navigationProvider: Provider<RallaTixNavigationProvider>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<PolandGetRallaTixMoreOptionsDataUseCase> {
  /**
   * Each call resolves all four Providers and returns a new instance; the repository Provider is
   * resolved even though the use case only hands it to its base class.
   */
  override fun get(): PolandGetRallaTixMoreOptionsDataUseCase =
    newInstance(
        dispatcherProvider.get(),
        repository.get(),
        navigationProvider.get(),
        globalErrorMapper.get()
    )

  companion object {
    // @JvmStatic lets Java call create directly on the class; newInstance has no such annotation.
    @JvmStatic
    @MethodMarker
    fun create(
      dispatcherProvider: Provider<DispatcherProvider>,
      repository: Provider<RallaTixRepository>,
      navigationProvider: Provider<RallaTixNavigationProvider>,
      globalErrorMapper: Provider<GlobalErrorMapper>
    ): PolandGetRallaTixMoreOptionsDataUseCaseFactory =
      PolandGetRallaTixMoreOptionsDataUseCaseFactory(dispatcherProvider,
          repository, navigationProvider, globalErrorMapper)

    @MethodMarker
    fun newInstance(
      dispatcherProvider: DispatcherProvider,
      repository: RallaTixRepository,
      navigationProvider: RallaTixNavigationProvider,
      globalErrorMapper: GlobalErrorMapper
    ): PolandGetRallaTixMoreOptionsDataUseCase =
      PolandGetRallaTixMoreOptionsDataUseCase(dispatcherProvider,
          repository, navigationProvider, globalErrorMapper)
  }
}
