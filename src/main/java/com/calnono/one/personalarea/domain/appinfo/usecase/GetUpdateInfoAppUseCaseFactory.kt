/*
 * Builds GetUpdateInfoAppUseCase through the dagger Factory interface, in the same way as the
 * change-log factory. create stores the two providers, and get resolves both and calls
 * newInstance.
 */
package com.calnono.one.personalarea.domain.appinfo.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.ui.state2.StateContainer

public class GetUpdateInfoAppUseCaseFactory(
  private val repositoryProvider: a_2<StateContainer>,
  private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetUpdateInfoAppUseCase> {
  /**
   * The providers are read on each call, so every get yields a separate use case holding whatever
   * StateContainer the provider returns.
   */
  override fun `get`(): GetUpdateInfoAppUseCase = newInstance(repositoryProvider.`get`(),
      dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(repositoryProvider: a_2<StateContainer>,
        dispatcherProvider: a_2<DispatcherProvider>): GetUpdateInfoAppUseCaseFactory =
        GetUpdateInfoAppUseCaseFactory(repositoryProvider, dispatcherProvider)

    @JvmStatic
    public fun newInstance(repository: StateContainer, dispatcherProvider: DispatcherProvider):
        GetUpdateInfoAppUseCase = GetUpdateInfoAppUseCase(repository, dispatcherProvider)
  }
}
