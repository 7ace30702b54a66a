/*
 * Changes a product's alias. updateAlias picks a local source by the basket type string, finds the
 * product whose id matches the given one, and sends the new alias to the remote DravaZoRepository.
 * Most products go through changeProductAlias with the found product's own id and systemId, while
 * saving-goal products go through changeSavingGoalAlias. Remote failures become
 * ServiceErrorKind.ServiceError, a product that cannot be found yields GenericServiceError, and an
 * unrecognised basket type yields UnknownServiceError. No state is kept between calls beyond the
 * injected sources.
 */
package app.alias

import accounts.ordering.AccountsRepository
import app.basket5.BasketAliasService
import app.blik.error.ServiceErrorKind
import app.core.result.Result2 as Result
import app.core.result.failure
import app.poland.dto.PolandAccountDTO
import app.poland.dto.PolandDepositDTO
import app.poland.loans.LoanLocalDataSource
import app.dravazo.DravaZoRepository
import app.products.data.DepositsSource
import app.rallatix.RallaTixRepository
import app.cards.repository.CardRepository
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandSavingGoalChangeAliasRequest
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import pg.funds.PgFundsRepository

@AppScope
@ContributesBinding(AppScope::class)
class ChangeAliasUseCase(
    private val dravaZoRemoteDataSource: DravaZoRepository,
    private val accountLocalDataSource: AccountsRepository,
    private val cardLocalDataSource: CardRepository,
    private val depositLocalDataSource: DepositsSource,
    private val loansLocalDataSource: LoanLocalDataSource,
    private val rallaTixLocalDataSource: RallaTixRepository,
    private val fundLocalDataSource: PgFundsRepository
) : BasketAliasService {
    /**
     * Wraps the alias in PolandDravaZoRequest and discards any success payload. A failure keeps
     * only the status code, turned into a string, and the description, with null turned into an
     * empty string: status 404 with no description becomes ServiceError("404", "").
     */
    private fun changeAliasForProduct(
        newAlias: String,
        productId: String,
        systemId: Int
    ): Result<Unit, ServiceErrorKind> {
        return when (val result =
            dravaZoRemoteDataSource.changeProductAlias(
                systemId,
                productId,
                PolandDravaZoRequest(newAlias)
            )
        ) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(
                ServiceErrorKind.ServiceError(
                    result.error.statusCode.toString(),
                    result.error.description ?: ""
                )
            )
        }
    }

    /**
     * Maps results the same way as changeAliasForProduct, but the saving-goal endpoint takes only
     * the id and no systemId.
     */
    private fun changeAliasForSavingGoal(
        newAlias: String,
        productId: String
    ): Result<Unit, ServiceErrorKind> {
        return when (val result =
            dravaZoRemoteDataSource.changeSavingGoalAlias(
                productId,
                PolandSavingGoalChangeAliasRequest(newAlias)
            )
        ) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(
                ServiceErrorKind.ServiceError(
                    result.error.statusCode.toString(),
                    result.error.description ?: ""
                )
            )
        }
    }

    /**
     * Each finder reads the whole list from its source and returns the first match or null, so a
     * duplicate id resolves to the earlier entry. Accounts, deposits, funds, loans and saving
     * products are matched on accountId.id.
     */
    private fun findAccount(id: String): PolandAccountDTO? = accountLocalDataSource
        .getVisibleAccounts()
        .firstOrNull { it.accountId.id == id }

    /**
     * Cards are matched on productId.id instead, so for CARD the caller's id must be a product id
     * rather than an account id.
     */
    private fun findCard(id: String): PolandCardDTO? = cardLocalDataSource
        .getCardsList2()
        .firstOrNull { it.productId.id == id }

    private fun findDeposit(id: String): PolandDepositDTO? = depositLocalDataSource
        .getDeposits()
        .firstOrNull { it.accountId.id == id }

    private fun findFund(id: String): PolandInvestmentFundsDTO? = fundLocalDataSource
        .getFunds()
        .firstOrNull { it.accountId.id == id }

    private fun findLoan(id: String): PolandLoanDTO? = loansLocalDataSource
        .filterLoans()
        .firstOrNull { it.accountId.id == id }

    private fun findQuavaVio(id: String): PolandQuavaVioDTO? = rallaTixLocalDataSource
        .getVisibleRallaTix()
        .firstOrNull { it.accountId.id == id }

    /**
     * basketType is compared exactly, so a lowercase "account" falls through to
     * UnknownServiceError. The elvis fallback applies only when the lookup returns null. A remote
     * failure is a non-null Result and is returned as it is.
     */
    override fun updateAlias(
        newAlias: String,
        productId: String,
        basketType: String
    ): Result<Unit, ServiceErrorKind> {
        return when (basketType) {
            "ACCOUNT" -> findAccount(productId)?.let {
                // The remote call uses the found product's productId and systemId, not the
                // caller's id, so an account id passed in is translated to the product key the
                // endpoint takes.
                changeAliasForProduct(newAlias, it.productId.id, it.productId.systemId)
            } ?: failure(ServiceErrorKind.GenericServiceError)

            "CARD" -> findCard(productId)?.let {
                changeAliasForProduct(newAlias, it.productId.id, it.productId.systemId)
            } ?: failure(ServiceErrorKind.GenericServiceError)

            "LOAN" -> findLoan(productId)?.let {
                changeAliasForProduct(newAlias, it.productId.id, it.productId.systemId)
            } ?: failure(ServiceErrorKind.GenericServiceError)

            "DEPOSIT" -> findDeposit(productId)?.let {
                changeAliasForProduct(newAlias, it.productId.id, it.productId.systemId)
            } ?: failure(ServiceErrorKind.GenericServiceError)

            "SAVING_PRODUCT" -> findQuavaVio(productId)?.let {
                // Saving goals use their own alias endpoint, keyed by account id
                if (it.subType.isGoal) {
                    // it.accountId.id equals the caller's productId here, because findQuavaVio
                    // matched on that field.
                    changeAliasForSavingGoal(newAlias, it.accountId.id)
                } else {
                    // Saving products that are not goals use the shared product endpoint with
                    // their productId and systemId.
                    changeAliasForProduct(newAlias, it.productId.id, it.productId.systemId)
                }
            } ?: failure(ServiceErrorKind.GenericServiceError)

            "FUND" -> findFund(productId)?.let {
                changeAliasForProduct(newAlias, it.productId.id, it.productId.systemId)
            } ?: failure(ServiceErrorKind.GenericServiceError)

            "MANAGED_PORTFOLIO",
            "INSURANCE_SAVINGS",
            "INSURANCE_PROTECTIONS",
            "NOT_MANAGED_PORTFOLIO",
            "PENSION",
            "STOCK" -> TODO()

            else -> failure(ServiceErrorKind.UnknownServiceError)
        }
    }
}
