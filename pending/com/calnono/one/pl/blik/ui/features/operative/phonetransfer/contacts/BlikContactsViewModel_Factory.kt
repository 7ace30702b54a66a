/*
 * Builds BlikContactsViewModel instances for dependency injection. The factory keeps one Provider
 * per constructor argument, and on each get() it asks every provider for a value and hands them to
 * newInstance in constructor order. create wraps a set of providers in a new factory, while
 * newInstance builds a view model directly from ready values. Since get() queries the providers
 * again on every call, whether two view models share a dependency depends on how those providers
 * are scoped.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchBlikContactsUseCase
import contacts.list.ContactListBuilder

public class BlikContactsViewModel_Factory(
    private val blikDeviceContactModelMapper: Provider<ContactListBuilder>,
    private val fetchBlikContactsUseCase: Provider<FetchBlikContactsUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<BlikContactsViewModel> {
  /**
   * Every call makes a new view model; arguments must stay in the constructor's order because
   * their positions map to its parameters.
   */
  public override fun `get`(): BlikContactsViewModel = newInstance(blikDeviceContactModelMapper.get(),
      fetchBlikContactsUseCase.get(), globalErrorMapper.get(),
      trackerManager.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(
      blikDeviceContactModelMapper: Provider<ContactListBuilder>,
      fetchBlikContactsUseCase: Provider<FetchBlikContactsUseCase>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
      trackerManager: Provider<AnalyticsTracker>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ): BlikContactsViewModel_Factory = BlikContactsViewModel_Factory(blikDeviceContactModelMapper,
        fetchBlikContactsUseCase, globalErrorMapper, trackerManager,
        safeFlowUseCaseDelegate)

    // Lacks @JvmStatic, unlike create, so Java callers reach it through the companion instance.
    @MethodMarker
    public fun newInstance(
      blikDeviceContactModelMapper: ContactListBuilder,
      fetchBlikContactsUseCase: FetchBlikContactsUseCase,
      globalErrorMapper: GlobalErrorMapper,
      trackerManager: AnalyticsTracker,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): BlikContactsViewModel = BlikContactsViewModel(blikDeviceContactModelMapper, fetchBlikContactsUseCase,
        globalErrorMapper, trackerManager, safeFlowUseCaseDelegate)
  }
}
