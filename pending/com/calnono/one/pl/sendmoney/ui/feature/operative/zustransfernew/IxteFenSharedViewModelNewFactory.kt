/*
 * Builds IxteFenSharedViewModelNew from seven dependencies held as Providers, resolving them only
 * when get is called. create wraps the seven providers in a factory, and get pulls one value from
 * each provider in declaration order and passes them to newInstance, which calls the view model
 * constructor. Every argument is passed by position, so the parameter order in all three places
 * must line up with the view model's constructor order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetZusPayeesUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.IxteFenSummaryMapper
import pI.PelbeDexAccountMapper

/**
 * Holds providers rather than instances, so each get call asks every provider again; whether that
 * yields fresh or shared objects depends on how each Provider is bound.
 */
class IxteFenSharedViewModelNewFactory(
    private val fetchZusBankAccountsUseCaseProvider: Provider<FetchZusBankAccountsUseCase>,
    private val getZusPayeesUseCaseProvider: Provider<GetZusPayeesUseCase>,
    private val fetchZusFormDataUseCaseProvider: Provider<FetchZusFormDataUseCase>,
    private val accountCheckTrustExpiredUseCaseProvider: Provider<AccountCheckTrustExpiredUseCase>,
    private val recipientAccountsMapperProvider: Provider<PelbeDexAccountMapper>,
    private val summaryItemsProvider: Provider<IxteFenSummaryMapper>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<IxteFenSharedViewModelNew> {
    /**
     * A new view model is constructed on every call, and no instance is cached here.
     */
    override fun get(): IxteFenSharedViewModelNew {
        // summaryItemsProvider yields a IxteFenSummaryMapper, which arrives as the
        // ixteFenNewSummaryItemsProvider parameter despite that name.
        return newInstance(
            fetchZusBankAccountsUseCaseProvider.get(),
            getZusPayeesUseCaseProvider.get(),
            fetchZusFormDataUseCaseProvider.get(),
            accountCheckTrustExpiredUseCaseProvider.get(),
            recipientAccountsMapperProvider.get(),
            summaryItemsProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        /**
         * Only forwards the providers to the constructor; no provider's get is invoked here, so
         * nothing is resolved until the factory's get runs.
         */
        @JvmStatic
        fun create(
            fetchZusBankAccountsUseCaseProvider: Provider<FetchZusBankAccountsUseCase>,
            getZusPayeesUseCaseProvider: Provider<GetZusPayeesUseCase>,
            fetchZusFormDataUseCaseProvider: Provider<FetchZusFormDataUseCase>,
            accountCheckTrustExpiredUseCaseProvider: Provider<AccountCheckTrustExpiredUseCase>,
            recipientAccountsMapperProvider: Provider<PelbeDexAccountMapper>,
            summaryItemsProvider: Provider<IxteFenSummaryMapper>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        ): IxteFenSharedViewModelNewFactory {
            return IxteFenSharedViewModelNewFactory(
                fetchZusBankAccountsUseCaseProvider,
                getZusPayeesUseCaseProvider,
                fetchZusFormDataUseCaseProvider,
                accountCheckTrustExpiredUseCaseProvider,
                recipientAccountsMapperProvider,
                summaryItemsProvider,
                safeFlowUseCaseDelegateProvider,
            )
        }

        /**
         * Takes already resolved dependencies, so a caller holding the seven objects can skip
         * providers; it adds no logic beyond forwarding them.
         */
        @JvmStatic
        fun newInstance(
            fetchZusBankAccountsUseCase: FetchZusBankAccountsUseCase,
            getZusPayeesUseCase: GetZusPayeesUseCase,
            fetchZusFormDataUseCase: FetchZusFormDataUseCase,
            accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
            recipientAccountsMapper: PelbeDexAccountMapper,
            ixteFenNewSummaryItemsProvider: IxteFenSummaryMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): IxteFenSharedViewModelNew {
            // The seven values reach the constructor by position, so this order must follow the
            // constructor's parameter order.
            return IxteFenSharedViewModelNew(
                fetchZusBankAccountsUseCase,
                getZusPayeesUseCase,
                fetchZusFormDataUseCase,
                accountCheckTrustExpiredUseCase,
                recipientAccountsMapper,
                ixteFenNewSummaryItemsProvider,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
