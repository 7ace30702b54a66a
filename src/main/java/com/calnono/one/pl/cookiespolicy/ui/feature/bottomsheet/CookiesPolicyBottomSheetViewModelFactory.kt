/*
 * Builds CookiesPolicyBottomSheetViewModel instances from five dependencies: four cookie-consent
 * use cases and a SafeFlowUseCaseDelegate. The factory stores Providers rather than the objects
 * themselves. get resolves each Provider at call time and hands the results to newInstance, so
 * whether a call receives fresh or shared dependencies depends on how each Provider is bound.
 * create only wraps the given Providers in a new factory. newInstance builds a ViewModel directly
 * from already resolved dependencies.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.usecase.ClearDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetConsentStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetTodayAsLastConsentsChangeUseCase
import dagger.internal.Factory
import javax.inject.Provider

class CookiesPolicyBottomSheetViewModelFactory(
    private val incrementDisagreeCountUseCase: Provider<IncrementDisagreeCountUseCase>,
    private val setTodayAsLastConsentsChangeUseCase: Provider<SetTodayAsLastConsentsChangeUseCase>,
    private val setConsentStateUseCase: Provider<SetConsentStateUseCase>,
    private val clearDisagreeCountUseCase: Provider<ClearDisagreeCountUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
  ) : Factory<CookiesPolicyBottomSheetViewModel> {
  /**
   * Every call constructs a new ViewModel, resolving the five Providers in constructor order.
   */
  override fun get(): CookiesPolicyBottomSheetViewModel = newInstance(incrementDisagreeCountUseCase.get(),
      setTodayAsLastConsentsChangeUseCase.get(), setConsentStateUseCase.get(),
      clearDisagreeCountUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(incrementDisagreeCountUseCase: Provider<IncrementDisagreeCountUseCase>,
        setTodayAsLastConsentsChangeUseCase: Provider<SetTodayAsLastConsentsChangeUseCase>,
        setConsentStateUseCase: Provider<SetConsentStateUseCase>,
        clearDisagreeCountUseCase: Provider<ClearDisagreeCountUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
        CookiesPolicyBottomSheetViewModelFactory =
        CookiesPolicyBottomSheetViewModelFactory(incrementDisagreeCountUseCase,
        setTodayAsLastConsentsChangeUseCase, setConsentStateUseCase,
        clearDisagreeCountUseCase, safeFlowUseCaseDelegate)

    // Used by get, and also callable on its own when concrete use cases are already at hand,
    // without any Providers.
    @JvmStatic
    @MethodMarker
    public fun newInstance(incrementDisagreeCountUseCase: IncrementDisagreeCountUseCase,
        setTodayAsLastConsentsChangeUseCase: SetTodayAsLastConsentsChangeUseCase,
        setConsentStateUseCase: SetConsentStateUseCase,
        clearDisagreeCountUseCase: ClearDisagreeCountUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CookiesPolicyBottomSheetViewModel =
        CookiesPolicyBottomSheetViewModel(incrementDisagreeCountUseCase,
        setTodayAsLastConsentsChangeUseCase, setConsentStateUseCase, clearDisagreeCountUseCase,
        safeFlowUseCaseDelegate)
  }
}
