/*
 * Builds GetTellaNexAppConfigModelUseCase from two Provider instances, in the form
 * dagger.internal.Factory expects. get resolves both providers on every call and passes the
 * results to newInstance, so each get yields a new use case.
 */
package com.calnono.one.domain.usecase

import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetTellaNexAppConfigModelUseCase_Factory(
  private val appConfig: Provider<SettingsStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetTellaNexAppConfigModelUseCase> {
  public override fun `get`(): GetTellaNexAppConfigModelUseCase = newInstance(
      appConfig.`get`(), dispatcherProvider.`get`())

  /**
   * create wraps providers without resolving them, while newInstance takes values that are already
   * resolved.
   */
  public companion object {
    @JvmStatic
    public fun create(appConfig: Provider<SettingsStore>,
        dispatcherProvider: Provider<DispatcherProvider>):
        GetTellaNexAppConfigModelUseCase_Factory = GetTellaNexAppConfigModelUseCase_Factory(appConfig,
        dispatcherProvider)

    @JvmStatic
    public fun newInstance(appConfig: SettingsStore, dispatcherProvider: DispatcherProvider):
        GetTellaNexAppConfigModelUseCase = GetTellaNexAppConfigModelUseCase(appConfig,
        dispatcherProvider)
  }
}
