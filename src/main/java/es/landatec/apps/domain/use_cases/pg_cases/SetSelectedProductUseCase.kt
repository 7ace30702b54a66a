/*
 * Marks a product as selected for operation by updating a repository for some kinds and saving the
 * product in app storage under a SELECTED_OPERATIVE key for most kinds. executeUseCase branches
 * once on the runtime type of Input.product. Accounts and cards are only added to their
 * repositories and yield no key, so they never reach app storage. Loans, funds and pensions are
 * written to a repository and also get a key, while deposits, portfolios, both insurance kinds and
 * stock accounts only get a key. Any other type changes nothing, and the call returns success
 * either way.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.repository.AppRepository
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
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import model.contract.SelectedAccountRepository
import app.cardselection.SelectedCardRepository
import model.contract.ContractF as SelectedFundRepository
import loan.SelectedLoanRepository
import model.contract.SelectedPensionProductRepository as SelectedPensionRepository

/**
 * Needs fewer repositories than the full selection because several product kinds are only keyed in
 * app storage; coreConfig decides how a card is identified.
 */
class SetSelectedProductUseCase<T : GenericProduct>(
    private val appRepository: AppRepository,
    private val selectedAccountRepository: SelectedAccountRepository,
    private val selectedCardRepository: SelectedCardRepository,
    private val selectedLoanRepository: SelectedLoanRepository,
    private val selectedFundRepository: SelectedFundRepository,
    private val coreConfig: CurrencyFormatOptions,
    private val selectedPensionRepository: SelectedPensionRepository
) : UseCase2<SetSelectedProductUseCase.Input<T>, Unit, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Input<T>): UseCaseResponse<Unit, StringErrorOutput> {
        val type = when (requestValues.product) {
            is Account -> {
                selectedAccountRepository.add(requestValues.product)
                // A null result means the product is kept only in the account repository and the
                // storage step below is skipped.
                null
            }

            is Card -> {
                // Cards are selected by their PFM id when the config flag is on
                if (coreConfig.isPfmIdEnabled()) {
                    // With the flag on, the card repository receives an identifier wrapper built
                    // from pfmID instead of the Card object; because this branch returns null, the
                    // card is not written to app storage.
                    selectedCardRepository.add(CustomIdentifiable(requestValues.product.pfmID))
                } else {
                    selectedCardRepository.add(requestValues.product)
                }
                null
            }

            is Loan -> {
                selectedLoanRepository.save(requestValues.product)
                // Loans are written with save rather than add, and also keyed as an operative
                // loan.
                GenericStorageType.SELECTED_OPERATIVE_LOAN
            }

            is Fund -> {
                selectedFundRepository.add(requestValues.product)
                GenericStorageType.SELECTED_OPERATIVE_FUND
            }

            is Deposit -> GenericStorageType.SELECTED_OPERATIVE_DEPOSIT

            is Pension -> {
                selectedPensionRepository.add(requestValues.product)
                GenericStorageType.SELECTED_OPERATIVE_PENSION
            }

            is Portfolio -> GenericStorageType.SELECTED_OPERATIVE_PORTFOLIO

            is InsuranceProtection -> {
                GenericStorageType.SELECTED_OPERATIVE_PROTECTION_INSURANCE
            }

            is InsuranceSaving -> GenericStorageType.SELECTED_OPERATIVE_SAVING_INSURANCE
            is StockAccount -> GenericStorageType.SELECTED_OPERATIVE_STOCK_ACCOUNT
            else -> null
        }

        // Runs only for a non-null key, which covers every kind except accounts, cards and
        // unrecognised types.
        type?.let {
            appRepository.saveStorageValue(requestValues.product, it)
        }

        // Returns success in every branch, including the else case where nothing was stored.
        return UseCaseResponse.ok()
    }

    /**
     * Wrapper for the product to select; its type parameter lets callers keep the product's
     * concrete type.
     */
    data class Input<T : GenericProduct>(val product: T)
}
