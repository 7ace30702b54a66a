package com.calnono.one.cards.ui.feature.operative.pin

import com.calnono.one.domain.model.sca.ScaScenarioModel

/**
 * State of one PIN query operative, kept in the shared store under this class's name. A new,
 * empty wrapper is stored when the operative is set up; the signature scenario is filled in once
 * the set-up answers with one, and the signature step reads it back.
 */
class CardPinInfoWrapper(
    var signatureSca: ScaScenarioModel.SignatureSca? = null
)
