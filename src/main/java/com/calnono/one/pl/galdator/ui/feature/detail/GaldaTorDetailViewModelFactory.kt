/*
 * Builds GaldaTorDetailViewModel instances for Dagger from five dependency providers. create wraps
 * the providers in a factory, and get resolves every provider and passes the results to
 * newInstance, which calls the view model constructor. Each get reads the providers again, so the
 * providers' own scoping decides whether dependencies are shared between view models.
 */
package com.calnono.one.pl.galdator.ui.feature.detail

import dagger.internal.Factory
import app.html.HtmlDocumentBuilder
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.galdator.domain.usecase.GetNotificationDetailUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetUserLoginStatusUseCase
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationDetailUseCase

class GaldaTorDetailViewModelFactory(
    private val getNotificationDetailUseCase: Provider<GetNotificationDetailUseCase>,
    private val htmlUtils: Provider<HtmlDocumentBuilder>,
    private val getUnauthorizedNotificationDetailUseCase: Provider<UnauthorizedGetNotificationDetailUseCase>,
    private val getUserLoginStatusUseCase: Provider<GetUserLoginStatusUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<GaldaTorDetailViewModel> {
  /**
   * Calls get on each provider in the constructor's parameter order; swapping two arguments would
   * mismatch the view model's parameters.
   */
  override fun `get`(): GaldaTorDetailViewModel =
      newInstance(getNotificationDetailUseCase.`get`(), htmlUtils.`get`(),
      getUnauthorizedNotificationDetailUseCase.`get`(), getUserLoginStatusUseCase.`get`(),
      safeFlowUseCaseDelegate.`get`(), )

  companion object {
    @JvmStatic
    fun create(getNotificationDetailUseCase: Provider<GetNotificationDetailUseCase>,
        htmlUtils: Provider<HtmlDocumentBuilder>,
        getUnauthorizedNotificationDetailUseCase: Provider<UnauthorizedGetNotificationDetailUseCase>,
        getUserLoginStatusUseCase: Provider<GetUserLoginStatusUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
        GaldaTorDetailViewModelFactory =
        GaldaTorDetailViewModelFactory(getNotificationDetailUseCase, htmlUtils,
        getUnauthorizedNotificationDetailUseCase, getUserLoginStatusUseCase, safeFlowUseCaseDelegate)

    // Takes dependencies that are already resolved, so it can build the view model without
    // providers, and returns a new instance on each call.
    fun newInstance(getNotificationDetailUseCase: GetNotificationDetailUseCase, htmlUtils:
        HtmlDocumentBuilder, getUnauthorizedNotificationDetailUseCase:
        UnauthorizedGetNotificationDetailUseCase, getUserLoginStatusUseCase:
        GetUserLoginStatusUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
        GaldaTorDetailViewModel = GaldaTorDetailViewModel(
        getNotificationDetailUseCase, htmlUtils, getUnauthorizedNotificationDetailUseCase,
        getUserLoginStatusUseCase, safeFlowUseCaseDelegate)
  }
}
