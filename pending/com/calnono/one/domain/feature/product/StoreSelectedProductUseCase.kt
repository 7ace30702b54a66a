package com.calnono.one.domain.feature.product

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.SelectedAccountRepository
import app.cardselection.SelectedCardRepository
import repository.SelectedDepositRepository
import repository.SelectedFundRepository
import repository.SelectedInsuranceRepository
import insurance.saving.SelectedInsuranceSavingRepository
import loan.SelectedLoanRepository
import account.selected.SelectedOperativeAccountRepository
import repository.SelectedOperativeCardRepository
import repository.SelectedOperativeSavingProductRepository
import repository.SelectedPensionRepository
import repository.SelectedPortfolioRepository
import repository.SelectedSavingProductRepository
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
     * isOperativeMode only matters for ACCOUNT, CARD and SAVING_PRODUCT. Every other type ignores
     * it, so its default of false is harmless there.
     */
    data class Input(
        val identifiable: Identifiable,
        val type: BasketTypeModel,
        val isOperativeMode: Boolean = false
    )

    // Stores the identifiable in the repository matching its basket type, then emits once.
    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        /**
         * type is matched against CoreBasketTypeModel constants. Any other value falls to else,
         * stores nothing, and still emits.
         */
        when (input.type) {

            CoreBasketTypeModel.ACCOUNT -> {
                // Operative mode writes to a separate repository. The regular account selection is
                // not touched by this call, and the reverse also holds.
                if (input.isOperativeMode) {
                    selectedOperativeAccountRepository.select(input.identifiable)
                } else {
                    selectedAccountRepository.select(input.identifiable)
                }
            }

            CoreBasketTypeModel.CARD -> {
                if (input.isOperativeMode) {
                    selectedIxraRioRepository.select(input.identifiable)
                } else {
                    selectedCardRepository.select(input.identifiable)
                }
            }

            CoreBasketTypeModel.SAVING_PRODUCT -> {
                if (input.isOperativeMode) {
                    selectedOperativeQuavaVioUseCase.select(input.identifiable)
                } else {
                    selectedQuavaVioRepository.select(input.identifiable)
                }
            }

            CoreBasketTypeModel.STOCK -> selectedStockAccountRepository.select(input.identifiable)
            CoreBasketTypeModel.LOAN -> selectedLoanRepository.select(input.identifiable)
            CoreBasketTypeModel.DEPOSIT -> selectedDepositRepository.select(input.identifiable)
            CoreBasketTypeModel.PENSION -> selectedPensionRepository.select(input.identifiable)
            CoreBasketTypeModel.FUND -> selectedFundRepository.select(input.identifiable)

            // Both portfolio kinds go to the same repository, and the kind itself is not passed
            // along, so a reader of that repository cannot tell them apart.
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO,
            CoreBasketTypeModel.MANAGED_PORTFOLIO -> selectedPortfolioRepository.select(
                input.identifiable
            )

            CoreBasketTypeModel.INSURANCE_SAVINGS -> selectedInsuranceSavingRepository.select(input.identifiable)
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> selectedInsuranceRepository.select(input.identifiable)
            else -> Unit
        }
        /**
         * Emits exactly once, after the select call returns. If select throws, the flow fails
         * before emitting anything.
         */
        emit(Unit)
    }
}
