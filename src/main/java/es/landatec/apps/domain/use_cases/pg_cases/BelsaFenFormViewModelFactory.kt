/*
 * Records the product the user picked, by its concrete type, first in a store kept for that kind
 * of product and then in the shared app storage under a matching key. executeUseCase branches once
 * on the runtime type of Input.product, and each known type is passed to its own repository and
 * yields a GenericStorageType. The card branch also sets the card access type before its key is
 * returned. When a key was chosen, the same product object is saved through AppRepository under
 * it, while an unrecognised product type touches no store at all. The call ends with an empty
 * success response whichever branch ran.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.repository.AppRepository
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import currency.format.CurrencyFormatOptions
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import es.landatec.apps.domain.domain_objects.products.pension.Pension
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import model.contract.SelectedAccountRepository
import app.cardselection.SelectedCardRepository
import model.contract.SelectedDepositRepository
import model.contract.ContractF as SelectedFundRepository
import model.contract.SelectedInsuranceRepository
import insurance.saving.SelectedInsuranceSavingRepository
import loan.SelectedLoanRepository
import model.contract.SelectedPensionProductRepository as SelectedPensionRepository
import model.contract.SelectedPortfolioRepository
import model.contract.ContractV as SelectedSavingProductRepository
import stockaccount.selection.SelectedStockAccountRepository

/**
 * Generic over the product type so that Input<T> carries the concrete subtype; the repositories
 * each hold one kind of selected product, and coreConfig is read only to decide how a card is
 * identified.
 */
class BelsaFenFormViewModelFactory<T : GenericProduct>(
    private val appRepository: AppRepository,
    private val selectedAccountRepository: SelectedAccountRepository,
    private val selectedCardDataSource: SelectedCardRepository,
    private val selectedLoanRepository: SelectedLoanRepository,
    private val selectedFundRepository: SelectedFundRepository,
    private val selectedDepositRepository: SelectedDepositRepository,
    private val selectedStockAccountRepository: SelectedStockAccountRepository,
    private val selectedQuavaVioRepository: SelectedSavingProductRepository,
    private val selectedInsuranceRepository: SelectedInsuranceRepository,
    private val selectedPortfolioRepository: SelectedPortfolioRepository,
    private val selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
    private val accessTypeRepository: AccessTypeStore,
    private val coreConfig: CurrencyFormatOptions,
    private val selectedPensionProductRepository: SelectedPensionRepository
) : UseCase2<BelsaFenFormViewModelFactory.Input<T>, Unit, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Input<T>): UseCaseResponse<Unit, StringErrorOutput> {
        // Each branch can pass requestValues.product as its concrete type because product is a val
        // of the data class, so the is-check smart casts it; the when yields a nullable
        // GenericStorageType.
        val type = when (requestValues.product) {
            is Account -> {
                // Most kinds are stored with add; the loan and stock account repositories are
                // written with save instead.
                selectedAccountRepository.add(requestValues.product)
                GenericStorageType.SELECTED_ACCOUNT
            }

            is Card -> {
                // Cards are selected by their PFM id when the config flag is on
                if (coreConfig.isPfmIdEnabled()) {
                    // With the flag on, the card store receives only an identifier wrapper built
                    // from pfmID rather than the Card itself, while app storage below still
                    // receives the whole card.
                    selectedCardDataSource.add(CustomIdentifiable(requestValues.product.pfmID))
                } else {
                    selectedCardDataSource.add(requestValues.product)
                }
                // Only the card branch sets an access type, so a card selection also decides where
                // the card screens open.
                accessTypeRepository.setAccessType(CardAccessType.TO_CARD_HOME)
                GenericStorageType.SELECTED_CARD
            }

            is Loan -> {
                selectedLoanRepository.save(requestValues.product)
                GenericStorageType.SELECTED_LOAN
            }

            is Fund -> {
                selectedFundRepository.add(requestValues.product)
                GenericStorageType.SELECTED_FUND
            }

            is Deposit -> {
                selectedDepositRepository.add(requestValues.product)
                GenericStorageType.SELECTED_DEPOSIT
            }

            is StockAccount -> {
                selectedStockAccountRepository.save(requestValues.product)
                GenericStorageType.SELECTED_STOCK_ACCOUNT
            }

            is QuavaVio -> {
                // QuavaVio products go to the saving product repository and are keyed as
                // SELECTED_SAVING_PRODUCT.
                selectedQuavaVioRepository.add(requestValues.product)
                GenericStorageType.SELECTED_SAVING_PRODUCT
            }

            is Pension -> {
                selectedPensionProductRepository.add(requestValues.product)
                GenericStorageType.SELECTED_PENSION
            }

            is Portfolio -> {
                selectedPortfolioRepository.add(requestValues.product)
                GenericStorageType.SELECTED_PORTFOLIO
            }

            is InsuranceProtection -> {
                selectedInsuranceRepository.add(requestValues.product)
                GenericStorageType.SELECTED_PROTECTION_INSURANCE
            }

            is InsuranceSaving -> {
                selectedInsuranceSavingRepository.add(requestValues.product)
                GenericStorageType.SELECTED_SAVING_INSURANCE
            }

            else -> null
        }

        // A null type, produced only by the else branch, skips app storage, so an unsupported
        // product is recorded nowhere.
        type?.let {
            appRepository.saveStorageValue(requestValues.product, it)
        }

        // No branch returns an error, so StringErrorOutput is never produced here; a repository
        // that throws would escape instead of becoming an error response.
        return UseCaseResponse.ok()

    }

    /**
     * Wrapper for the product to select; its type parameter lets callers keep the product's
     * concrete type.
     */
    data class Input<T : GenericProduct>(val product: T)
}
