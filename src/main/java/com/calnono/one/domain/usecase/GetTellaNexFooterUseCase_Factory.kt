/*
 * Supplies GetTellaNexFooterUseCase through dagger.internal.Factory from two Provider instances.
 * get resolves both providers each time and passes them to newInstance, which calls the
 * constructor. create only wraps the providers in a new factory.
 */
package com.calnono.one.domain.usecase

import app.menu.sections.MenuProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetTellaNexFooterUseCase_Factory(
  private val repository: Provider<MenuProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetTellaNexFooterUseCase> {
  public override fun `get`(): GetTellaNexFooterUseCase = newInstance(repository.`get`(),
      dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(repository: Provider<MenuProvider>,
        dispatcherProvider: Provider<DispatcherProvider>): GetTellaNexFooterUseCase_Factory =
        GetTellaNexFooterUseCase_Factory(repository, dispatcherProvider)

    // get also goes through newInstance, so a constructor change needs updating in this method's
    // call.
    @JvmStatic
    public fun newInstance(repository: MenuProvider, dispatcherProvider: DispatcherProvider):
        GetTellaNexFooterUseCase = GetTellaNexFooterUseCase(repository, dispatcherProvider)
  }
}
