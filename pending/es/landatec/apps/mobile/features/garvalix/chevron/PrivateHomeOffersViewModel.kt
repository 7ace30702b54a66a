/*
 * Exposes three offer streams for the private home screen, each built by passing one injected use
 * case to safePrepare. The class implements SafeFlowUseCaseDelegate by forwarding to the delegate
 * given to its constructor, so safePrepare here is that delegate's method. Anvil contributes the
 * view model into the ViewModel multibinding of AppScope.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.use_cases.pg_cases.GetGpBubbleChatOfferUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetGpFloatingBannerOfferUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetGpManagementOfferUseCase
import kotlinx.coroutines.flow.Flow

@ContributesMultibinding(AppScope::class, ViewModel::class)
class PrivateHomeOffersViewModel(private val bubbleChatOfferUseCase: GetGpBubbleChatOfferUseCase,
                                 private val floatingBannerOfferUseCase: GetGpFloatingBannerOfferUseCase,
                                 private val managementOfferUseCase: GetGpManagementOfferUseCase,
                                 safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Entries in the list are nullable, so consumers must handle null elements as well as the list
     * itself.
     */
    fun getBubbleChatOffers(): Flow<List<NavigationOption?>> =
        safePrepare(bubbleChatOfferUseCase)


    fun getFloatingBannerOffer(): Flow<Offer?> =
        safePrepare(floatingBannerOfferUseCase)

    fun getManagementOffer(): Flow<Offer?> =
        safePrepare(managementOfferUseCase)

}
