/*
 * Holds injected providers for thirteen use cases and exposes seven of them as read-only
 * properties. Nothing is resolved at construction. Each property read calls its provider's get(),
 * so the use case is obtained only when read. Whether two reads return the same instance depends
 * on how that provider is bound. Instances are built through UseCaseProviderFactory, which passes
 * the providers in this same order.
 */
package app.dependencies

import injection.config.AppScope
import javax.inject.Provider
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
 * This constructor's parameter list must stay in step with UseCaseProviderFactory, which repeats
 * it in its own constructor, in create and in createHolder.
 */
@AppScope
class UseCaseProvider(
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
) {
    /**
     * These properties have no backing field, and their type is inferred from Provider.get(), so
     * changing a provider's type argument also changes the property's type.
     */
    val loadUsualTransfersUseCase
        get() = loadUsualTransfersProvider.get()

    val setBubbleShownUseCase
        get() = setBubbleShownProvider.get()

    val toggleDiscreteModeUseCase
        get() = toggleDiscreteModeProvider.get()

    val depositCustodyUseCase
        get() = getDepositCustodyProvider.get()

    val offerPortfolioManagedUseCase
        get() = getOfferPortfolioManagedProvider.get()

    val offerPortfolioNotManagedUseCase
        get() = getOfferPortfolioNotManagedProvider.get()

    /**
     * Every access calls the provider again, so a caller that needs one stable instance has to
     * keep the returned value.
     */
    val unreadNotificationsSummaryUseCase
        get() = getUnreadNotificationsSummaryProvider.get()
}
