/*
 * Dagger factory that builds GlobalUncaughtExceptionHandler from providers of its two
 * dependencies. create wraps the providers, and get resolves them and calls newInstance, which
 * calls the constructor directly.
 */
package com.calnono.one.presentation.error

import com.calnono.one.domain.feature.session.usecase.CleanApplicationDataUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class GlobalUncaughtExceptionHandler_Factory(
  private val cleanApplicationDataUseCase: Provider<CleanApplicationDataUseCase>,
  private val globalUncaughtExceptionDelegate: Provider<GlobalUncaughtExceptionDelegate>,
) : Factory<GlobalUncaughtExceptionHandler> {
  /**
   * Each call resolves both providers and builds a new handler. Any reuse of one instance for the
   * Singleton scope has to happen outside this factory.
   */
  override fun `get`(): GlobalUncaughtExceptionHandler =
      newInstance(cleanApplicationDataUseCase.`get`(), globalUncaughtExceptionDelegate.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      cleanApplicationDataUseCase: Provider<CleanApplicationDataUseCase>,
      globalUncaughtExceptionDelegate: Provider<GlobalUncaughtExceptionDelegate>,
    ): GlobalUncaughtExceptionHandler_Factory =
        GlobalUncaughtExceptionHandler_Factory(cleanApplicationDataUseCase,
            globalUncaughtExceptionDelegate)

    // Static entry for callers that already hold both dependencies.
    @JvmStatic
    public fun newInstance(cleanApplicationDataUseCase:
        CleanApplicationDataUseCase, globalUncaughtExceptionDelegate:
        GlobalUncaughtExceptionDelegate): GlobalUncaughtExceptionHandler =
        GlobalUncaughtExceptionHandler(cleanApplicationDataUseCase, globalUncaughtExceptionDelegate)
  }
}
