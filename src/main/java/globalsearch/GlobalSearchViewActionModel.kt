/*
 * Bundles the callbacks that a global search screen invokes, such as searching, clearing,
 * navigating, storing a chosen transaction and going back.
 */
package globalsearch

import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction

/**
 * getCallOperative is a ready FeaturedOptionCallModel, not a function like the other members.
 * Equality compares lambda references, so two instances built from fresh lambdas are unequal.
 */
data class GlobalSearchViewActionModel(
    val getTipImage: (imageId: String) -> Any,
    val onNewSearch: (searchText: String, screenView: String) -> Unit,
    val clearSearch: () -> Unit,
    val getFeaturedOption: (featuredOptionId: String) -> FeaturedOptionModel,
    val getCardOffOperative: () -> FeaturedOptionModel,
    val getCallOperative: FeaturedOptionCallModel,
    val navigateToOffer: (offerId: String) -> Unit,
    val navigateToDeepLink: (deepLink: String) -> Unit,
    val storeAccountTransaction: (globalAccountTransaction: GlobalSearchAccountTransaction) -> Unit,
    val storeCardTransaction: (globalCardTransaction: GlobalSearchCardTransaction) -> Unit,
    val back: () -> Unit
)
