/*
 * Holds the default content for global search. Every list defaults to empty, but locations is also
 * nullable, so readers must handle both null and empty.
 */
package globalsearch

import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip

data class GlobalSearchDefaultModel(
    val genericFaqs: List<Faq> = emptyList(),
    val defaultHomeTipsOffers: List<ZenveVelTip> = emptyList(),
    val defaultInterestTipsOffers: List<ZenveVelTip> = emptyList(),
    val defaultFaqs: List<Faq> = emptyList(),
    val locations: List<String>? = emptyList(),
)
