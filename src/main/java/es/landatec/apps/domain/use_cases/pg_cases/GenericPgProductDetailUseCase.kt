/*
 * Handles a product's detail in two steps. First, a when on the product's runtime type records the
 * detail-screen state. Then the product goes to an inner SetSelectedProductUseCase, and that use
 * case's response is returned unchanged. Account and Card only set an access type. Deposit,
 * StockAccount, QuavaVio, InsuranceProtection, Portfolio and InsuranceSaving are each stored in
 * their own selection repository. Any other GenericProduct goes straight to the second step.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.access2.AccessTypeStore
import app.cardselection.SelectedCardRepository
import app.repository.AppRepository
import com.calnono.one.accounts.domain.navigation.AccountAccessType
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import currency.format.CurrencyFormatOptions
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import insurance.saving.SelectedInsuranceSavingRepository
import loan.SelectedLoanRepository
import model.contract.SelectedAccountRepository
import model.contract.SelectedDepositRepository
import model.contract.SelectedInsuranceRepository
import model.contract.SelectedPortfolioRepository
import model.contract.ContractF as SelectedFundRepository
import model.contract.ContractV as SelectedQuavaVioRepository
import model.contract.SelectedPensionProductRepository as SelectedPensionRepository
import stockaccount.selection.SelectedStockAccountRepository

/**
 * Opens a product's detail: selects it as SetSelectedProductUseCase does, also in the selection
 * repositories of the detail screens, and sets the access type of the account and card details.
 */
class GenericPgProductDetailUseCase<T : GenericProduct>(
    appRepository: AppRepository,
    selectedAccountRepository: SelectedAccountRepository,
    selectedCardRepository: SelectedCardRepository,
    selectedLoanRepository: SelectedLoanRepository,
    selectedFundRepository: SelectedFundRepository,
    private val selectedDepositRepository: SelectedDepositRepository,
    private val selectedStockAccountRepository: SelectedStockAccountRepository,
    private val selectedQuavaVioRepository: SelectedQuavaVioRepository,
    private val selectedInsuranceRepository: SelectedInsuranceRepository,
    private val selectedPortfolioRepository: SelectedPortfolioRepository,
    private val selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
    private val accessTypeRepository: AccessTypeStore,
    coreConfig: CurrencyFormatOptions,
    selectedPensionRepository: SelectedPensionRepository
) : UseCase2<GenericPgProductDetailUseCase.Input<T>, Unit, StringErrorOutput>() {

    /**
     * Built once per instance from the repositories that this class passes on rather than keeping
     * as fields. Each run sets new request values on it before running it, so it serves every
     * call.
     */
    private val setSelectedProductUseCase = SetSelectedProductUseCase<T>(
        appRepository,
        selectedAccountRepository,
        selectedCardRepository,
        selectedLoanRepository,
        selectedFundRepository,
        coreConfig,
        selectedPensionRepository
    )

    /**
     * The type branch runs before the delegation, so the detail state is already written when the
     * list selection is made. If the inner use case returns a failure, that response comes back as
     * it is, and the detail state written in the first step stays in place.
     */
    override fun executeUseCase(requestValues: Input<T>): UseCaseResponse<Unit, StringErrorOutput> {
        val product = requestValues.product
        // The when is a statement with no else, so a product type that is not listed matches no
        // branch and only reaches the delegation. The first matching branch wins. For example, a
        // Deposit is added to selectedDepositRepository and then passed on as the selected
        // product.
        when (product) {
            is Account -> accessTypeRepository.setAccessType(AccountAccessType.TO_ACCOUNT_DETAIL)
            is Card -> accessTypeRepository.setAccessType(CardAccessType.TO_CARD_DETAIL)
            is Deposit -> selectedDepositRepository.add(product)
            is StockAccount -> selectedStockAccountRepository.save(product)
            is QuavaVio -> selectedQuavaVioRepository.add(product)
            is InsuranceProtection -> selectedInsuranceRepository.add(product)
            is Portfolio -> selectedPortfolioRepository.add(product)
            is InsuranceSaving -> selectedInsuranceSavingRepository.add(product)
        }
        // The list selection (and its storage) is the same as from the product list.
        return setSelectedProductUseCase.setRequestValues(SetSelectedProductUseCase.Input(product)).run()
    }

    /**
     * Shares T with the use case, so the product given to SetSelectedProductUseCase.Input keeps
     * that same type.
     */
    data class Input<T : GenericProduct>(val product: T)
}
