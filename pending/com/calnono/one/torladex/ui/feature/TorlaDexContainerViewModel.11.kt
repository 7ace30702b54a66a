package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import app.pl.model.DomainError
import injection.config.AppScope
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import sysafen.CategoriesResponse
import sysafen.ProductsModel

/**
 * Anvil adds this class to the AppScope multibinding set under the ViewModel type. Every
 * SafeFlowUseCaseDelegate member is forwarded to safeFlowDelegate.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    companion object

    sealed interface Event {
        object Initialize : Event
        object Reload : Event
        object Retry : Event
        object Dismiss : Event
        object NavigateBack : Event
        object Login : Event
        object Exit : Event
        data class CategoryInfoOK(val categories: CategoriesResponse) : Event
        data class GlobalError(val errorType: GlobalErrorType) : Event
        /**
         * accessType is optional and defaults to null.
         */
        data class InitializationCompletedOK(
            val accessType: AccessType? = null
        ) : Event
        object Next : Event
        object Back : Event
        sealed interface ErrorEvent : Event {
            object Dismissed : ErrorEvent
            /**
             * domainError is private, so handlers can match this event but cannot read the error.
             * Because this is a data class, the error still takes part in equals, hashCode and
             * toString.
             */
            data class BudgetErrorEvent(private val domainError: DomainError) : ErrorEvent
            object ReloadError : ErrorEvent
            object CategoriesError : ErrorEvent
            /**
             * categoriesResponse defaults to null, so this event can be raised with products only.
             */
            data class ProductStatusErrorEvent(
                val productsResponse: ProductsModel,
                val categoriesResponse: CategoriesResponse? = null
            ) : ErrorEvent

            object TransactionsError : ErrorEvent
            object ProductsTimeout : ErrorEvent
            object ConnectionError :
                ErrorEvent
        }
    }

    sealed interface OtpState {
        data object Idle : OtpState
        data object RequestOtp : OtpState
        data object TemporaryLock : OtpState
    }

    /**
     * Products, transactions, the next transactions page and categories each have an Idle and a
     * Loading object.
     */
    sealed interface LoadState {
        data object Idle : LoadState
        data object IdleProducts : LoadState
        data object LoadingProducts : LoadState
        data object IdleTransactions : LoadState
        data object LoadingTransactions : LoadState
        data object IdleNextTransactionsPage : LoadState
        data object LoadingNextTransactionsPage : LoadState
        data object LoadingCategories : LoadState
        data object IdleCategories : LoadState
    }

}
