/*
 * Dagger factory that builds UseCaseProvider from the same thirteen use-case providers. The static
 * create builds the factory and stores the providers without resolving any of them. Each call to
 * get then passes them, in order, to createHolder, which constructs a new UseCaseProvider using
 * named arguments. The factory keeps no instance, so every get returns a separate holder, although
 * all those holders share the same provider objects. Adding a use case means extending this
 * class's constructor, get, create and createHolder, together with UseCaseProvider's constructor.
 */
package app.dependencies

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.feature.accesstype.StoreAccessTypeUseCase
import com.calnono.one.mailbox.domain.usecase.GetUnreadNotificationsSummaryUseCase
import es.landatec.apps.domain.use_cases.generic_storage_cases.NewGetStoredObjectUseCase
import es.landatec.apps.domain.use_cases.generic_storage_cases.NewStoreObjectUseCase
import es.landatec.apps.domain.use_cases.generic_storage_cases.StoreCardUseCase
import es.landatec.apps.domain.use_cases.one_pay_cases.LoadUsualTransfersUseCase
import es.landatec.apps.domain.use_cases.other_cases.GetAppConfigNodeUseCase
import es.landatec.apps.domain.use_cases.other_cases.GetCandidateOfferUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetDepositCustodyUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetOfferPortfolioManagedUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetOfferPortfolioNotManagedUseCase
import es.landatec.apps.domain.use_cases.pg_cases.SetBubbleShownUseCase
import es.landatec.apps.domain.use_cases.pg_cases.ToggleDiscreteModeUseCase

/**
 * Each field is kept as a Provider rather than a resolved use case, so building the factory
 * triggers no use-case construction.
 */
