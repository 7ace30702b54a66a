/*
 * Lets Dagger build ClearLorroRenCacheUseCase from a DispatcherProvider and a GartaZaRepository
 * supplied through providers. create stores the providers without resolving them, and get()
 * resolves them and hands the values to newInstance.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

public class ClearLorroRenCacheUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repository: Provider<GartaZaRepository>,
) : Factory<ClearLorroRenCacheUseCase> {
  /**
   * Each call resolves both providers again and constructs a separate use case object, passing the
   * dispatcher first to match the constructor.
   */
  override fun `get`(): ClearLorroRenCacheUseCase = newInstance(dispatcherProvider.get(),
      repository.get())

  public companion object {
    @JvmStatic
    public fun create(dispatcherProvider: Provider<DispatcherProvider>,
        repository: Provider<GartaZaRepository>): ClearLorroRenCacheUseCaseFactory =
        ClearLorroRenCacheUseCaseFactory(dispatcherProvider, repository)

    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider, repository: GartaZaRepository):
        ClearLorroRenCacheUseCase = ClearLorroRenCacheUseCase(dispatcherProvider, repository)
  }
}
