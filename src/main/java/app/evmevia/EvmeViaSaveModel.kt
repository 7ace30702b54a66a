package app.evmevia

import com.calnono.one.domain.type.pg.PrinoMexColorType
import com.calnono.one.domain.type.pg.PrinoMexDomainType

/**
 * Carries one colour for prinoMex only, and each flag may be null.
 */
data class EvmeViaSaveModel(
    val prinoMex: PrinoMexDomainType,
    val backgroundColor: PrinoMexColorType,
    val isDiscreteMode: Boolean?,
    val isYourMoney: Boolean?,
    val isFinancing: Boolean?,
    val isGraph: Boolean?
)
