/*
 * Builds IxteFenRecipientSelectionViewModel for Dagger from one Provider per constructor argument.
 * get pulls a value from every provider and passes them to newInstance, which calls the
 * constructor, so each get yields a new view model; create only wraps the providers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetZusPayeesUseCase
import pI.PelbeDexAccountMapper

/**
 * Providers are stored unresolved and read only when get runs.
 */
class IxteFenRecipientSelectionViewModel_Factory(
  private val recipientAccountsMapper: Provider<PelbeDexAccountMapper>,
  private val getZusPayeesUseCase: Provider<GetZusPayeesUseCase>,
  private val fetchZusFormDataUseCase: Provider<FetchZusFormDataUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<IxteFenRecipientSelectionViewModel> {
  /**
   * Arguments are read in constructor order: mapper, payees use case, form-data use case,
   * delegate.
   */
  public override fun `get`(): IxteFenRecipientSelectionViewModel =
      newInstance(recipientAccountsMapper.get(), getZusPayeesUseCase.get(),
      fetchZusFormDataUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    // Builds the factory without touching any provider.
    @JvmStatic
    public fun create(recipientAccountsMapper: Provider<PelbeDexAccountMapper>,
        getZusPayeesUseCase: Provider<GetZusPayeesUseCase>,
        fetchZusFormDataUseCase: Provider<FetchZusFormDataUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
        IxteFenRecipientSelectionViewModel_Factory =
        IxteFenRecipientSelectionViewModel_Factory(recipientAccountsMapper,
        getZusPayeesUseCase, fetchZusFormDataUseCase, safeFlowUseCaseDelegate)

    // Takes already resolved values and calls the constructor, bypassing the providers.
    @JvmStatic
    public fun newInstance(recipientAccountsMapper: PelbeDexAccountMapper,
        getZusPayeesUseCase: GetZusPayeesUseCase, fetchZusFormDataUseCase: FetchZusFormDataUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
        IxteFenRecipientSelectionViewModel = IxteFenRecipientSelectionViewModel(recipientAccountsMapper,
        getZusPayeesUseCase, fetchZusFormDataUseCase, safeFlowUseCaseDelegate)
  }
}
