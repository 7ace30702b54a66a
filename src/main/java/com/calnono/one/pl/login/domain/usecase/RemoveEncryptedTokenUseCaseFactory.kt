/*
 * Dagger factory that builds RemoveEncryptedTokenUseCase from two providers: create only wraps the
 * providers without resolving them, while get resolves them and calls newInstance.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class RemoveEncryptedTokenUseCaseFactory(
  private val loginRepository: Provider<LoginRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveEncryptedTokenUseCase> {
  /**
   * Each get call fetches both dependencies from their providers and constructs a new use case, so
   * no use-case instance is shared between calls.
   */
  override fun get(): RemoveEncryptedTokenUseCase = newInstance(loginRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(loginRepository: Provider<LoginRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): RemoveEncryptedTokenUseCaseFactory =
        RemoveEncryptedTokenUseCaseFactory(loginRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(loginRepository: LoginRepository, dispatcherProvider: DispatcherProvider):
        RemoveEncryptedTokenUseCase = RemoveEncryptedTokenUseCase(loginRepository,
        dispatcherProvider)
  }
}
