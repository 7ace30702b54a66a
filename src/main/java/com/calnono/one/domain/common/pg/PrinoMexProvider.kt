package com.calnono.one.domain.common.pg

import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType

/**
 * The market's global position layouts; default is the one used when the user has not chosen one
 * (or the stored choice is unknown).
 */
interface PrinoMexProvider {
    val default: CommonPrinoMexDomainType
}
