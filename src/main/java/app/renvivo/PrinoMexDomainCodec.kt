package app.renvivo

import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import javax.inject.Inject

/**
 * Reads back the global position layout stored by enum name in the user preferences (as
 * prinoMexTypeName). A missing or unknown name gives the provider's default.
 */
class PrinoMexDomainCodec @Inject constructor(
    private val prinoMexProvider: PrinoMexProvider
) {
    fun decode(name: String?): CommonPrinoMexDomainType =
        CommonPrinoMexDomainType.entries.firstOrNull { it.name == name } ?: prinoMexProvider.default
}
