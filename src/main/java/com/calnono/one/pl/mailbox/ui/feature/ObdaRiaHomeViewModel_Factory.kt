/*
 * Supplies ObdaRiaHomeViewModel to the dependency graph. The factory holds one Provider for each
 * constructor dependency. get pulls a value from every provider and constructs a new view model on
 * each call, so the factory never caches an instance. The companion offers create, which wraps the
 * providers in a factory, and newInstance, which calls the constructor directly with ready values.
 */
package com.calnono.one.pl.mailbox.ui.feature

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.mailbox.domain.usecase.CategoryViewedUseCase
import com.calnono.one.pl.mailbox.domain.usecase.GetMailboxHomeOptionsUseCase
import dagger.internal.Factory

public class ObdaRiaHomeViewModel_Factory(
  private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
  private val getMailboxHomeOptionsUseCase: javax.inject.Provider<GetMailboxHomeOptionsUseCase>,
  private val categoryViewedUseCase: javax.inject.Provider<CategoryViewedUseCase>,
  private val getIsUserUnder13UseCase: javax.inject.Provider<GetIsUserUnder13UseCase>,
): Factory<ObdaRiaHomeViewModel> {
  /**
   * Providers are read on every call, so any reuse of dependencies depends on how each provider is
   * scoped.
   */
  public override fun `get`(): ObdaRiaHomeViewModel {
    return newInstance(safeFlowUseCaseDelegate.get(), getMailboxHomeOptionsUseCase.get(),
        categoryViewedUseCase.get(), getIsUserUnder13UseCase.get())
  }

  public companion object {
    @JvmStatic
    public fun create(safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
        getMailboxHomeOptionsUseCase: javax.inject.Provider<GetMailboxHomeOptionsUseCase>,
        categoryViewedUseCase: javax.inject.Provider<CategoryViewedUseCase>,
        getIsUserUnder13UseCase: javax.inject.Provider<GetIsUserUnder13UseCase>):
        ObdaRiaHomeViewModel_Factory = ObdaRiaHomeViewModel_Factory(safeFlowUseCaseDelegate,
        getMailboxHomeOptionsUseCase, categoryViewedUseCase,
        getIsUserUnder13UseCase)

    /**
     * Argument order must match the ObdaRiaHomeViewModel constructor, since the parameters are
     * passed straight through by position.
     */
    @JvmStatic
    public fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        getMailboxHomeOptionsUseCase: GetMailboxHomeOptionsUseCase,
        categoryViewedUseCase: CategoryViewedUseCase, getIsUserUnder13UseCase: GetIsUserUnder13UseCase):
        ObdaRiaHomeViewModel = ObdaRiaHomeViewModel(safeFlowUseCaseDelegate, getMailboxHomeOptionsUseCase,
        categoryViewedUseCase, getIsUserUnder13UseCase)
  }
}
