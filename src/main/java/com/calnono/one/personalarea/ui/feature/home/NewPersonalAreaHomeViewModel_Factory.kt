/*
 * Builds the home screen view model for dependency injection. The factory holds one provider for
 * each constructor dependency. Each get call pulls a value from every provider and hands all six
 * to newInstance, which calls the view model constructor in the same argument order. The static
 * create method only wraps the providers, so nothing is resolved until get runs.
 */
package com.calnono.one.personalarea.ui.feature.home

import javax.inject.Provider
import dagger.internal.Factory
import app.personaldata.display.DisplayNameProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.presentation.event.CoreEventBus

class NewPersonalAreaHomeViewModel_Factory(
  private val delegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val userDataUseCaseProvider: Provider<GetUserDataUseCase>,
  private val profileImageUseCaseProvider: Provider<GetUserProfileImageUseCase>,
  private val decoratorProvider: Provider<DisplayNameProvider>,
  private val dispatchersProvider: Provider<DispatcherProvider>,
  private val eventBusProvider: Provider<CoreEventBus>,
) : Factory<NewPersonalAreaHomeViewModel> {
  /**
   * Every provider is asked again on each call, so whether view models share a dependency depends
   * on how each provider is scoped.
   */
  override fun `get`(): NewPersonalAreaHomeViewModel = newInstance(delegateProvider.get(),
      userDataUseCaseProvider.get(), profileImageUseCaseProvider.get(), decoratorProvider.get(),
      dispatchersProvider.get(), eventBusProvider.get())

  public companion object {
    // JvmStatic lets Java callers reach this without going through the Companion qualifier.
    @JvmStatic
    public fun create(delegateProvider: Provider<SafeFlowUseCaseDelegate>,
        userDataUseCaseProvider: Provider<GetUserDataUseCase>,
        profileImageUseCaseProvider: Provider<GetUserProfileImageUseCase>,
        decoratorProvider: Provider<DisplayNameProvider>,
        dispatchersProvider: Provider<DispatcherProvider>, eventBusProvider: Provider<CoreEventBus>):
        NewPersonalAreaHomeViewModel_Factory = NewPersonalAreaHomeViewModel_Factory(delegateProvider,
        userDataUseCaseProvider, profileImageUseCaseProvider, decoratorProvider,
        dispatchersProvider, eventBusProvider)

    // This can also be called directly when the dependencies are already at hand, which skips the
    // providers entirely.
    @JvmStatic
    public fun newInstance(
      delegate: SafeFlowUseCaseDelegate,
      userDataUseCase: GetUserDataUseCase,
      profileImageUseCase: GetUserProfileImageUseCase,
      decorator: DisplayNameProvider,
      dispatchers: DispatcherProvider,
      eventBus: CoreEventBus,
    ): NewPersonalAreaHomeViewModel = NewPersonalAreaHomeViewModel(delegate, userDataUseCase,
        profileImageUseCase, decorator, dispatchers, eventBus)
  }
}
