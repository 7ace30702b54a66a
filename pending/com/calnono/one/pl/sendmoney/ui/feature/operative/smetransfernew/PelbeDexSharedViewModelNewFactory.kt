/*
 * Builds PelbeDexSharedViewModelNew for a Dagger factory from eight providers of use cases, a
 * delegate and two mappers. get() asks every provider for its value on each call, in constructor
 * order, and hands the results to provideViewModel, which only calls the view model constructor.
 * newInstance merely wraps the providers, so nothing is resolved until get() runs. The same
 * argument order appears in all three places; because every parameter has its own type, a mismatch
 * fails to compile rather than wiring the wrong dependency.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeVatAccountUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetZusPayeesUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.PelbeDexSummaryMapper
import dagger.internal.Factory as ObjectFactory
import pI.PelbeDexAccountMapper
import javax.inject.Provider as InstanceProvider
import kotlin.jvm.JvmStatic

/**
 * Each field holds a provider rather than the dependency itself, so lookups wait until get() is
 * called.
 */
class PelbeDexSharedViewModelNewFactory(
    private val bankAccountsUseCaseProvider: InstanceProvider<FetchSmeBankAccountsUseCase>,
    private val vatAccountUseCaseProvider: InstanceProvider<FetchSmeVatAccountUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val zusPayeesUseCaseProvider: InstanceProvider<GetZusPayeesUseCase>,
    private val formDataUseCaseProvider: InstanceProvider<FetchSmeFormDataUseCase>,
    private val trustExpiredUseCaseProvider: InstanceProvider<AccountCheckTrustExpiredUseCase>,
    private val recipientAccountsMapperProvider: InstanceProvider<PelbeDexAccountMapper>,
    private val summaryItemsProvider: InstanceProvider<PelbeDexSummaryMapper>,
) : ObjectFactory<PelbeDexSharedViewModelNew> {

    /**
     * Every call resolves all eight providers and builds a new view model; whether the
     * dependencies themselves are shared depends on how each provider is scoped.
     */
    override fun get(): PelbeDexSharedViewModelNew = provideViewModel(
        bankAccountsUseCaseProvider.get(),
        vatAccountUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
        zusPayeesUseCaseProvider.get(),
        formDataUseCaseProvider.get(),
        trustExpiredUseCaseProvider.get(),
        recipientAccountsMapperProvider.get(),
        summaryItemsProvider.get(),
    )

    companion object {
        // Only stores the providers passed in; none of them is resolved here, so this can run
        // before the dependencies can be built.
        @JvmStatic
        fun newInstance(
            fetchSmeBankAccountsUseCase: InstanceProvider<FetchSmeBankAccountsUseCase>,
            getVatAccountUseCase: InstanceProvider<FetchSmeVatAccountUseCase>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            getZusPayeesUseCase: InstanceProvider<GetZusPayeesUseCase>,
            fetchSmeFormDataUseCase: InstanceProvider<FetchSmeFormDataUseCase>,
            accountCheckTrustExpiredUseCase: InstanceProvider<AccountCheckTrustExpiredUseCase>,
            recipientAccountsMapper: InstanceProvider<PelbeDexAccountMapper>,
            zusPelbeDexNewSummaryItemsProvider: InstanceProvider<PelbeDexSummaryMapper>
        ): PelbeDexSharedViewModelNewFactory = PelbeDexSharedViewModelNewFactory(
            fetchSmeBankAccountsUseCase,
            getVatAccountUseCase,
            safeFlowUseCaseDelegate,
            getZusPayeesUseCase,
            fetchSmeFormDataUseCase,
            accountCheckTrustExpiredUseCase,
            recipientAccountsMapper,
            zusPelbeDexNewSummaryItemsProvider
        )

        // Lets a caller that already holds resolved dependencies build the view model directly,
        // skipping the providers; get() also ends here. The last parameter is a
        // PelbeDexSummaryMapper value even though its name ends in Provider.
        @JvmStatic
        fun provideViewModel(
            fetchSmeBankAccountsUseCase: FetchSmeBankAccountsUseCase,
            getVatAccountUseCase: FetchSmeVatAccountUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getZusPayeesUseCase: GetZusPayeesUseCase,
            fetchSmeFormDataUseCase: FetchSmeFormDataUseCase,
            accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
            recipientAccountsMapper: PelbeDexAccountMapper,
            zusPelbeDexNewSummaryItemsProvider: PelbeDexSummaryMapper
        ): PelbeDexSharedViewModelNew =
            PelbeDexSharedViewModelNew(
                fetchSmeBankAccountsUseCase,
                getVatAccountUseCase,
                safeFlowUseCaseDelegate,
                getZusPayeesUseCase,
                fetchSmeFormDataUseCase,
                accountCheckTrustExpiredUseCase,
                recipientAccountsMapper,
                zusPelbeDexNewSummaryItemsProvider
            )
    }
}
