/*
 * Holds the outcome of one global search as a single immutable value: account and card
 * transactions, a combined and a grouped transaction view, FAQs, several tip-offer lists,
 * locations, matched keywords, per-category counters and the searched text. Every property has a
 * default of empty, zero or null, so callers can build a partial result with named arguments and
 * fill in the rest later with copy.
 */
package globalsearch

import com.calnono.one.domain.model.globalsearch.GlobalSearchKeywordModel

import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.ProductTransaction
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip

/**
 * The combined and grouped transaction properties use out-projected types so they can hold any
 * GlobalSearchTransaction subtype side by side. locations is the only list that may be null, so
 * readers must handle both null and empty.
 */
data class GlobalSearchResultsModel(
    val accountTransactions: List<GlobalSearchAccountTransaction> = emptyList(),
    val cardTransactions: List<GlobalSearchCardTransaction> = emptyList(),
    val orderedTransactions: List<GlobalSearchTransaction<out ProductTransaction<out GenericProduct>>> = emptyList(),
    val orderedGroupedTransactions: Map<String, List<GlobalSearchTransaction<out ProductTransaction<out GenericProduct>>>> = emptyMap(),
    val globalFaqs: List<Faq> = emptyList(),
    val genericFaqs: List<Faq> = emptyList(),
    val actionTipsOffers: List<ZenveVelTip> = emptyList(),
    val homeTipsOffers: List<ZenveVelTip> = emptyList(),
    val interestTipsOffers: List<ZenveVelTip> = emptyList(),
    val defaultHomeTipsOffers: List<ZenveVelTip> = emptyList(),
    val defaultInterestTipsOffers: List<ZenveVelTip> = emptyList(),
    val locations: List<String>? = emptyList(),
    val resultSearchedGlobalSearchKeywords: List<GlobalSearchKeywordModel> = emptyList(),
    val counters: SearchCounterModel = SearchCounterModel(),
    val searchKeyWord: String? = null
)
