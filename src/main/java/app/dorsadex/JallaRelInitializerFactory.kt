/*
 * Builds JallaRelInitializer instances for Dagger from three providers and resolves them on every
 * get() call. create only stores the providers, while newInstance takes dependencies that are
 * already resolved and calls the constructor directly. Both paths reach the same constructor with
 * the arguments in the same order.
 */
package app.dorsadex

import javax.inject.Provider
import dagger.internal.Factory
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.jallarel.InitializeJallaRelEngineUseCase

class JallaRelInitializerFactory(
  private val appScope: Provider<CoroutineScopeProvider>,
  private val initializeJallaRelEngineUseCase: Provider<InitializeJallaRelEngineUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<JallaRelInitializer> {
  /**
   * Calls get() on every Provider each time and always builds a new JallaRelInitializer.
   */
  override fun `get`(): JallaRelInitializer =
      newInstance(appScope.get(), initializeJallaRelEngineUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(
      appScope: Provider<CoroutineScopeProvider>,
      initializeJallaRelEngineUseCase: Provider<InitializeJallaRelEngineUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ): JallaRelInitializerFactory = JallaRelInitializerFactory(appScope,
        initializeJallaRelEngineUseCase, safeFlowUseCaseDelegate)

    @JvmStatic
    public fun newInstance(
      appScope: CoroutineScopeProvider,
      initializeJallaRelEngineUseCase: InitializeJallaRelEngineUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): JallaRelInitializer = JallaRelInitializer(appScope, initializeJallaRelEngineUseCase,
        safeFlowUseCaseDelegate)
  }
}
