/*
 * Navigation data that pairs a card type model with the id that Identifiable requires.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.cards.CardTypeModel

data class CardTypeData(
    override val id: String,
    val cardTypeModel: CardTypeModel,
) : NavigationData, Identifiable
