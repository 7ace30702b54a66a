/*
 * Builds PolandCookiesPolicyDocumentViewModel from two Providers. The constructor only keeps them.
 * get pulls one value from each and passes both to newInstance, which calls the ViewModel
 * constructor directly. create is a static way to build the factory, and newInstance lets callers
 * that already hold both dependencies skip the providers.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.main

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.cookies.usecase.DownloadCookiesPolicyUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandCookiesPolicyDocumentViewModel_Factory(
  downloadCookiesPolicyUseCase: Provider<DownloadCookiesPolicyUseCase>,
  safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PolandCookiesPolicyDocumentViewModel> {
  /**
   * The providers are only queried inside get, never at construction.
   */
  private val downloadCookiesPolicyUseCaseProvider: Provider<DownloadCookiesPolicyUseCase> = downloadCookiesPolicyUseCase

  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

  /**
   * Returns a new ViewModel on every call, built from whatever each Provider yields at that
   * moment. Whether those dependencies are shared between ViewModels depends on the providers.
   */
  override fun get(): PolandCookiesPolicyDocumentViewModel {
    return newInstance(downloadCookiesPolicyUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      downloadCookiesPolicyUseCase: Provider<DownloadCookiesPolicyUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ): PolandCookiesPolicyDocumentViewModel_Factory {
      return PolandCookiesPolicyDocumentViewModel_Factory(downloadCookiesPolicyUseCase, safeFlowUseCaseDelegate)
    }

    @JvmStatic
    fun newInstance(
      downloadCookiesPolicyUseCase: DownloadCookiesPolicyUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): PolandCookiesPolicyDocumentViewModel {
      // Argument order matches the ViewModel constructor: the use case first, then the delegate.
      return PolandCookiesPolicyDocumentViewModel(downloadCookiesPolicyUseCase, safeFlowUseCaseDelegate)
    }
  }
}
