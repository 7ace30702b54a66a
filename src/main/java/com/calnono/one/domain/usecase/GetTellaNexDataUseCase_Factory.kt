/*
 * Creates GetTellaNexDataUseCase for dagger.internal.Factory from four Provider instances held in
 * constructor order. create only stores the providers. get resolves all four on each call and
 * hands them to newInstance, which calls the constructor directly.
 */
package com.calnono.one.domain.usecase

import app.menu.sections.MenuProvider
import app.menu.sections.SectionMenuProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

public class GetTellaNexDataUseCase_Factory(
  private val repository: Provider<MenuProvider>,
  private val kidsRepository: Provider<SectionMenuProvider>,
  private val userPrefsRepository: Provider<GlobalPositionAlertManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetTellaNexDataUseCase> {
  /**
   * All four providers are resolved on every get, even though each flow collection uses only one
   * menu source.
   */
  public override fun `get`(): GetTellaNexDataUseCase = newInstance(repository.`get`(),
      kidsRepository.`get`(), userPrefsRepository.`get`(), dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      repository: Provider<MenuProvider>,
      kidsRepository: Provider<SectionMenuProvider>,
      userPrefsRepository: Provider<GlobalPositionAlertManager>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetTellaNexDataUseCase_Factory = GetTellaNexDataUseCase_Factory(repository,
        kidsRepository, userPrefsRepository, dispatcherProvider)

    // newInstance builds the use case without Provider wrappers, for when the four values are
    // already at hand.
    @JvmStatic
    public fun newInstance(
      repository: MenuProvider,
      kidsRepository: SectionMenuProvider,
      userPrefsRepository: GlobalPositionAlertManager,
      dispatcherProvider: DispatcherProvider,
    ): GetTellaNexDataUseCase = GetTellaNexDataUseCase(repository, kidsRepository,
        userPrefsRepository, dispatcherProvider)
  }
}
