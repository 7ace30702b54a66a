/*
 * Builds `SetUserMetricsUseCase` from two `Provider`s. `create` stores them; `get` reads each
 * provider on every call and passes the values to `newInstance`. That function calls the
 * constructor, so each `get` yields a new use case.
 */
package com.calnono.one.session.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.services.SessionManager2 as SessionRepository

class SetUserMetricsUseCaseFactory(
  private val repository: Provider<SessionRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUserMetricsUseCase> {

  override fun get(): SetUserMetricsUseCase {
    return newInstance(repository.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<SessionRepository>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): SetUserMetricsUseCaseFactory {
      return SetUserMetricsUseCaseFactory(repository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
      repository: SessionRepository,
      dispatcherProvider: DispatcherProvider
    ): SetUserMetricsUseCase {
      return SetUserMetricsUseCase(repository, dispatcherProvider)
    }
  }
}
