/*
 * Builds StoreSelectedProductUseCase for Dagger from fifteen Providers: one DispatcherProvider and
 * fourteen repositories. The constructor stores the Providers without resolving them. get resolves
 * each one in declaration order and passes the results to provideInstance, which calls the use
 * case constructor with the same argument order. create is the static way to make a factory, while
 * provideInstance builds the use case directly from values that are already resolved. All argument
 * lists are positional and several types are aliased imports matching the use case's own aliases,
 * so their order here must match the use case constructor exactly.
 */
package com.calnono.one.domain.feature.product

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import model.contract.SelectedAccountRepository
import app.cardselection.SelectedCardRepository
import model.contract.SelectedDepositRepository
import model.contract.ContractF as SelectedFundRepository
import model.contract.SelectedInsuranceRepository
import insurance.saving.SelectedInsuranceSavingRepository
import loan.SelectedLoanRepository
import account.selected.SelectedOperativeAccountRepository
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository
import model.contract.SelectedOperativeQuavaVioRepository as SelectedOperativeSavingProductRepository
import model.contract.SelectedPensionProductRepository as SelectedPensionRepository
import model.contract.SelectedPortfolioRepository
import model.contract.ContractV as SelectedSavingProductRepository
import stockaccount.selection.SelectedStockAccountRepository

/**
 * The fields keep each Provider unresolved, so no dependency is obtained until get runs. Each get
 * call asks every Provider again, and whether that returns a new or a shared repository depends on
 * that Provider.
 */
public class StoreSelectedProductUseCase_Factory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val selectedAccountRepository: Provider<SelectedAccountRepository>,
  private val selectedOperativeAccountRepository: Provider<SelectedOperativeAccountRepository>,
  private val selectedCardRepository: Provider<SelectedCardRepository>,
  private val selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
  private val selectedQuavaVioRepository: Provider<SelectedSavingProductRepository>,
  private val selectedOperativeQuavaVioUseCase: Provider<SelectedOperativeSavingProductRepository>,
  private val selectedStockAccountRepository: Provider<SelectedStockAccountRepository>,
  private val selectedLoanRepository: Provider<SelectedLoanRepository>,
  private val selectedDepositRepository: Provider<SelectedDepositRepository>,
  private val selectedPensionRepository: Provider<SelectedPensionRepository>,
  private val selectedFundRepository: Provider<SelectedFundRepository>,
  private val selectedPortfolioRepository: Provider<SelectedPortfolioRepository>,
  private val selectedInsuranceSavingRepository: Provider<SelectedInsuranceSavingRepository>,
  private val selectedInsuranceRepository: Provider<SelectedInsuranceRepository>
) : Factory<StoreSelectedProductUseCase> {

  /**
   * Resolves the Providers left to right, starting with dispatcherProvider. A Provider that throws
   * stops construction and its exception reaches the caller. Every successful call returns a new
   * StoreSelectedProductUseCase, because provideInstance always invokes the constructor.
   */
  override fun get(): StoreSelectedProductUseCase = provideInstance(dispatcherProvider.get(), selectedAccountRepository.get(), selectedOperativeAccountRepository.get(), selectedCardRepository.get(), selectedIxraRioRepository.get(), selectedQuavaVioRepository.get(), selectedOperativeQuavaVioUseCase.get(), selectedStockAccountRepository.get(), selectedLoanRepository.get(), selectedDepositRepository.get(), selectedPensionRepository.get(), selectedFundRepository.get(), selectedPortfolioRepository.get(), selectedInsuranceSavingRepository.get(), selectedInsuranceRepository.get())

  public companion object {
    // Only wraps the given Providers in a new factory, so it resolves nothing and creates no
    // repository. Arguments are positional, so passing two Providers in swapped order would fail
    // to compile only where their types differ.
    @JvmStatic
    public fun create(
      dispatcherProvider: Provider<DispatcherProvider>,
      selectedAccountRepository: Provider<SelectedAccountRepository>,
      selectedOperativeAccountRepository: Provider<SelectedOperativeAccountRepository>,
      selectedCardRepository: Provider<SelectedCardRepository>,
      selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
      selectedQuavaVioRepository: Provider<SelectedSavingProductRepository>,
      selectedOperativeQuavaVioUseCase: Provider<SelectedOperativeSavingProductRepository>,
      selectedStockAccountRepository: Provider<SelectedStockAccountRepository>,
      selectedLoanRepository: Provider<SelectedLoanRepository>,
      selectedDepositRepository: Provider<SelectedDepositRepository>,
      selectedPensionRepository: Provider<SelectedPensionRepository>,
      selectedFundRepository: Provider<SelectedFundRepository>,
      selectedPortfolioRepository: Provider<SelectedPortfolioRepository>,
      selectedInsuranceSavingRepository: Provider<SelectedInsuranceSavingRepository>,
      selectedInsuranceRepository: Provider<SelectedInsuranceRepository>
    ): StoreSelectedProductUseCase_Factory = StoreSelectedProductUseCase_Factory(dispatcherProvider, selectedAccountRepository, selectedOperativeAccountRepository, selectedCardRepository, selectedIxraRioRepository, selectedQuavaVioRepository, selectedOperativeQuavaVioUseCase, selectedStockAccountRepository, selectedLoanRepository, selectedDepositRepository, selectedPensionRepository, selectedFundRepository, selectedPortfolioRepository, selectedInsuranceSavingRepository, selectedInsuranceRepository)

    // Bypasses the Providers entirely, so any caller that already holds the fifteen instances can
    // build the use case directly. Each argument goes to the constructor parameter in the same
    // position, so its order must track the use case constructor.
    @JvmStatic
    public fun provideInstance(
      dispatcherProvider: DispatcherProvider,
      selectedAccountRepository: SelectedAccountRepository,
      selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
      selectedCardRepository: SelectedCardRepository,
      selectedIxraRioRepository: SelectedOperativeCardRepository,
      selectedQuavaVioRepository: SelectedSavingProductRepository,
      selectedOperativeQuavaVioUseCase: SelectedOperativeSavingProductRepository,
      selectedStockAccountRepository: SelectedStockAccountRepository,
      selectedLoanRepository: SelectedLoanRepository,
      selectedDepositRepository: SelectedDepositRepository,
      selectedPensionRepository: SelectedPensionRepository,
      selectedFundRepository: SelectedFundRepository,
      selectedPortfolioRepository: SelectedPortfolioRepository,
      selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
      selectedInsuranceRepository: SelectedInsuranceRepository
    ): StoreSelectedProductUseCase = StoreSelectedProductUseCase(dispatcherProvider, selectedAccountRepository, selectedOperativeAccountRepository, selectedCardRepository, selectedIxraRioRepository, selectedQuavaVioRepository, selectedOperativeQuavaVioUseCase, selectedStockAccountRepository, selectedLoanRepository, selectedDepositRepository, selectedPensionRepository, selectedFundRepository, selectedPortfolioRepository, selectedInsuranceSavingRepository, selectedInsuranceRepository)
  }
}
