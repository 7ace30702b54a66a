/*
 * Holds the FAQ and tip lists for helpCategory. Each list defaults to empty, and an empty list
 * hides its block.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip

data class HelpCategoryData(
    val genericFaqs: List<Faq> = emptyList(),
    val globalFaqs: List<Faq> = emptyList(),
    val tips: List<ZenveVelTip> = emptyList(),
    val interestedTips: List<ZenveVelTip> = emptyList()
)
