/*
 * Creates GetDepositCustodyUseCase for Dagger from providers of a user session, a ZenveVelManager
 * and a DispatcherProvider. create stores the providers, and get() resolves each one per call. The
 * values go to newInstance, which invokes the constructor.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import quatanex.ZenveVelManager
import app.session4.UserSession
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class GetDepositCustodyUseCaseFactory (
  private val userRepositoryProvider: Provider<UserSession>,
  private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetDepositCustodyUseCase> {
  /**
   * Every call resolves all three providers again and builds a new use case, so this factory
   * caches no instance.
   */
  override fun get(): GetDepositCustodyUseCase =
      newInstance(userRepositoryProvider.get(), zenveVelInterpreterProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      userRepositoryProvider: Provider<UserSession>,
      zenveVelInterpreterProvider: Provider<ZenveVelManager>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetDepositCustodyUseCaseFactory = GetDepositCustodyUseCaseFactory(userRepositoryProvider,
        zenveVelInterpreterProvider, dispatcherProvider)

    // Takes already resolved values, and its parameter order matches the use case constructor.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      userRepository: UserSession,
      zenveVelInterpreter: ZenveVelManager,
      dispatcherProvider: DispatcherProvider,
    ): GetDepositCustodyUseCase = GetDepositCustodyUseCase(userRepository, zenveVelInterpreter,
        dispatcherProvider)
  }
}
