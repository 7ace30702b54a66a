package app.evmevia

import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.model.shortcutsvalidate.DrateLorEnabledModel
import com.calnono.one.domain.type.pg.PrinoMexColorType
import com.calnono.one.domain.type.pg.PrinoMexDomainType

/**
 * Read-side view: one background colour per selection type, and non-null flags, unlike
 * EvmeViaSaveModel.
 */
data class EvmeViaModel(
    val prinoMex: PrinoMexDomainType,
    val pgBackgroundColor: Map<PrinoMexDomainType, PrinoMexColorType>,
    val isDiscreteMode: Boolean,
    val isYourMoney: Boolean,
    val isYourFinance: Boolean,
    val isGraph: Boolean,
    val drateLorEnabledModel: DrateLorEnabledModel,
    val locations: OfferInput?
)
