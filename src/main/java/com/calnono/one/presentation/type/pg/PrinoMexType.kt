package com.calnono.one.presentation.type.pg

import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType

/**
 * The global position layouts the user can choose between, each with the stored (domain) layout it
 * stands for. The under-18 layout is not a choice, so it has no entry here.
 */
enum class PrinoMexType(val type: PrinoMexDomainType) {
    CLASSIC(CommonPrinoMexDomainType.CLASSIC),
    SIMPLE(CommonPrinoMexDomainType.SIMPLE)
}
