/*
 * Routes one selected Identifiable into the repository that matches its basket type, then signals
 * completion through a single emitted Unit. The flow built by prepareFlow is cold, so no
 * repository is written until the flow is collected. For ACCOUNT, CARD and SAVING_PRODUCT,
 * isOperativeMode picks between an operative repository and a regular one. Every other handled
 * type maps to exactly one repository, and both portfolio types share one. The use case keeps no
 * state beyond the injected repositories.
 */
package com.calnono.one.domain.feature.product

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
 * Sends a selected product to one of fourteen repositories. The field
 * selectedOperativeQuavaVioUseCase holds a SelectedOperativeSavingProductRepository.
 */
class StoreSelectedProductUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val selectedAccountRepository: SelectedAccountRepository,
    private val selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
    private val selectedCardRepository: SelectedCardRepository,
    private val selectedIxraRioRepository: SelectedOperativeCardRepository,
    private val selectedQuavaVioRepository: SelectedSavingProductRepository,
    private val selectedOperativeQuavaVioUseCase: SelectedOperativeSavingProductRepository,
    private val selectedStockAccountRepository: SelectedStockAccountRepository,
    private val selectedLoanRepository: SelectedLoanRepository,
    private val selectedDepositRepository: SelectedDepositRepository,
    private val selectedPensionRepository: SelectedPensionRepository,
    private val selectedFundRepository: SelectedFundRepository,
    private val selectedPortfolioRepository: SelectedPortfolioRepository,
    private val selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
    private val selectedInsuranceRepository: SelectedInsuranceRepository
) : FlowUseCase<StoreSelectedProductUseCase.Input, Unit>(dispatcherProvider) {

    /**
     * Carries everything prepareFlow needs: the item to store and its basket type, which together
     * pick the target repository. isOperativeMode only matters for ACCOUNT, CARD and
     * SAVING_PRODUCT and defaults to false, so leaving it out routes those types to the regular
     * repositories.
     */
    data class Input(
        val identifiable: Identifiable,
        val type: BasketTypeModel,
        val isOperativeMode: Boolean = false
    )

    // Stores the identifiable in the repository matching its basket type, then emits once.
    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        /**
         * input.type is compared against CoreBasketTypeModel constants. Any type without a branch,
         * including any other BasketTypeModel, falls to else and stores nothing, but the flow
         * still emits.
         */
        when (input.type) {

            CoreBasketTypeModel.ACCOUNT -> {
                // Example: ACCOUNT with isOperativeMode true writes only to
                // selectedOperativeAccountRepository and leaves selectedAccountRepository
                // untouched, so the operative and regular selections stay separate.
                if (input.isOperativeMode) {
                    selectedOperativeAccountRepository.add(input.identifiable)
                } else {
                    selectedAccountRepository.add(input.identifiable)
                }
            }

            CoreBasketTypeModel.CARD -> {
                if (input.isOperativeMode) {
                    // The operative card repository is called through saveSelectedIxraRio rather
                    // than add, so a change to that repository's method must be mirrored here.
                    selectedIxraRioRepository.saveSelectedIxraRio(input.identifiable)
                } else {
                    selectedCardRepository.add(input.identifiable)
                }
            }

            CoreBasketTypeModel.SAVING_PRODUCT -> {
                if (input.isOperativeMode) {
                    selectedOperativeQuavaVioUseCase.add(input.identifiable)
                } else {
                    selectedQuavaVioRepository.add(input.identifiable)
                }
            }

            // STOCK and LOAN use save, while the other branches call add.
            CoreBasketTypeModel.STOCK -> selectedStockAccountRepository.save(input.identifiable)
            CoreBasketTypeModel.LOAN -> selectedLoanRepository.save(input.identifiable)
            CoreBasketTypeModel.DEPOSIT -> selectedDepositRepository.add(input.identifiable)
            CoreBasketTypeModel.PENSION -> selectedPensionRepository.add(input.identifiable)
            CoreBasketTypeModel.FUND -> selectedFundRepository.add(input.identifiable)

            // Both portfolio kinds reach the same repository, and this call does not pass along
            // which of the two types was chosen.
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO,
            CoreBasketTypeModel.MANAGED_PORTFOLIO -> selectedPortfolioRepository.add(
                input.identifiable
            )

            CoreBasketTypeModel.INSURANCE_SAVINGS -> selectedInsuranceSavingRepository.add(input.identifiable)
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> selectedInsuranceRepository.add(input.identifiable)
            else -> Unit
        }
        /**
         * Runs only after the chosen write returns. If a repository call throws, the exception
         * propagates to the collector and nothing is emitted.
         */
        emit(Unit)
    }
}
