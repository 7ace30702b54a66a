/*
 * Builds the single result for the products display screen. It checks whether the other-bank
 * feature is available, asks the bank repository for banks only in that case, and pairs the two
 * resulting flags with the basket products map. Control runs top to bottom inside a cold flow, so
 * each collection repeats the availability check, the bank lookups and the basket read. The steps
 * share only the two local flags, which start false and are settled before the single emit.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket.products.BasketProductsSource
import com.calnono.one.domain.feature.lorroren.LorroRenRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository
import app.core.result.Result2 as Result
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.success

/**
 * Reports the stored basket products with two other-bank flags. It always emits exactly one
 * Success, because failed bank lookups only leave hasLorroRenProducts false.
 */
class GetProductsUseCase(
    private val getProductsDisplayOptionsRepository: BasketProductsSource,
    private val lorroRenCommonRepository: LorroRenRepository,
    private val lorroRenRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<OkOutput, DomainError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Result<OkOutput, DomainError>> = flow {
        var isLorroRenEnabled = false
        var hasLorroRenProducts = false
        // Availability is read once per collection. Any value other than AVAILABLE skips both bank
        // lookups, so both flags stay false.
        val isAvailableType = lorroRenCommonRepository.availability == AvailabilityType.AVAILABLE

        isLorroRenEnabled = isAvailableType
        if (isAvailableType) {
            val resultLorroRen = lorroRenRepository.getBanks()
            when (resultLorroRen) {
                is Success -> {
                    val banks = resultLorroRen.data
                    // any is true as soon as one bank is not TIMEOUT. For example, [TIMEOUT, X]
                    // gives true, [TIMEOUT, TIMEOUT] gives false, and an empty list also gives
                    // false.
                    hasLorroRenProducts = banks.any { model ->
                        model.statusDescription != StatusDescriptionModel.TIMEOUT
                    }
                }

                is Failure -> {
                    val error = resultLorroRen.error
                    // On failure, the banks are read again through getBanksResult()
                    val resultLorroRen = lorroRenRepository.getBanksResult()
                    when (resultLorroRen) {
                        is Success -> {
                            val banks = resultLorroRen.data
                            // The same rule as the first lookup, applied to the fallback result.
                            hasLorroRenProducts = banks.any { model ->
                                model.statusDescription != StatusDescriptionModel.TIMEOUT
                            }
                        }
                        is Failure -> {
                            val error = resultLorroRen.error
                            hasLorroRenProducts = false
                        }
                    }
                }
            }
        }

        // basketProducts is read only here, after the bank lookups have finished.
        emit(
            success(
                OkOutput(
                    productsMap = getProductsDisplayOptionsRepository.basketProducts,
                    isLorroRenEnabled = isLorroRenEnabled,
                    hasLorroRenProducts = hasLorroRenProducts
                )
            )
        )
    }

    /**
     * Carries the basket pair as read together with the two flags. isLorroRenEnabled can be true
     * while hasLorroRenProducts is false, for example when every bank timed out or both lookups
     * failed.
     */
    data class OkOutput(
        val productsMap: Pair<HashMap<Int, ProductDisplayBasketModel>, Boolean>,
        val isLorroRenEnabled: Boolean,
        val hasLorroRenProducts: Boolean
    )

}
