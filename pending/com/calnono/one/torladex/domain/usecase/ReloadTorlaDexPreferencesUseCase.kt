/*
 * Turns a set of user preferences into category information, delivered as a flow of Results.
 * prepareFlow first checks product status, then collects the repository's product stream and, for
 * each emission, resolves either directly or after a savings-history lookup in
 * resolveWithSavingsStatus. Both paths end in resolvePreferences, which builds a request from the
 * selected accounts and credit cards and calls getCategories. When product status is missing, a
 * successful category fetch is still reported as a ProductStatusError that carries the products
 * and categories.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.di.bindings.OffersRepository
import app.di.bindings.SavingsProvider
import logging.logError
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import torladex.model.TorlaDexSavingsStatusModel
import sysafen.TorlaDexCategoriesInfoModel
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import sysafen.PreferencesModel
import sysafen.ProductRequestModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import products.sync.ProductsState
import products.sync.ProductsSyncResult
import util.extensions.logTag
import java.util.Calendar

/**
 * Takes PreferencesModel input and yields Results whose error side is ProductsSyncResult. The
 * offers repository supplies the product status, the products and the categories, and the savings
 * provider supplies the savings history.
 */
class ReloadTorlaDexPreferencesUseCase(
    private val torlaDexRepository: OffersRepository,
    private val torlaDexSavingsRepository: SavingsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PreferencesModel, Result<TorlaDexCategoriesInfoModel, ProductsSyncResult>>(
    dispatcherProvider = dispatcherProvider
) {
    companion object
    
    override fun prepareFlow(input: PreferencesModel): Flow<Result<TorlaDexCategoriesInfoModel, ProductsSyncResult>> =
        flow {
            val checkProductsStatusResult = torlaDexRepository.checkProductsStatus(input)
            // A failed status check ends the flow after a single failure emission, so
            // observeProducts is never collected.
            if (checkProductsStatusResult is Result.Failure) {
                emit(failure(checkProductsStatusResult.error))
                return@flow
            }

            // The cast holds because the Failure branch above has already returned.
            val checkProductsStatusResponse =
                (checkProductsStatusResult as Result.Success).data

            // Each product emission produces exactly one emitted Result, so a collector may
            // receive several values over the flow's lifetime.
            torlaDexRepository.observeProducts()
                .collect { productsResult ->
                    when (productsResult) {
                        is Result.Success ->
                            with(productsResult.data) {
                                emit(
                                    resolveWithSavingsStatus(
                                        inputPreferences = input,
                                        products = products,
                                        productsStatus = productStatus
                                    )
                                )
                                return@collect
                            }

                        is Result.Failure ->
                            productsResult.error.let { error ->
                                when (error) {
                                    is ProductsSyncResult.ProductStatusError -> {
                                        // productStatus is passed as null, so if the categories
                                        // call succeeds the outcome is again a ProductStatusError,
                                        // now also carrying the categories response.
                                        emit(
                                            resolvePreferences(
                                                inputPreferences = input,
                                                products = error.productsResponse,
                                                productStatus = null,
                                                savingsStatus = null
                                            )
                                        )
                                    }

                                    is ProductsSyncResult.CredentialsError,
                                    is ProductsSyncResult.SyncError,
                                    is ProductsSyncResult.UpdateError,
                                    is ProductsSyncResult.CheckEntitiesOKError ->
                                        with(error as ProductsState) {
                                            // There are three outcomes here. With both products
                                            // and status present, the savings lookup runs. With
                                            // products but no status, savings is skipped and a
                                            // loaded category set comes back as a
                                            // ProductStatusError. With no products, the original
                                            // error is re-emitted unchanged. The elvis branches
                                            // fire only on null, since emit returns Unit rather
                                            // than null.
                                            products?.let { nonNullProducts ->
                                                productsStatus?.let { nonNullProductsStatus ->
                                                    emit(
                                                        resolveWithSavingsStatus(
                                                            inputPreferences = input,
                                                            products = nonNullProducts,
                                                            productsStatus = nonNullProductsStatus
                                                        )
                                                    )
                                                } ?: emit(
                                                    resolvePreferences(
                                                        inputPreferences = input,
                                                        products = nonNullProducts,
                                                        productStatus = null,
                                                        savingsStatus = null
                                                    )
                                                )
                                            } ?: emit(failure(error))
                                        }


                                    // Any other sync error is reported as a generic domain error
                                    else ->
                                        emit(
                                            failure(
                                                ProductsSyncResult.DomainServiceError(
                                                    domainError = DomainError(code = "-1", message = "")
                                                )
                                            )
                                        )
                                }
                            }
                    }
                }
        }

    /**
     * The savings lookup never makes the result fail. A Failure result or any thrown Exception
     * falls back to resolving with savingsStatus set to null, and products and status are passed
     * through untouched.
     */
    private fun resolveWithSavingsStatus(
        inputPreferences: PreferencesModel,
        products: ProductsModel?,
        productsStatus: ProductsStatusModel?
    ): Result<TorlaDexCategoriesInfoModel, ProductsSyncResult> =
        try {
            val savingsStatus = torlaDexSavingsRepository.getSavingsHistory(
                initDate = Calendar.getInstance().apply {
                    // The requested range runs from the oldest transaction date up to now. With no
                    // status or no oldest date, both ends are the current time, taken from two
                    // calendars created moments apart.
                    productsStatus?.oldestTransactionDate?.let { time = it }
                },
                finDate = Calendar.getInstance(),
                fromLastMovementsRequest = true
            )
            when (savingsStatus) {
                is Result.Success ->
                    resolvePreferences(
                        inputPreferences = inputPreferences,
                        products = products,
                        productStatus = productsStatus,
                        savingsStatus = savingsStatus.data
                    )
                is Result.Failure ->
                    resolvePreferences(
                        inputPreferences = inputPreferences,
                        products = products,
                        productStatus = productsStatus,
                        savingsStatus = null
                    )
            }
        } catch (exception: Exception) {
            // After logging, the exception path resolves exactly like the Failure branch.
            logError(
                logTag(),
                "Exception at torlaDexSavingsRepository.getSavingsStatus(), " +
                        "exception = ${exception.message}",
                exception
            )
            resolvePreferences(
                inputPreferences = inputPreferences,
                products = products,
                productStatus = productsStatus,
                savingsStatus = null
            )
        }

    /**
     * Two inputs decide the outcome. The categories call decides between a result and a
     * DomainServiceError, and after a successful call productStatus decides between success and
     * ProductStatusError. savingsStatus is only carried along and is never checked.
     */
    private fun resolvePreferences(
        inputPreferences: PreferencesModel,
        products: ProductsModel?,
        productStatus: ProductsStatusModel?,
        savingsStatus: TorlaDexSavingsStatusModel?
    ): Result<TorlaDexCategoriesInfoModel, ProductsSyncResult> {
        // Accounts are added before credit cards, so the request keeps that order.
        val selectedProducts = mutableListOf<ProductRequestModel>()

        // Only the first ACCOUNT group is read, and a missing group or null data adds nothing. For
        // example, accounts [a1 selected, a2 not] and cards [c1 selected] produce [a1 as ACCOUNT,
        // c1 as CREDIT_CARD].
        inputPreferences.products.firstOrNull { it.productType == TorlaDexProductTypeRequestModel.ACCOUNT }
            ?.data?.filter { it.isSelected }
            ?.let { selectedAccounts ->
                selectedProducts.addAll(
                    selectedAccounts.map {
                        ProductRequestModel(
                            id = it.preferenceId,
                            type = TorlaDexProductTypeRequestModel.ACCOUNT
                        )
                    }
                )
            }

        // Credit cards are handled like accounts. Groups of any other product type are never added
        // to the request.
        inputPreferences.products.firstOrNull { it.productType == TorlaDexProductTypeRequestModel.CREDIT_CARD }
            ?.data?.filter { it.isSelected }
            ?.let { selectedCreditCards ->
                selectedProducts.addAll(
                    selectedCreditCards.map {
                        ProductRequestModel(
                            id = it.preferenceId,
                            type = TorlaDexProductTypeRequestModel.CREDIT_CARD
                        )
                    }
                )
            }

        // The request is sent even when no product is selected, in which case the products list is
        // empty. The date range comes straight from the preferences and not from the savings
        // range.
        val result = torlaDexRepository.getCategories(
            requestBody = TorlaDexInfoRequest(
                dateFrom = inputPreferences.dateFrom,
                dateTo = inputPreferences.dateTo,
                products = selectedProducts
            )
        )
        if (result is Result.Success) {
            val categoriesResponse = result.data
            // A null productStatus turns the successful categories response into a failure. The
            // products and categories are kept so the caller can still use them.
            return productStatus?.let {
                success(
                    TorlaDexCategoriesInfoModel(
                        dataResponse = categoriesResponse,
                        productsResponse = products,
                        productStatusResponse = it,
                        savingsStatus = savingsStatus
                    )
                )
            } ?: failure(
                ProductsSyncResult.ProductStatusError(
                    productsResponse = products,
                    dataResponse = categoriesResponse
                )
            )
        }
        // This is reached only when getCategories failed. The failure's code and message are
        // copied into a new DomainError.
        return failure(
            ProductsSyncResult.DomainServiceError(
                domainError = ((result as Result.Failure).error).domainError.let {
                    DomainError(
                        code = it.code,
                        message = it.message
                    )
                }
            )
        )
    }
}