class UseCaseProviderFactory(
    private val loadUsualTransfersProvider: Provider<LoadUsualTransfersUseCase>,
    private val newStoreObjectProvider: Provider<NewStoreObjectUseCase>,
    private val storeCardProvider: Provider<StoreCardUseCase>,
    private val storeAccessTypeProvider: Provider<StoreAccessTypeUseCase>,
    private val newGetStoredObjectProvider: Provider<NewGetStoredObjectUseCase>,
    private val setBubbleShownProvider: Provider<SetBubbleShownUseCase>,
    private val toggleDiscreteModeProvider: Provider<ToggleDiscreteModeUseCase>,
    private val getAppConfigNodeProvider: Provider<GetAppConfigNodeUseCase>,
    private val getCandidateOfferProvider: Provider<GetCandidateOfferUseCase>,
    private val getOfferPortfolioManagedProvider: Provider<GetOfferPortfolioManagedUseCase>,
    private val getOfferPortfolioNotManagedProvider: Provider<GetOfferPortfolioNotManagedUseCase>,
    private val getDepositCustodyProvider: Provider<GetDepositCustodyUseCase>,
    private val getUnreadNotificationsSummaryProvider: Provider<GetUnreadNotificationsSummaryUseCase>
) : Factory<UseCaseProvider> {
    /**
     * Implements Factory.get. It constructs a new holder on every call and caches nothing, so any
     * single shared instance has to come from scoping applied outside this class.
     */
    override fun get(): UseCaseProvider {
        // The arguments are positional and follow createHolder's parameter order. Each Provider
        // has a different type argument, and javax.inject.Provider is invariant, so a swapped pair
        // fails to compile rather than wiring the wrong use case.
        return createHolder(
            loadUsualTransfersProvider,
            newStoreObjectProvider,
            storeCardProvider,
            storeAccessTypeProvider,
            newGetStoredObjectProvider,
            setBubbleShownProvider,
            toggleDiscreteModeProvider,
            getAppConfigNodeProvider,
            getCandidateOfferProvider,
            getOfferPortfolioManagedProvider,
            getOfferPortfolioNotManagedProvider,
            getDepositCustodyProvider,
            getUnreadNotificationsSummaryProvider
        )
    }

    /**
     * Holds the construction helpers, so both the factory and a holder can be built without an
     * existing factory instance.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            loadUsualTransfersProvider: Provider<LoadUsualTransfersUseCase>,
            newStoreObjectProvider: Provider<NewStoreObjectUseCase>,
            storeCardProvider: Provider<StoreCardUseCase>,
            storeAccessTypeProvider: Provider<StoreAccessTypeUseCase>,
            newGetStoredObjectProvider: Provider<NewGetStoredObjectUseCase>,
            setBubbleShownProvider: Provider<SetBubbleShownUseCase>,
            toggleDiscreteModeProvider: Provider<ToggleDiscreteModeUseCase>,
            getAppConfigNodeProvider: Provider<GetAppConfigNodeUseCase>,
            getCandidateOfferProvider: Provider<GetCandidateOfferUseCase>,
            getOfferPortfolioManagedProvider: Provider<GetOfferPortfolioManagedUseCase>,
            getOfferPortfolioNotManagedProvider: Provider<GetOfferPortfolioNotManagedUseCase>,
            getDepositCustodyProvider: Provider<GetDepositCustodyUseCase>,
            getUnreadNotificationsSummaryProvider: Provider<GetUnreadNotificationsSummaryUseCase>
        ): UseCaseProviderFactory {
            // Only stores the thirteen providers; none of their get methods is called here.
            return UseCaseProviderFactory(
                loadUsualTransfersProvider,
                newStoreObjectProvider,
                storeCardProvider,
                storeAccessTypeProvider,
                newGetStoredObjectProvider,
                setBubbleShownProvider,
                toggleDiscreteModeProvider,
                getAppConfigNodeProvider,
                getCandidateOfferProvider,
                getOfferPortfolioManagedProvider,
                getOfferPortfolioNotManagedProvider,
                getDepositCustodyProvider,
                getUnreadNotificationsSummaryProvider
            )
        }

        /**
         * Performs the actual holder construction for get. It can also be called directly to build
         * a UseCaseProvider without creating a factory.
         */
        @MethodMarker
        fun createHolder(
            loadUsualTransfersProvider: Provider<LoadUsualTransfersUseCase>,
            newStoreObjectProvider: Provider<NewStoreObjectUseCase>,
            storeCardProvider: Provider<StoreCardUseCase>,
            storeAccessTypeProvider: Provider<StoreAccessTypeUseCase>,
            newGetStoredObjectProvider: Provider<NewGetStoredObjectUseCase>,
            setBubbleShownProvider: Provider<SetBubbleShownUseCase>,
            toggleDiscreteModeProvider: Provider<ToggleDiscreteModeUseCase>,
            getAppConfigNodeProvider: Provider<GetAppConfigNodeUseCase>,
            getCandidateOfferProvider: Provider<GetCandidateOfferUseCase>,
            getOfferPortfolioManagedProvider: Provider<GetOfferPortfolioManagedUseCase>,
            getOfferPortfolioNotManagedProvider: Provider<GetOfferPortfolioNotManagedUseCase>,
            getDepositCustodyProvider: Provider<GetDepositCustodyUseCase>,
            getUnreadNotificationsSummaryProvider: Provider<GetUnreadNotificationsSummaryUseCase>
        ): UseCaseProvider {
            // Named arguments bind each provider to UseCaseProvider's parameter of the same name,
            // so this call does not depend on that constructor's parameter order. Renaming a
            // parameter there breaks this call at compile time instead.
            return UseCaseProvider(
                loadUsualTransfersProvider = loadUsualTransfersProvider,
                newStoreObjectProvider = newStoreObjectProvider,
                storeCardProvider = storeCardProvider,
                storeAccessTypeProvider = storeAccessTypeProvider,
                newGetStoredObjectProvider = newGetStoredObjectProvider,
                setBubbleShownProvider = setBubbleShownProvider,
                toggleDiscreteModeProvider = toggleDiscreteModeProvider,
                getAppConfigNodeProvider = getAppConfigNodeProvider,
                getCandidateOfferProvider = getCandidateOfferProvider,
                getOfferPortfolioManagedProvider = getOfferPortfolioManagedProvider,
                getOfferPortfolioNotManagedProvider = getOfferPortfolioNotManagedProvider,
                getDepositCustodyProvider = getDepositCustodyProvider,
                getUnreadNotificationsSummaryProvider = getUnreadNotificationsSummaryProvider
            )
        }
    }
}
