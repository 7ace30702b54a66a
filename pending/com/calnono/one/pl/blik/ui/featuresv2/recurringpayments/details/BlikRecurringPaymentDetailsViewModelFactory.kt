/*
 * Creates BlikRecurringPaymentDetailsViewModel for Dagger through its Factory interface and holds
 * one Provider for each of the four dependencies. Nothing is resolved at construction; get() pulls
 * a value from every provider on each call and hands them to newViewModel. Whether dependencies
 * are shared between view models therefore depends on how the providers are scoped. The static
 * create and newViewModel helpers build the factory or the view model directly. The argument order
 * in all three paths must match the view model's constructor.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.ChangeRecurringPaymentAliasNameUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.GetRecurringPaymentHistoryUseCase
import dagger.internal.Factory as InstanceFactory
import mapper.BlikRecurringPaymentHistoryItemsMapper
import javax.inject.Provider as InstanceProvider

@Suppress("unused")
class BlikRecurringPaymentDetailsViewModelFactory(
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val getRecurringPaymentHistoryUseCase: InstanceProvider<GetRecurringPaymentHistoryUseCase>,
    private val changeRecurringPaymentAliasNameUseCase: InstanceProvider<ChangeRecurringPaymentAliasNameUseCase>,
    private val blikRecurringPaymentHistoryItemsMapper: InstanceProvider<BlikRecurringPaymentHistoryItemsMapper>
) : InstanceFactory<BlikRecurringPaymentDetailsViewModel> {

    companion object {
        /**
         * Only wraps the providers; no dependency is requested until get() runs.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            getRecurringPaymentHistoryUseCase: InstanceProvider<GetRecurringPaymentHistoryUseCase>,
            changeRecurringPaymentAliasNameUseCase: InstanceProvider<ChangeRecurringPaymentAliasNameUseCase>,
            blikRecurringPaymentHistoryItemsMapper: InstanceProvider<BlikRecurringPaymentHistoryItemsMapper>
        ) = BlikRecurringPaymentDetailsViewModelFactory(
            safeFlowUseCaseDelegate,
            getRecurringPaymentHistoryUseCase,
            changeRecurringPaymentAliasNameUseCase,
            blikRecurringPaymentHistoryItemsMapper
        )

        /**
         * Builds the view model from already resolved instances, without going through any
         * provider.
         */
        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getRecurringPaymentHistoryUseCase: GetRecurringPaymentHistoryUseCase,
            changeRecurringPaymentAliasNameUseCase: ChangeRecurringPaymentAliasNameUseCase,
            blikRecurringPaymentHistoryItemsMapper: BlikRecurringPaymentHistoryItemsMapper
        ) = BlikRecurringPaymentDetailsViewModel(
            safeFlowUseCaseDelegate,
            getRecurringPaymentHistoryUseCase,
            changeRecurringPaymentAliasNameUseCase,
            blikRecurringPaymentHistoryItemsMapper
        )
    }

    /**
     * Each call constructs a new view model instance rather than returning a cached one.
     */
    override fun get(): BlikRecurringPaymentDetailsViewModel = newViewModel(
        safeFlowUseCaseDelegate.get(),
        getRecurringPaymentHistoryUseCase.get(),
        changeRecurringPaymentAliasNameUseCase.get(),
        blikRecurringPaymentHistoryItemsMapper.get()
    )
}
