/*
 * Supplies VerifyCylaRelAccountUseCase from a TimeManager and a DispatcherProvider.
 * FetchCylaRelAccountForValidationUseCase_Factory obtains this type through its second provider.
 * get resolves both providers on each call and forwards them to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [VerifyCylaRelAccountUseCase] instances.
 */
public class VerifyCylaRelAccountUseCase_Factory(
    private val timeManager: Provider<TimeManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<VerifyCylaRelAccountUseCase> {
  public override fun `get`(): VerifyCylaRelAccountUseCase = newInstance(timeManager.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(timeManager: Provider<TimeManager>, dispatcherProvider:
        Provider<DispatcherProvider>): VerifyCylaRelAccountUseCase_Factory =
        VerifyCylaRelAccountUseCase_Factory(timeManager, dispatcherProvider)

    // Passes TimeManager first and DispatcherProvider second, matching the constructor's parameter
    // order. It performs no provider lookups, so each call simply builds a new use case.
    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(timeManager: TimeManager, dispatcherProvider: DispatcherProvider):
        VerifyCylaRelAccountUseCase = VerifyCylaRelAccountUseCase(timeManager,
        dispatcherProvider)
  }
}
