/*
 * Pairs a nullable scenario model with a nullable selected card; both default to null.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.cards.model.CardModel
import com.calnono.one.domain.model.sca.ScaScenarioModel

data class SetUpWrapper(val scaScenarioModel: ScaScenarioModel? = null, val selectedCard: CardModel? = null)
