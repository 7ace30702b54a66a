/*
 * Builds `CompleteSessionUseCase` from three `Provider`s, in the style of a Dagger factory.
 * `create` only stores the providers. `get` reads one value from each provider on every call and
 * passes them to `newInstance`, which calls the constructor directly. As a result, each `get`
 * returns a new use case object.
 */
package com.calnono.one.session.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.services.SessionManager2 as SessionRepository
import userprefs.UserPrefsRepository

class CompleteSessionUseCaseFactory(
  private val repository: Provider<SessionRepository>,
  private val userPrefsRepository: Provider<UserPrefsRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CompleteSessionUseCase> {

  override fun get(): CompleteSessionUseCase {
    // Argument order must match the constructor: session repository, preferences, dispatcher
    // provider.
    return newInstance(repository.get(), userPrefsRepository.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<SessionRepository>,
      userPrefsRepository: Provider<UserPrefsRepository>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): CompleteSessionUseCaseFactory {
      return CompleteSessionUseCaseFactory(repository, userPrefsRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
      repository: SessionRepository,
      userPrefsRepository: UserPrefsRepository,
      dispatcherProvider: DispatcherProvider
    ): CompleteSessionUseCase {
      return CompleteSessionUseCase(repository, userPrefsRepository, dispatcherProvider)
    }
  }
}
